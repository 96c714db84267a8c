package com.evtenix.peiwan.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.evtenix.peiwan.ui.common.LoginUtils;

/**
 * Forced sign-out, for example when the account signed in on another device.
 */
public class LogoutUtils {

    /**
     * Tells the user why in a dialog that cannot be dismissed otherwise, then signs out so they can
     * sign in again.
     */
    public static void doAgainLogin(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> LoginUtils.doLoginOut(context))
                .show();
    }
}
