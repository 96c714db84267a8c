// Stand-in (stubs/) for the Umeng notification click handler: dispatches a clicked push by its after_open action to the overridable methods.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler implements UHandler {
    public UmengNotificationClickHandler() {
    }

    @Override
    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.NOTIFICATION_GO_URL.equals(msg.after_open)) {
            openUrl(context, msg);
        } else if (UMessage.NOTIFICATION_GO_ACTIVITY.equals(msg.after_open)) {
            openActivity(context, msg);
        } else if (UMessage.NOTIFICATION_GO_CUSTOM.equals(msg.after_open)) {
            dealWithCustomAction(context, msg);
        } else {
            launchApp(context, msg);
        }
    }

    /** Starts the app's launcher activity. */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Opens msg.url in a viewer. */
    public void openUrl(Context context, UMessage msg) {
        if (!TextUtils.isEmpty(msg.url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Starts the activity class named by msg.activity. */
    public void openActivity(Context context, UMessage msg) {
        if (!TextUtils.isEmpty(msg.activity)) {
            Intent intent = new Intent();
            intent.setClassName(context, msg.activity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
