/*
 * Builds a UMessage as a clicked push would carry it, with the call's anchor and channel in its
 * custom JSON, and hands it to PushAgent's notification click handler. The click first starts
 * SplashActivity. The app then answers the call with a reply_video_call request carrying the
 * channel id, opens the voice room and joins RTC.
 */
package com.evtenix.peiwan.call;

import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.oto.activity.OtoChatRoomActivity;
import com.evtenix.peiwan.ui.SplashActivity;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A clicked call push opens the app, answers the call on the server and enters its voice room. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void sounds() {
        Calls.sounds();
    }

    @Test
    public void callPushClickAnswersTheCall() throws Exception {
        StandIn.signedInMain("13800000001");
        // Marks the server's request log now, so the checks below look only at requests made after
        // the push click.
        int mark = StandIn.mark();
        JSONObject custom = new JSONObject().put("anchor_id", "100004").put("channel_id", "call_100004_push");
        UMessage push = new UMessage(new JSONObject().put("body", new JSONObject()
                .put("title", "橘子").put("text", "邀请你语音通话").put("after_open", UMessage.NOTIFICATION_GO_APP)
                .put("custom", custom.toString())));
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getNotificationClickHandler()
                .handleMessage(RuntimeEnvironment.getApplication(), push);

        // after_open set to go_app opens the app through its splash screen first, before the room.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        OtoChatRoomActivity room = StandIn.next(OtoChatRoomActivity.class);
        assertTrue(StandIn.requestedSince(mark, "video_call_api/reply_video_call"));
        // The request read at the mark must carry the channel id from the push's custom JSON.
        assertTrue(StandIn.server().get(mark).contains("channel_id=call_100004_push"));
        assertTrue(RtcManager.isInRoom);
        assertTrue(!room.isFinishing());
    }
}
