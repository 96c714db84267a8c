/*
 * Sends the signed-in user's uid and token by POST to the server's online-heart path right away
 * and then every 60 seconds on the main thread, until stopHeartTime is called. The one shared
 * instance owns the single repeating Runnable, so a start or a stop from any caller acts on the
 * same schedule.
 */
package com.evtenix.peiwan.utils;

import android.os.Handler;
import android.os.Looper;

import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.manage.SaveData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Tells the server once a minute, while the main screen is up, that the signed-in user is online.
 */
public class UserOnlineHeartUtils {

    private static final String HEART_PATH = "/user_api/online_heart";
    private static final long PERIOD = 60 * 1000;

    private static final UserOnlineHeartUtils INSTANCE = new UserOnlineHeartUtils();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable heart = new Runnable() {
        @Override
        public void run() {
            sendHeart();
            // Rescheduling after each send keeps the beat going; the reply is not used.
            handler.postDelayed(this, PERIOD);
        }
    };

    public static UserOnlineHeartUtils getInstance() {
        return INSTANCE;
    }

    public void startHeartTime() {
        // Removing first means a second start does not run two chains at once; each start sends
        // one beat at once.
        handler.removeCallbacks(heart);
        handler.post(heart);
    }

    public void stopHeartTime() {
        handler.removeCallbacks(heart);
    }

    private void sendHeart() {
        OkGo.post(Api.getApiUrl() + HEART_PATH)
                .params("uid", SaveData.getInstance().getId())
                .params("token", SaveData.getInstance().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }
                });
    }
}
