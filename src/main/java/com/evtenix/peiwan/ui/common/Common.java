/*
 * Static helpers that take the user to other screens, show dialogs and toasts, and send a few
 * requests to the server. Most methods just build an Intent with extras and start an activity.
 * Others first call the server through Api and decide what to do from the response code. Private
 * messaging follows one path: startPrivatePage blocks messaging yourself, then toChatActivity asks
 * the server for chat details and opens the chat screen only on success. startChatActivity sends
 * single conversations down that same path but opens group conversations directly.
 */
package com.evtenix.peiwan.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.tim.uikit.modules.conversation.base.ConversationInfo;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.chat.ChatActivity;
import com.evtenix.peiwan.dialog.PremissionDialog;
import com.evtenix.peiwan.inter.MenuDialogClick;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestDoPrivateChat;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.map.MapPoiActivity;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.PrivateChatUserInfo;
import com.evtenix.peiwan.modle.UserChatData;
import com.evtenix.peiwan.peiwan.activity.AccompanyPlayWithActivity;
import com.evtenix.peiwan.ui.RechargeActivity;
import com.evtenix.peiwan.ui.WebViewActivity;
import com.evtenix.peiwan.ui.dialog.BottomMenuDialog;
import com.evtenix.peiwan.ui.live.UnFollowUserChatActivity;
import com.evtenix.peiwan.ui.live.UserHomePagerActivity;
import com.blankj.utilcode.util.ClipboardUtils;
import com.evtenix.peiwan.utils.DialogHelp;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.UIHelp;
import com.evtenix.peiwan.videoline.VideoLineActivity;
import com.evtenix.peiwan.window.LiveTopWindowUtils;

import okhttp3.Call;
import okhttp3.Response;

public class Common {

