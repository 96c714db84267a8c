package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.drawable.BGDrawable;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.utils.Utils;

/**
 * The app update prompt: the newest version that the loaded configuration names, its notes, and a
 * button that opens its download address.
 */
public class AppUpdateDialog extends BGDialogBase {

    private AppUpdateDialog(final Context context, ConfigModel config) {
        super(context);
        setContentView(R.layout.w_dialog_text);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(0xffffffff).cornerAll(10));
        padding(60, 0, 60, 0);
        ((TextView) findViewById(R.id.w_tv_content)).setText(context.getString(R.string.w_update_new,
                config.getAndroid_version_name(), config.getAndroid_version_info()));
        findViewById(R.id.w_tv_cancel).setOnClickListener(v -> dismiss());
        TextView confirmTv = findViewById(R.id.w_tv_confirm);
        confirmTv.setText(R.string.w_update_now);
        confirmTv.setOnClickListener(v -> {
            dismiss();
            Utils.openWeb(context, config.getAndroid_download_url());
        });
    }

    /**
     * Shows the dialog when the configuration names a newer version code than the app's. Returns
     * the dialog shown, or null when there is nothing to update.
     */
    public static AppUpdateDialog checkUpdate(boolean showLatestTip, Context context) {
        ConfigModel config = ConfigModel.getInitData();
        if (config.getAndroid_version_code() > AppUtils.getAppVersionCode()) {
            AppUpdateDialog dialog = new AppUpdateDialog(context, config);
            dialog.show();
            return dialog;
        }
        if (showLatestTip) {
            ToastUtils.showShort(R.string.w_update_latest);
        }
        return null;
    }
}
