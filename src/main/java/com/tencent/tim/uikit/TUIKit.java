package com.tencent.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.tim.uikit.config.TUIKitConfigs;
import com.tencent.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.List;

/**
 * Entry point of the chat kit: keeps the application context and the settings, starts the IM SDK
 * and routes its new messages to the open chat and to the conversation list. Logging in is left to
 * the app.
 */
public class TUIKit {

    private static Context sAppContext;
    private static TUIKitConfigs sConfigs;

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sConfigs = configs;
        TIMSdkConfig sdkConfig = configs.getSdkConfig();
        if (sdkConfig == null) {
            sdkConfig = new TIMSdkConfig(sdkAppId);
            configs.setSdkConfig(sdkConfig);
        }
        TIMManager.getInstance().init(sAppContext, sdkConfig);
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                C2CChatManagerKit.getInstance().onNewMessages(msgs);
                ConversationManagerKit.getInstance().onNewMessages(msgs);
                // The other listeners of the app still get the same messages.
                return false;
            }
        });
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /**
     * The settings given to init, or an empty set to fill before init.
     */
    public static TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }
}
