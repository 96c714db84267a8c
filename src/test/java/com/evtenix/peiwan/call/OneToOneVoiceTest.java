/*
 * Runs three one-to-one voice flows, each from a fresh sign-in with sounds set up before each
 * test. The RTC side is driven by RtcManager.isInRoom and by Calls.rtcUserJoins, which fires the
 * engine handler's onUserJoined by reflection. Other calls are driven through custom IM messages
 * from 100004. Server calls are checked through StandIn.requested, and the messages the app sent
 * are checked through the last custom type in each conversation.
 */
package com.evtenix.peiwan.call;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.modle.custommsg.CustomMsgText;
import com.evtenix.peiwan.oto.activity.OtoChatRoomActivity;
import com.evtenix.peiwan.oto.activity.OtoChatRoomEndActivity;
import com.evtenix.peiwan.oto.activity.VoiceCallWaitActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.live.service.RtcManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One-to-one voice: a call from the home tab's user list, its charging, hang-up; an incoming call answered; a random match that the other ends. */
@RunWith(RobolectricTestRunner.class)
public class OneToOneVoiceTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void sounds() {
        Calls.sounds();
    }

    @Test
    public void callFromListIsChargedAndHungUp() {
        MainActivityNewActivity main = StandIn.signedInMain("13800000002");
        RecyclerView list = Calls.userList(main);
        // Presses the voice button on the first row, which Calls.userList has already waited for.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_voice).performClick();

        OtoChatRoomActivity room = StandIn.next(OtoChatRoomActivity.class);
        // isInRoom is a static flag on RtcManager; it turns true once the room has joined the RTC
        // channel.
        StandIn.waitFor("the call to 100004", () -> RtcManager.isInRoom);
        assertTrue(StandIn.requested("video_call_api/video_call"));
        // Calling puts a type 93 message last in the conversation with 100004.
        assertEquals(93, Calls.lastType("100004"));
        assertTrue(StandIn.texts(room).contains("正在等待对方接受邀请..."));

        // The other side joining is what starts the charge check that the next wait expects.
        Calls.rtcUserJoins(100004);
        StandIn.waitFor("the charge check", () -> StandIn.requested("check_is_need_charging"));
        // Advances the looper one second so the step after the charge check runs and shows its
        // notice dialog.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StandIn.waitFor("the charge", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(StandIn.requested("video_call_api/video_call_charging"));
        // Both the dialog text and the timer text must match exactly.
        assertEquals("余额仅够通话4分钟，请及时充值", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("00:00", ((TextView) room.findViewById(R.id.tv_call_time)).getText().toString());

        room.findViewById(R.id.hang_up).performClick();
        ShadowLooper.idleMainLooper(); // lets the click's debounce end, for the next test's clicks
        // Hanging up finishes the room, leaves the RTC channel and leaves a type 94 message last
        // with 100004.
        assertTrue(room.isFinishing());
        assertFalse(RtcManager.isInRoom);
        assertEquals(94, Calls.lastType("100004"));
    }

    @Test
    public void incomingCallAnsweredShowsItsPriceAndHangsUpToItsCaller() {
        StandIn.signedInMain("13800000001");
        Calls.grantCallPermissions();
        // A type 93 message from 100004 with charging_coin "40" rings the VoiceCallWaitActivity.
        // That same 40 later shows in the room as "40金币/分钟".
        Calls.receive("100004", "{\"type\":93," + Calls.FROM_100004 + ",\"callInfo\":{\"channel_id\":\"call_100004_3\","
                + "\"to_user_base_info\":{\"id\":\"100001\",\"charging_coin\":\"40\"}}}");
        VoiceCallWaitActivity ringing = StandIn.next(VoiceCallWaitActivity.class);
        // the apps of this JVM's earlier tests each still hand the call on and ring again
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ringing.findViewById(R.id.accept_call).performClick();
        StandIn.waitFor("the price notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirms the price notice shown after accepting; the room opens only after this.
        StandIn.tap(StandIn.dialog(), "确定");

        OtoChatRoomActivity room = StandIn.next(OtoChatRoomActivity.class);
        assertTrue(StandIn.texts(room).contains("40金币/分钟"));
        CustomMsgText text = new CustomMsgText();
        text.setText("在吗");
        // Sends a text to a different user, 100005, from inside the call.
        room.getLiveIM().sendC2CMsg(text, "100005", null);
        room.findViewById(R.id.hang_up).performClick();
        assertEquals(94, Calls.lastType("100004"));
        // The hang-up still goes to the caller 100004 (type 94), while 100005's conversation keeps
        // the text (type 0) as its last message.
        assertEquals(0, Calls.lastType("100005"));
    }

    @Test
    public void randomMatchEndedByTheOtherSide() {
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        main.findViewById(R.id.s_home_random_match).performClick();
        OtoChatRoomActivity room = StandIn.next(OtoChatRoomActivity.class);
        // Ten seconds of looper time let the random match request and its answer go through before
        // the room joins.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        StandIn.waitFor("the match", () -> RtcManager.isInRoom);
        assertTrue(StandIn.requested("video_call_api/random_match"));
        // The matched user's nickname from the server's answer shows in the room.
        assertTrue(StandIn.texts(room).contains("橘子"));

        Calls.rtcUserJoins(100004);
        // A type 94 message from the other side, after it has joined, ends the call and opens the
        // end screen.
        Calls.receive("100004", "{\"type\":94," + Calls.FROM_100004 + "}");
        OtoChatRoomEndActivity end = StandIn.next(OtoChatRoomEndActivity.class);
        assertTrue(room.isFinishing());
        assertFalse(RtcManager.isInRoom);
        assertTrue(StandIn.texts(end).contains("再次匹配"));
    }
}
