/*
 * Checks the rules around calls against StandIn's server. A user without coins is sent to
 * recharging before or during a call, the other side's hang-up messages close the ringing and
 * voice screens, and a second incoming ring is ignored while one is ringing. open builds a call
 * screen straight from an intent, and RtcManager.isInRoom is read as whether a channel is joined.
 * Requests are checked from a mark, and Calls.receive delivers a message as if it came from the
 * given user.
 */
package com.evtenix.peiwan.call;

import android.app.Activity;
import android.content.Intent;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.modle.UserChatData;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.oto.activity.OtoChatRoomActivity;
import com.evtenix.peiwan.oto.model.OTOUserModel;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.RechargeActivity;
import com.evtenix.peiwan.ui.common.VideoLineCommon;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.evtenix.peiwan.videoline.VideoLineActivity;
import com.evtenix.peiwan.videoline.VideoLineCallActivity;
import com.evtenix.peiwan.videoline.VideoLineCallWaitActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules calls rest on: a low balance refuses or ends a call, the other side's hang-up, one ringing call at a time. */
@RunWith(RobolectricTestRunner.class)
public class CallRulesTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void device() {
        // Runs before every test, so each call screen finds its sounds and permissions ready.
        Calls.sounds();
        Calls.grantCallPermissions();
    }

    private static OTOUserModel user100004() {
        // The callee with id 100004 for the voice room tests; only the id and the nickname are
        // set.
        OTOUserModel user = new OTOUserModel();
        user.setId("100004");
        user.setUser_nickname("橘子");
        return user;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass points the given intent at the screen type, and StandIn.print hands back the
        // activity it is given, as the return here relies on.
        return StandIn.print(Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type))
                .setup().get());
    }

    @Test
    public void lowBalanceRefusesVideoAndVoiceCalls() {
        // This number signs in as the account with no coins.
        MainActivityNewActivity main = StandIn.signedInMain("13800000003");
        int mark = StandIn.mark();
        // A video call from this account opens recharging without sending any call request.
        VideoLineCommon.callVideo(main, "100004", 0);
        StandIn.next(RechargeActivity.class);
        assertFalse(StandIn.requestedSince(mark, "video_call_api/video_call"));

        // The voice room does send the call request, then still ends in recharging without joining
        // a channel.
        OtoChatRoomActivity.request1v1ChatRoom(main, user100004());
        OtoChatRoomActivity room = StandIn.next(OtoChatRoomActivity.class);
        StandIn.next(RechargeActivity.class);
        assertTrue(StandIn.requestedSince(mark, "video_call_api/video_call"));
        assertFalse(RtcManager.isInRoom);
        // lastType must be -1 here, unlike the 94 that the next test sees after a hang-up.
        assertEquals(-1, Calls.lastType("100004"));
        room.finish();
    }

    @Test
    public void chargeRefusedEndsVideoCallAfterFreeTimeAndVoiceCall() {
        StandIn.signedInMain("13800000003");
        UserModel peer = new UserModel();
        peer.setId("100004");
        UserChatData data = new UserChatData();
        // The channel name makes the screen start as a call already under way.
        data.setChannelName("call_100004_9");
        data.setUserModel(peer);
        int mark = StandIn.mark();
        VideoLineActivity video = open(VideoLineActivity.class, new Intent().putExtra(VideoLineActivity.CALL_USER_DATA, data));
        // The screen first checks whether charging is needed.
        StandIn.waitFor("the charge check", () -> StandIn.requestedSince(mark, "check_is_need_charging"));
        // For the first 59 seconds no charge request is sent, so that time is free.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertFalse(StandIn.requestedSince(mark, "video_call_api/video_call_charging"));
        // Two more seconds pass the 60-second mark, the charge is refused and a dialog appears;
        // button1 is its positive button.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Calls.clickInDialog(android.R.id.button1);
        // The charge request, the hang-up request and the finishing of the screen must all happen.
        StandIn.waitFor("the hang-up", () -> StandIn.requestedSince(mark, "video_call_api/video_call_charging")
                && StandIn.requestedSince(mark, "video_call_api/hang_up_video_call") && video.isFinishing());

        int voiceMark = StandIn.mark();
        // START_TYPE 2 with a channel id joins that channel within setup, as the isInRoom check
        // right after shows.
        OtoChatRoomActivity voice = open(OtoChatRoomActivity.class, new Intent().putExtra(OtoChatRoomActivity.START_TYPE, 2)
                .putExtra(OtoChatRoomActivity.CHANNEL_ID, "call_100004_10").putExtra(OtoChatRoomActivity.USER_MODEL, user100004()));
        assertTrue(RtcManager.isInRoom);
        // One second is enough for the voice room's charge to be requested and refused, and for
        // the room to close.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StandIn.waitFor("the voice hang-up", voice::isFinishing);
        assertTrue(StandIn.requestedSince(voiceMark, "video_call_api/video_call_charging"));
        assertFalse(RtcManager.isInRoom);
        // The hang-up sent type 94 to the other user, the same type the other side sends in the
        // next test to end a voice call.
        assertEquals(94, Calls.lastType("100004"));
    }

    @Test
    public void otherSideEndsRingingAndDirectVoiceCall() {
        StandIn.signedInMain("13800000001");
        UserModel peer = new UserModel();
        peer.setId("100004");
        // a ring-out with no channel closes without joining one
        RtcManager.leaveChannel();
        // With no channel id, the ring-out screen finishes within setup.
        assertTrue(open(VideoLineCallActivity.class, new Intent().putExtra(VideoLineCallActivity.CALL_USER_INFO, peer)).isFinishing());
        assertFalse(RtcManager.isInRoom);
        // With channel c7, the ring-out joins that channel.
        VideoLineCallActivity ring = open(VideoLineCallActivity.class, new Intent()
                .putExtra(VideoLineCallActivity.CALL_USER_INFO, peer).putExtra(VideoLineCallActivity.CALL_CHANNEL_ID, "c7"));
        assertTrue(RtcManager.isInRoom);
        // A type 96 message from 100004 ends the ring-out and leaves the channel.
        Calls.receive("100004", "{\"type\":96," + Calls.FROM_100004 + "}");
        StandIn.waitFor("the ring-out end", ring::isFinishing);
        assertFalse(RtcManager.isInRoom);

        // START_TYPE 3 is given no channel id, and the wait below shows the room still joins one.
        OtoChatRoomActivity room = open(OtoChatRoomActivity.class, new Intent().putExtra(OtoChatRoomActivity.START_TYPE, 3)
                .putExtra(OtoChatRoomActivity.USER_MODEL, user100004()));
        StandIn.waitFor("the voice call", () -> RtcManager.isInRoom);
        // A type 94 message ends the voice call, and closing the call must start no other screen.
        Calls.receive("100004", "{\"type\":94," + Calls.FROM_100004 + "}");
        StandIn.waitFor("the voice call end", room::isFinishing);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void ringingIgnoresSecondCallAndRefusesUnpaidChannel() {
        StandIn.signedInMain("13800000001");
        int mark = StandIn.mark();
        // An incoming ring of type 95 opens the waiting screen.
        Calls.receive("100004", "{\"type\":95," + Calls.FROM_100004 + ",\"callInfo\":{\"channel_id\":\"1111111\"}}");
        VideoLineCallWaitActivity ringing = StandIn.next(VideoLineCallWaitActivity.class);
        // A second ring from another user while the first is ringing must start no screen.
        Calls.receive("100005", "{\"type\":95,\"callInfo\":{\"channel_id\":\"c8\"}}");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Accepting must show the low balance dialog and send no reply request.
        ringing.findViewById(R.id.accept_call).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(StandIn.texts(StandIn.dialog()).contains("账户余额不足，充值后再撩主播"));
        assertFalse(StandIn.requestedSince(mark, "reply_video_call"));
    }
}
