// Stand-in (stubs/) for the Umeng push agent: registration answers with a device token made once per install (a random UUID kept in shared preferences); settings are kept; no push server is contacted.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UHandler notificationClickHandler;
    private String alias;
    private String aliasType;
    private int displayNotificationNumber;
    private int muteDurationSeconds;
    private int[] noDisturbMode = new int[4];
    private boolean notificationOnForeground = true;
    private boolean pushCheck;

    private PushAgent(Context context) {
        Context app = context.getApplicationContext();
        this.context = app == null ? context : app;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setNotificationClickHandler(UHandler handler) {
        notificationClickHandler = handler;
    }

    public UHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setMuteDurationSeconds(int seconds) {
        muteDurationSeconds = seconds;
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        noDisturbMode = new int[]{startHour, startMinute, endHour, endMinute};
    }

    public void setNotificaitonOnForeground(boolean show) {
        notificationOnForeground = show;
    }

    public void setPushCheck(boolean check) {
        pushCheck = check;
    }

    /** Answers onSuccess with this install's device token, posted on the main looper. */
    public void register(final IUmengRegisterCallback callback) {
        final String token = getRegistrationId();
        if (callback != null) {
            handler.post(() -> callback.onSuccess(token));
        }
    }

    /** This install's device token (made on first use). */
    public String getRegistrationId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    /** Binds the alias on this device; fails for an empty alias or type. */
    public void setAlias(String alias, String type, final UTrack.ICallBack callback) {
        final boolean ok = !TextUtils.isEmpty(alias) && !TextUtils.isEmpty(type);
        if (ok) {
            this.alias = alias;
            this.aliasType = type;
        }
        if (callback != null) {
            handler.post(() -> callback.onMessage(ok, ok ? "alias set" : "alias or type is empty"));
        }
    }
}
