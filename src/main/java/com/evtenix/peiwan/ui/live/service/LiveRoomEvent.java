package com.evtenix.peiwan.ui.live.service;

import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.CustomClearRankMsg;
import com.evtenix.peiwan.modle.CustomEmojMsg;
import com.evtenix.peiwan.modle.CustomJoinRoomMsg;
import com.evtenix.peiwan.modle.CustomKickUserMsg;
import com.evtenix.peiwan.modle.CustomManagerOtherMic;
import com.evtenix.peiwan.modle.CustomSendGiftMsg;
import com.evtenix.peiwan.modle.CustomSetAdminMsg;
import com.evtenix.peiwan.modle.CustomShutUpMsg;
import com.evtenix.peiwan.modle.CustomShutUpVoiceMsg;
import com.evtenix.peiwan.modle.CustomToushiMsg;
import com.evtenix.peiwan.modle.CustomUpMic;
import com.evtenix.peiwan.modle.CustomUserLeaveRoomMsg;
import com.evtenix.peiwan.modle.CustomWheatStatusMsg;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.modle.custommsg.CustomMsgChangeRoomType;
import com.evtenix.peiwan.modle.custommsg.CustomMsgCreaterLeaveRoom;
import com.evtenix.peiwan.modle.custommsg.CustomMsgImage;
import com.evtenix.peiwan.modle.custommsg.CustomMsgText;

import java.util.HashMap;
import java.util.Map;

/**
 * Voice-room messages. The factories build the room events that are sent to the room group (the
 * type numbers are the ones LiveRoomActivity switches on); mapCustomVoiceLiveMsgClass lists the
 * message types that VoiceBaseActivity hands to its onMsg hooks, which are kept out of the general
 * new-message event.
 */
public class LiveRoomEvent {

    public static final Map<Integer, Class<? extends CustomMsg>> mapCustomVoiceLiveMsgClass = new HashMap<>();

    static {
        put(new CustomMsgText());
        put(new CustomMsgImage());
        put(new CustomJoinRoomMsg());
        put(new CustomUserLeaveRoomMsg());
        put(new CustomMsgChangeRoomType());
        put(new CustomMsgCreaterLeaveRoom());
        put(new CustomToushiMsg());
    }

    private static void put(CustomMsg msg) {
        mapCustomVoiceLiveMsgClass.put(msg.getType(), msg.getClass());
    }

    private static UserModel user(String userId) {
        UserModel user = new UserModel();
        user.setId(userId);
        user.setUser_id(userId);
        return user;
    }

    /**
     * The signed-in user goes up (type 59) or down (type 60) the mic seat wid.
     */
    public static CustomMsg meUpMic(boolean up, String wid, String giftEarnings) {
        CustomUpMic msg = new CustomUpMic();
        msg.setType(up ? 59 : 60);
        msg.setUser(SaveData.getInstance().getUserInfo());
        msg.setWheat_id(wid);
        msg.setGift_earnings(giftEarnings);
        return msg;
    }

    /**
     * A host puts user on (type 57) or takes user off (type 61) the mic seat wid.
     */
    public static CustomMsg managerOtherMic(boolean up, String wid, UserModel user, String giftEarnings) {
        CustomManagerOtherMic msg = new CustomManagerOtherMic();
        msg.setType(up ? 57 : 61);
        msg.setUser(user);
        msg.setWheat_id(wid);
        msg.setGift_earnings(giftEarnings);
        return msg;
    }

    /**
     * Mic seat wid changes to status, "1" or "2" (type 62).
     */
    public static CustomMsg wheatStatus(String wid, String status) {
        CustomWheatStatusMsg msg = new CustomWheatStatusMsg();
        msg.setType(62);
        msg.setWheat_id(wid);
        msg.setWheat_type(status);
        return msg;
    }

    /**
     * userId is put out of the room (type 63).
     */
    public static CustomMsg kickOut(String userId) {
        CustomKickUserMsg msg = new CustomKickUserMsg();
        msg.setType(63);
        msg.setUser(user(userId));
        msg.setIs_kick_out(1);
        return msg;
    }

    /**
     * userId is made (true) or no longer (false) a room admin (type 64).
     */
    public static CustomMsg setAdmin(String userId, boolean isAdmin) {
        CustomSetAdminMsg msg = new CustomSetAdminMsg();
        msg.setType(64);
        msg.setUser(user(userId));
        msg.setIs_admin(isAdmin ? 1 : 0);
        return msg;
    }

    /**
     * The mic of userId is closed (isBanVoice 1) or opened (0) (type 65).
     */
    public static CustomMsg closeSpeak(String userId, int isBanVoice) {
        CustomShutUpVoiceMsg msg = new CustomShutUpVoiceMsg();
        msg.setType(65);
        msg.setUser(user(userId));
        msg.setIs_ban_voice(isBanVoice);
        return msg;
    }

    /**
     * userId may (true) or may not (false) send chat messages (type 4).
     */
    public static CustomMsg canSendMessage(String userId, boolean canSend) {
        CustomShutUpMsg msg = new CustomShutUpMsg();
        msg.setType(4);
        msg.setUser(user(userId));
        msg.setIs_kick_out(canSend ? 0 : 1);
        return msg;
    }

    /**
     * Emoji picture url shown on the sender's seat (type 66).
     */
    public static CustomMsg sendEmoj(String url) {
        CustomEmojMsg msg = new CustomEmojMsg();
        msg.setText(url);
        return msg;
    }

    /**
     * The ticket counts of the users in userIds (comma separated) go back to zero (type 92).
     */
    public static CustomMsg clearRankMsg(String userIds) {
        CustomClearRankMsg msg = new CustomClearRankMsg();
        msg.setTo_user_id(userIds);
        return msg;
    }

    /**
     * A gift sent to toUser (type 1): the text shown, the svga animation, the gift name, count, id and
     * icon, the receiver's ticket total and the room share of the income.
     */
    public static CustomMsg sendGifs(UserModel toUser, String text, String svga, String giftName, String giftNum, int giftId,
                                     String icon, String totalTicket, int roomDivideInfo) {
        CustomSendGiftMsg msg = new CustomSendGiftMsg();
        msg.setType(1);
        msg.setUser(toUser);
        msg.setTo_user_id(toUser.getId());
        msg.setTo_user_name(toUser.getUser_nickname());
        msg.setText(text);
        msg.setSvga(svga);
        msg.setGift_name(giftName);
        msg.setGift_num(giftNum);
        msg.setProp_id(giftId);
        msg.setIcon(icon);
        msg.setTotal_ticket(totalTicket);
        msg.setRoom_divide_info(roomDivideInfo);
        return msg;
    }
}
