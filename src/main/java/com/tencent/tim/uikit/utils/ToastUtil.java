package com.tencent.tim.uikit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.tim.uikit.TUIKit;

public class ToastUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows a long toast from any thread. Nothing is shown before TUIKit.init has given a context.
     */
    public static void toastLongMessage(final String message) {
        final Context context = TUIKit.getAppContext();
        if (context == null) {
            return;
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
