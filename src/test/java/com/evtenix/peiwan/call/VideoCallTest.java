/*
 * Runs two video call flows, each signed in fresh, with sounds and camera and microphone
 * permissions set before each test. Outgoing calls start from a chat's more panel and go through
 * ringing into VideoLineActivity once the other joins RTC. Incoming calls start from a type 95
 * message and are answered from the wait screen. StandIn.mark limits request checks to what the
 * app sent after a point, and custom IM messages from 100004 play the other user's gifts and
 * hang-up.
 */
package com.evtenix.peiwan.call;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.ui.live.UnFollowUserChatActivity;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.evtenix.peiwan.videoline.VideoLineActivity;
import com.evtenix.peiwan.videoline.VideoLineCallActivity;
import com.evtenix.peiwan.videoline.VideoLineCallWaitActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Video calls: ringing out from a chat, the call with a gift each way ended by the other; an incoming call answered, its gift total and the other's balance. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void device() {
        Calls.sounds();
        Calls.grantCallPermissions();
    }

    @Test
    public void callFromChatWithGiftsEndedByTheOther() {
        RecyclerView list = Calls.userList(StandIn.signedInMain("13800000002"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_chat).performClick();
        UnFollowUserChatActivity chat = StandIn.next(UnFollowUserChatActivity.class);
        chat.findViewById(R.id.tuikit_input_more_btn).performClick();
        StandIn.waitFor("the more panel", () -> chat.findViewById(R.id.chat_more_video_ll) != null);
        chat.findViewById(R.id.chat_more_video_ll).performClick();
        // Confirms the video call dialog; the call only starts after this.
        Calls.clickInDialog(R.id.w_tv_confirm);

        VideoLineCallActivity ring = StandIn.next(VideoLineCallActivity.class);
        // Ringing out leaves a type 95 message last with 100004 and has already joined the RTC
        // channel.
        assertEquals(95, Calls.lastType("100004"));
        assertTrue(RtcManager.isInRoom);
        Calls.rtcUserJoins(100004);
        // The other joining replaces the ringing screen with the call screen.
        VideoLineActivity call = StandIn.next(VideoLineActivity.class);
        assertTrue(ring.isFinishing());

        int mark = StandIn.mark();
        call.findViewById(R.id.videochat_gift).performClick();
        // The gift button opens a dialog whose pager holds one RecyclerView per page; the first
        // cell of page one is picked below.
        ViewPager pages = ShadowDialog.getLatestDialog().findViewById(R.id.w_vp_gift);
        StandIn.waitFor("the gifts", () -> pages.getChildCount() > 0);
        RecyclerView gifts = (RecyclerView) pages.getChildAt(0);
        StandIn.waitFor("the gift cells", () -> gifts.findViewHolderForAdapterPosition(0) != null);
        gifts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Calls.clickInDialog(R.id.w_tv_send);
        StandIn.waitFor("the gift sent", () -> StandIn.requestedSince(mark, "deal_api/send_gift"));

        // A type 25 message from the other user shows in the call as from_msg after a "系统消息:"
        // prefix.
        Calls.receive("100004", "{\"type\":25," + Calls.FROM_100004 + ",\"from_msg\":\"橘子送了你一朵玫瑰\","
                + "\"to_msg\":\"你送了橘子一朵玫瑰\",\"prop_icon\":\"\"}");
        StandIn.waitFor("the gift shown", () -> StandIn.texts(call).contains("系统消息:橘子送了你一朵玫瑰"));

        // A type 96 message from the other user ends the call, with no hang-up pressed here.
        Calls.receive("100004", "{\"type\":96," + Calls.FROM_100004 + ",\"msg_content\":\"对方已挂断\"}");
        StandIn.waitFor("the end of the call", call::isFinishing);
    }

    @Test
    public void incomingCallAnsweredIsCharged() {
        StandIn.signedInMain("13800000001");
        // An incoming type 95 message with call_type 0 and is_free "0" rings
        // VideoLineCallWaitActivity with the caller's nickname.
        Calls.receive("100004", "{\"type\":95," + Calls.FROM_100004 + ",\"callInfo\":{\"channel_id\":\"call_100004_2\"},"
                + "\"call_type\":0,\"is_free\":\"0\"}");
        VideoLineCallWaitActivity ringing = StandIn.next(VideoLineCallWaitActivity.class);
        assertTrue(StandIn.texts(ringing).contains("橘子"));
        int mark = StandIn.mark();
        ringing.findViewById(R.id.accept_call).performClick();
        // Answering needs this confirm, after which reply_video_call is sent and the call screen
        // opens.
        Calls.clickInDialog(R.id.w_tv_confirm);

        VideoLineActivity call = StandIn.next(VideoLineActivity.class);
        assertTrue(StandIn.requestedSince(mark, "video_call_api/reply_video_call"));
        StandIn.waitFor("the first charge", () -> StandIn.requestedSince(mark, "video_call_api/video_call_charging"));
        assertEquals("00:00", ((TextView) call.findViewById(R.id.videochat_timer)).getText().toString());
        // A minute of looper time brings the next round of call info. Its answer shows as the gift
        // total 150 and the other's balance 2680, and that request carries this call's channel id.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        StandIn.waitFor("the call's gift total and the other's balance", () -> StandIn.texts(call).contains("礼物打赏:150")
                && StandIn.texts(call).contains("对方余额:2680"));
        assertTrue(StandIn.lastRequest("get_video_call_time_info").contains("call_100004_2"));

        call.findViewById(R.id.close_video_chat).performClick();
        // button1 is the positive button of the close confirmation, which sends hang_up_video_call
        // and finishes the call.
        Calls.clickInDialog(android.R.id.button1);
        StandIn.waitFor("the hang-up", () -> StandIn.requestedSince(mark, "video_call_api/hang_up_video_call") && call.isFinishing());
    }
}
