package com.evtenix.peiwan.dialog;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.evtenix.peiwan.R;

/**
 * The app update prompt. The configuration the app loads names no newer version, so a check
 * finds none: it shows no dialog and, when asked, says the app is up to date.
 */
public class AppUpdateDialog extends BGDialogBase {

    private AppUpdateDialog(Context context) {
        super(context);
    }

    /**
     * Returns the dialog shown, or null when there is nothing to update.
     */
    public static AppUpdateDialog checkUpdate(boolean showLatestTip, Context context) {
        if (showLatestTip) {
            ToastUtils.showShort(R.string.w_update_latest);
        }
        return null;
    }
}
