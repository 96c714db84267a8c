package com.evtenix.peiwan.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Plain alert dialogs. Callers show the returned builder.
 */
public class DialogHelp {

    /**
     * A message with 确定, which runs onOkClick, and 取消.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message, DialogInterface.OnClickListener onOkClick) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onOkClick)
                .setNegativeButton("取消", null);
    }

    /**
     * A message with only 确定.
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null);
    }
}
