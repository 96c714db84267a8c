/*
 * Enters a voice room and hands it group messages as if other users had sent them, through
 * TIMManager.receiveMessage. The test then checks the chat, the join notice, and the seat and mic
 * state kept in LiveInformation's room info, and that a kick-out finishes the room and sends
 * quit_room. The mic test toggles the user's own mic and has the host lock a seat. The
 * refusing-server test points AppConfig.MAIN_URL at a /refused path and checks that a failed seat
 * application sends no group message and that a refused room info closes the room; finally puts
 * the URL back for the tests that follow.
 */
package com.evtenix.peiwan.ui.live;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.manage.AppConfig;
import com.evtenix.peiwan.modle.CustomJoinRoomMsg;
import com.evtenix.peiwan.modle.LiveRoomInfoBean;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.modle.custommsg.CustomMsgText;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.live.service.LiveRoomEvent;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The voice room's rules: the room messages by type, mic and seat states, and what a refusing server leaves. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomRulesTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    static UserModel user(String id, String nickname) {
        // id and user_id are both set to the same value; the user is a non-admin at level 1.
        UserModel user = new UserModel();
        user.setId(id);
        user.setUser_id(id);
        user.setUser_nickname(nickname);
        user.setIs_admin("0");
        user.setLevel("1");
        user.setIncome_level("1");
        return user;
    }

    /** Hands in a room message that another user sent to a group. */
    static void hear(CustomMsg msg, String senderId, String group) {
        // The sender is set on the custom message before parsing, so the sender's details go into
        // the message as well as into TIMMessage's sender.
        msg.setSender(user(senderId, "用户" + senderId));
        TIMMessage message = msg.parseToTIMMessage();
        message.setSender(senderId);
        TIMManager.getInstance().receiveMessage(TIMConversationType.Group, group, message);
    }

    @Test
    public void roomMessagesByType() {
        // Requests sent after this count are the ones requestedSince looks at.
        int from = StandIn.server().size();
        LiveRoomActivity room = StandIn.enterRoom("13800000003", VoiceRoomTest.ROOM);
        CustomMsgText text = new CustomMsgText();
        text.setText("晚上好");
        hear(text, "100004", VoiceRoomTest.GROUP);
        CustomMsgText elsewhere = new CustomMsgText();
        elsewhere.setText("别的房间");
        // A message to another group, which must not show in this room.
        hear(elsewhere, "100004", "voice_100004");
        hear(new CustomJoinRoomMsg(), "100005", VoiceRoomTest.GROUP);
        // Seat 3 gets type "2", the same type that the lock in micAndSeatStates waits for.
        hear(LiveRoomEvent.wheatStatus("3", "2"), "100002", VoiceRoomTest.GROUP);
        // Takes 100004 off the mic, so isOnMic is false below.
        hear(LiveRoomEvent.managerOtherMic(false, "2", user("100004", "橘子"), ""), "100002", VoiceRoomTest.GROUP);
        // 100003 is the user in the room here, whose is_ban_voice becomes "1".
        hear(LiveRoomEvent.closeSpeak("100003", 1), "100002", VoiceRoomTest.GROUP);
        StandIn.waitFor("text", () -> StandIn.texts(room).contains("晚上好"));
        StandIn.waitFor("joined", () -> StandIn.texts(room).contains("ID:100002 2人"));
        // Checked after the waits, so the other group's message had the same chance to arrive.
        assertFalse(StandIn.texts(room).contains("别的房间"));
        LiveRoomInfoBean info = LiveInformation.getInstance().getRoomInfo();
        assertEquals("2", info.getWheatBeanForWID("3").getType());
        assertFalse(info.isOnMic("100004"));
        assertEquals("1", info.getUser().getIs_ban_voice());
        // put out of the room
        hear(LiveRoomEvent.kickOut("100003"), "100002", VoiceRoomTest.GROUP);
        StandIn.waitFor("kicked out", room::isFinishing);
        StandIn.waitFor("quit", () -> StandIn.requestedSince(from, "voice_api/quit_room"));
    }

    @Test
    public void micAndSeatStates() {
        LiveRoomActivity room = StandIn.enterRoom("13800000002", VoiceRoomTest.ROOM);
        // The first click mutes the user's own mic and tells the group that is_ban_voice is 1; the
        // second click undoes it.
        room.findViewById(R.id.im_mir).performClick();
        StandIn.waitFor("muted", () -> "1".equals(LiveInformation.getInstance().getRoomInfo().getUser().getIs_ban_voice()));
        assertTrue(VoiceRoomTest.lastGroupMessage().contains("\"is_ban_voice\":1"));
        StandIn.waitFor("debounce", () -> true);
        room.findViewById(R.id.im_mir).performClick();
        StandIn.waitFor("unmuted", () -> "0".equals(LiveInformation.getInstance().getRoomInfo().getUser().getIs_ban_voice()));
        assertTrue(VoiceRoomTest.lastGroupMessage().contains("\"is_ban_voice\":0"));
        // the host locks a free seat
        VoiceRoomTest.seat(room, "3号麦");
        StandIn.tap(StandIn.dialog(), "锁定位置");
        StandIn.waitFor("locked", () -> "2".equals(LiveInformation.getInstance().getRoomInfo().getWheatBeanForWID("4").getType()));
        VoiceRoomTest.seat(room, "3号麦");
        // Opening the locked seat again offers unlocking.
        assertTrue(StandIn.texts(StandIn.dialog()).contains("取消锁定"));
    }

    @Test
    public void refusingServer() {
        String server = AppConfig.MAIN_URL;
        try {
            LiveRoomActivity room = StandIn.enterRoom("13800000003", VoiceRoomTest.ROOM);
            // a viewer can't apply for a locked seat
            VoiceRoomTest.seat(room, "8号麦");
            assertEquals("该麦位已被锁定", StandIn.toast());
            // Kept so the check below can show that the refused application sent no group message.
            String before = VoiceRoomTest.lastGroupMessage();
            AppConfig.MAIN_URL = server + "/refused";
            VoiceRoomTest.seat(room, "2号麦");
            StandIn.tap(StandIn.dialog(), room.getString(R.string.w_up_mic_apply));
            StandIn.waitFor("refused", () -> "申请失败".equals(StandIn.toast()));
            assertEquals(before, VoiceRoomTest.lastGroupMessage());
            // the room's info refused: the room closes
            AppConfig.MAIN_URL = server;
            MainActivityNewActivity main = StandIn.signedInMain("13800000003");
            StandIn.waitFor("rooms", () -> StandIn.texts(main).contains(VoiceRoomTest.ROOM));
            AppConfig.MAIN_URL = server + "/refused";
            StandIn.tap(main.getWindow().getDecorView(), VoiceRoomTest.ROOM);
            LiveRoomActivity refused = StandIn.next(LiveRoomActivity.class);
            // The room page finishes when its info request is refused.
            StandIn.waitFor("closed", refused::isFinishing);
        } finally {
            AppConfig.MAIN_URL = server;
        }
    }
}