    /**
     * Closes the floating live window before the call screen opens, then finishes the calling
     * activity so it leaves the back stack. Only a forceCharge of 1 sets the charge extra to true;
     * 0, 2 or any other value sends false. The call data travels under the "CALL_USER_DATA" extra.
     */
    public static void startVideoLineActivity(Activity activity, int type, int forceCharge, String uid, UserChatData userChatData) {
        LiveTopWindowUtils.destoryWindow();
        Intent intent = new Intent(activity, VideoLineActivity.class);
        intent.putExtra("CALL_USER_DATA", userChatData);
        intent.putExtra("IS_NEED_CHARGE", forceCharge == 1);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Shows a message dialog with one confirming action, built by the QMUI dialog builder.
     * Pressing it first dismisses the dialog and then opens the recharge screen with the same
     * context that built the dialog.
     */
    public static void showRechargeDialog(final Context context, String msg) {
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("提示")
                .setMessage(msg)
                .addAction(0, "确定", 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        Intent payIntent = new Intent(context, RechargeActivity.class);
                        context.startActivity(payIntent);
                    }
                }).show();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context. The user id travels under
     * the "str" extra.
     */
    public static void jumpUserPage(Context context, String uid) {
        Intent intent = new Intent(context, UserHomePagerActivity.class);
        intent.putExtra("str", uid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The page title is fixed, and the address is read from the cached init config each time this
     * is called.
     */
    public static void jumpVip(Context context) {
        WebViewActivity.openH5Activity(context, true, "会员中心",
                ConfigModel.getInitData().getApp_h5().getVip_url());
    }

    /**
     * Starts from the application context rather than a caller's activity, so NEW_TASK is needed,
     * and setFlags replaces any other flags. The coordinates pass through as strings without
     * parsing, under "lat" and "long".
     */
    public static void toSelectLocation(boolean isEdit, String latitude, String longitude) {
        Intent intent = new Intent(CuckooApplication.getInstances(), MapPoiActivity.class);
        intent.putExtra("canEdit", isEdit);
        intent.putExtra("lat", latitude);
        intent.putExtra("long", longitude);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CuckooApplication.getInstances().startActivity(intent);
    }

    /**
     * Compares the logged-in user's id with the target id and shows a toast instead of opening the
     * order screen when they match.
     */
    public static void toBuyAccompanyOrder(Context context, String userId) {
        String uid = SaveData.getInstance().getId();
        SaveData.getInstance().getToken();
        if (uid.equals(userId)) {
            ToastUtils.showLong("不能找自己作为陪玩!");
            return;
        }
        Intent intent = new Intent(context, AccompanyPlayWithActivity.class);
        intent.putExtra("toUid", userId);
        context.startActivity(intent);
    }

    private static PremissionDialog premissionDialog;

    /**
     * Stops with a toast when the target is the logged-in user; otherwise opens the chat without
     * the gift dialog.
     */
    public static void startPrivatePage(Context context, String userId) {
        String uid = SaveData.getInstance().getId();
        if (uid.equals(userId)) {
            ToastUtils.showLong("不能给自己发送私信消息!");
            return;
        }
        toChatActivity(context, userId, false);
    }

    /**
     * Same self-check as the shorter overload, but the caller chooses whether the chat screen
     * opens its gift dialog.
     */
    public static void startPrivatePage(Context context, String userId,boolean isShowGiftDialog) {
        String uid = SaveData.getInstance().getId();
        if (uid.equals(userId)) {
            ToastUtils.showLong("不能给自己发送私信消息!");
            return;
        }
        toChatActivity(context, userId, isShowGiftDialog);
    }

    /**
     * The chat screen opens only after the server replies with code 1 and non-null data, which is
     * passed to it as the "chatInfo" extra. Any other code shows the server's message as a toast,
     * and code 1 with null data does nothing.
     */
    private static void toChatActivity(Context context, String id, final boolean isShowGiftDialog) {
        Api.doPrivateChat(id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestDoPrivateChat bean = (JsonRequestDoPrivateChat) JsonRequestBase.getJsonObj(s, JsonRequestDoPrivateChat.class);
                if (bean.getCode() == 1) {
                    PrivateChatUserInfo chatInfo = bean.getData();
                    if (chatInfo == null) {
                        return;
                    }
                    Intent intent = new Intent(context, UnFollowUserChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    intent.putExtra("isShowDialog", isShowGiftDialog);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showLong(bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    /**
     * Returns at once, with no dialog, when the config has no QQ number. On confirm the number is
     * copied to the clipboard and a toast confirms the copy.
     */
    public static void openCustomServiceQQ(Context context) {
        if (ConfigModel.getInitData().getCustom_service_qq() == null) return;
        DialogHelp.getConfirmDialog(context, "客服QQ：" + ConfigModel.getInitData().getCustom_service_qq() + context.getString(R.string.click_copy), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the config again at click time instead of reusing the value shown in the
                // dialog text.
                ClipboardUtils.copyText(ConfigModel.getInitData().getCustom_service_qq());
                ToastUtils.showLong(R.string.copy_success);
            }
        }).show();
    }

    /**
     * Shows a loading tip while the booking request runs. It is dismissed on both success and
     * error, so it does not stay on screen after the request ends. The request sends the logged-in
     * user's id and token along with the target user's id.
     */
    public static void subscribeVideoCall(Context context, String userId) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在预约...")
                .create();
        dialog.show();
        Api.doSubscribe(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), userId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                dialog.dismiss();
                JsonRequestBase bean = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // Code 1 means the booking went through. The toast says one minute of call charge
                // was deducted; any other code shows the server's message.
                if (StringUtils.toInt(Integer.valueOf(bean.getCode())) == 1) {
                    ToastUtils.showLong("预约成功，扣除一分钟的通话费用！");
                } else {
                    ToastUtils.showLong(bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                dialog.dismiss();
            }
        });
    }

    public static void enterLiveRoom(Context context, String roomId) {
        UIHelp.startVoiceLiveRoomActivity(context, roomId, "");
    }

    /**
     * Builds the sheet but does not show it; the caller must call show on the returned builder.
     * Items are added in array order, so the position in the click callback is the index into
     * menus. The checked index is applied only in single-check mode.
     */
    public static BottomMenuDialog.BottomListSheetBuilder showBottomMenuListDialog(Context context,
                                                                  String[] menus,
                                                                  boolean isSingleCheck, int checkIndex,
                                                                  MenuDialogClick menuDialogClick) {
        BottomMenuDialog.BottomListSheetBuilder builder = new BottomMenuDialog.BottomListSheetBuilder(context, isSingleCheck);
        for (String s : menus) {
            builder.addItem(s);
        }
        if (isSingleCheck) builder.setCheckedIndex(checkIndex);
        builder.setOnSheetItemClickListener(new BottomMenuDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(BottomMenuDialog dialog, View itemView, int position, String tag) {
                // The caller's handler runs before the dialog is dismissed.
                menuDialogClick.OnMenuItemClick(dialog, position);
                dialog.dismiss();
            }
        });
        return builder;
    }

    /**
     * Group conversations open the group chat screen with the conversation's id and title, started
     * from the application context with NEW_TASK. All other conversations go through the
     * private-chat path, including its self-check and server request.
     */
    public static void startChatActivity(Context context, ConversationInfo info) {
        if (info.isGroup()) {
            final ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.Group);
            chatInfo.setId(info.getId());
            chatInfo.setChatName(info.getTitle());
            Intent intent = new Intent(CuckooApplication.getInstances(), ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CuckooApplication.getInstances().startActivity(intent);
        } else {
            startPrivatePage(context, info.getId());
        }
    }

    /**
     * Same as startPrivatePage without the gift dialog.
     */
    public static void start1v1ChatActivity(Context context, String userId) {
        startPrivatePage(context, userId);
    }


}
