package com.evtenix.peiwan.videoline;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.event.EImVideoCallEndMessages;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Time and money of a video call with one user. A free call runs a free period first and reports
 * its end; a paid call is charged on the server once a minute from the start, or from when charging
 * is called. Results go to the callback.
 */
public class CuckooVideoLineTimeBusiness {

    private static final long FREE_TIME_MILLIS = 60 * 1000;
    private static final long CHARGING_PERIOD_MILLIS = 60 * 1000;
    /**
     * Server code for a balance too low for the call.
     */
    private static final int CODE_NOT_BALANCE = 10002;
    private static final String MSG_CALL_RECORD_NOT_FOUND = "通话记录不存在";

    public interface VideoLineTimeBusinessCallback {
        void onCallbackNotBalance();

        void onCallbackChargingSuccess();

        void onCallbackCallRecordNotFount();

        void onCallbackCallNotMuch(String failMsg);

        void onCallbackEndVideo(String msg);

        void onHangUpVideoSuccess(int isClick);

        void onFreeTime(long millisUntilFinished);

        void onFreeTimeEnd();

        void onEventVideoCallEndThread(EImVideoCallEndMessages messages);
    }

    private final String toUserId;
    private final VideoLineTimeBusinessCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownTimer freeTimer;
    private boolean isCharge;

    private final Runnable chargingTask = new Runnable() {
        @Override
        public void run() {
            requestCharging();
            handler.postDelayed(this, CHARGING_PERIOD_MILLIS);
        }
    };

    /**
     * @param isFree   whether the call starts with a free period
     * @param toUserId the other user of the call
     */
    public CuckooVideoLineTimeBusiness(CuckooApplication application, boolean isFree, String toUserId,
                                       final VideoLineTimeBusinessCallback callback) {
        this.toUserId = toUserId;
        this.callback = callback;
        if (isFree) {
            freeTimer = new CountDownTimer(FREE_TIME_MILLIS, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    callback.onFreeTime(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    callback.onFreeTimeEnd();
                }
            };
            freeTimer.start();
        } else {
            charging();
        }
    }

    /**
     * Starts charging the call, once now and then once a minute.
     */
    public void charging() {
        if (isCharge) {
            return;
        }
        isCharge = true;
        handler.post(chargingTask);
    }

    public boolean isCharge() {
        return isCharge;
    }

    private void requestCharging() {
        Api.doVideoCallCharging(toUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase result = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (result.isOk()) {
                    callback.onCallbackChargingSuccess();
                } else if (result.getCode() == CODE_NOT_BALANCE) {
                    callback.onCallbackNotBalance();
                } else if (MSG_CALL_RECORD_NOT_FOUND.equals(result.getMsg())) {
                    callback.onCallbackCallRecordNotFount();
                } else {
                    callback.onCallbackCallNotMuch(result.getMsg());
                }
            }
        });
    }

    /**
     * Ends the call on the server and stops the timing; the callback hears when it is done.
     */
    public void doHangUpVideo() {
        stop();
        Api.doHangUpVideoCall(toUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                callback.onHangUpVideoSuccess(1);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                callback.onHangUpVideoSuccess(1);
            }
        });
    }

    private void stop() {
        handler.removeCallbacks(chargingTask);
        if (freeTimer != null) {
            freeTimer.cancel();
        }
        CuckooApplication.getInstances().cuckooVideoLineTimeBusiness = null;
    }
}
