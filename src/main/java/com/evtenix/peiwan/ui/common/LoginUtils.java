package com.evtenix.peiwan.ui.common;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.evtenix.peiwan.event.CuckooOnLoginTimSuccessEvent;
import com.evtenix.peiwan.im.IMHelper;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.ui.BogoVoiceCodeLoginActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Objects;

/**
 * Signing the user in to the IM service and signing out of the app.
 */
public class LoginUtils {

    /**
     * Logs the signed-in user in to IM (the user's token is the IM signature), then sets the IM
     * profile's nickname and face (which other users' lists show), joins the app-wide group and
     * posts CuckooOnLoginTimSuccessEvent.
     */
    public static void doTCloudLogin() {
        SaveData user = SaveData.getInstance();
        if (!user.isIsLogin()) {
            return;
        }
        TIMManager.getInstance().login(user.getId(), user.getToken(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("IM登录失败 " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.i("IM登录成功");
                HashMap<String, Object> profile = new HashMap<>();
                profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, Objects.toString(user.getUserInfo().getUser_nickname(), ""));
                profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, Objects.toString(user.getUserInfo().getAvatar(), ""));
                TIMFriendshipManager.getInstance().modifySelfProfile(profile, null);
                IMHelper.applyJoinGroup(ConfigModel.getInitData().getGroup_id(), "androidGo", null);
                EventBus.getDefault().post(new CuckooOnLoginTimSuccessEvent());
            }
        });
    }

    /**
     * Forgets the signed-in user, logs out of IM and opens the sign-in page in place of every open
     * screen.
     */
    public static void doLoginOut(Context context) {
        SaveData.getInstance().clearData();
        TIMManager.getInstance().logout(null);
        Intent intent = new Intent(context, BogoVoiceCodeLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
