/*
 * Interface of room actions a caller can report to an implementer. The actions cover muting,
 * messages, emoji, photos and gifts, mic applications and mic management, volume, in-ear
 * monitoring and reverb, admin changes, kick-outs, rank lists, live type, effects and fan notices.
 * It only declares methods, and each implementer decides how a request is carried out.
 */
package com.evtenix.peiwan.inter;

import com.evtenix.peiwan.modle.MicManBean;
import com.evtenix.peiwan.modle.UserModel;

public interface RoomCallBack {
    void onRoomCallbackMuteMe(boolean isMuteMe);

    void onRoomCallbackCanSendMessage(boolean canSendMessage, String message);

    void onRoomCallbackSendMsg(String msg);

    /**
     * Overloaded: one form takes no argument and the other names a userid.
     */
    void onRoomCallbackApplyMic();

    void onRoomCallbackApplyMic(String userid);

    void onRoomCallbackCancelApply();

    void onRoomCallbackSendEmoj(String type, String toId);

    void onRoomCallbackPlayEffect(int drawableId, String effect);

    void onRoomCallbackSetVolume(int value);

    void onRoomCallbackLeaveMic(int posit);

    void onRoomCallbackClearTicket(String userid);

    void onRoomCallbackEnableInEarMonitoring(boolean enable);

    void onRoomCallbackSetVoiceRever(int key);

    void onRoomCallbackSetWheatStatus(int micPosition, boolean isLock);

    void onRoomCallbackSetAdmin(boolean isAdmin, String userId);

    void onRoomCallbackManagerOtherMic(boolean isDown, MicManBean.ListBean hMicBean, String userId, String isAudioOpen, String isAudioLock);

    void onRoomCallbackOpenRankList(String dayRankUrl, String weekRankUrl);

    void onRoomCallbackSetLiveType(int liveType);

    void onRoomCallbackKickOut(String shut_uid);

    void startSendPhoto();

    void onRoomCallbackChangeEffectList();

    void onRoomShowLiveRankListDialog();

    void fansNotice(int is_fan);

    void onRoomCallbackSendGif(UserModel userModel, String ts_type, String gif_value, String gif_nickname, String gif_headpic, int gif_num, String gif_image, String toId, int position);
}
