/*
 * Configures the chat input panel of the TIM UIKit ChatLayout and adds three extra actions to its
 * "more" panel: a gift picker, a dice roll and a rock-paper-scissors throw. The three-argument
 * customizeChatLayout is needed wherever the gift action should work, because the gift dialog is
 * shown through the FragmentManager it is given. After a gift request succeeds, a custom gift
 * message carrying the gift result as JSON is posted into the chat. The dice and
 * rock-paper-scissors senders share one static Random and post game messages straight away, with
 * no server call.
 */
package com.evtenix.peiwan.chat.helper;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.tencent.tim.uikit.modules.chat.ChatLayout;
import com.tencent.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.tim.uikit.modules.chat.layout.inputmore.CustomInputMoreFragment;
import com.tencent.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.tim.uikit.modules.message.MessageInfo;
import com.tencent.tim.uikit.modules.message.MessageInfoUtil;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.live.LiveGiftToBean;
import com.evtenix.peiwan.ui.dialog.PivateGiftDialogFragment;
import com.evtenix.peiwan.ui.live.view.GiftFragmentView;
import com.evtenix.peiwan.utils.SendGiftUtils;

import java.util.Random;

/**
 * 聊天面板帮助类：用于配置聊天主面板样式并实现监听
 */
public class ChatLayoutHelper {
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();
    /**
     * Shared by sendDice and sendRock, so every chat layout draws from the same generator.
     */
    private static Random random = new Random();

    /**
     * 自定义聊天面板样式和监听
     */
    public static void customizeChatLayout(final Context context, final FragmentManager fragmentManager, final ChatLayout layout) {
        layout.getMessageLayout();

        // 配置输入面板
        InputLayout inputLayout = layout.getInputLayout();
        // 禁用输入面板中的某个选项
        inputLayout.disableAudioInput(true); //隐藏语音输入按钮
        //设置自定义更多面板
        inputLayout.replaceMoreInput(new CustomInputMoreFragment().setChatLayout(layout));
        //启用拍照功能
        inputLayout.disableCaptureAction(false);
        //禁用文件
        inputLayout.disableSendFileAction(true);
        //启用发送图片
        inputLayout.disableSendPhotoAction(false);
        //视频
        inputLayout.disableVideoRecordAction(true);

        // 增加更多面板按钮
        InputMoreActionUnit action = new InputMoreActionUnit();
        // Actions are added in the order gift, dice, rock. Each listener captures the final
        // layout, so a click always acts on the chat this method configured.
        action.setIconResId(R.mipmap.private_send_gift); // 设置图标
        action.setTitleId(R.string.test_custom_gift); // 设置标题
        action.setOnClickListener(new View.OnClickListener() { // 设置点击事件监听
            @Override
            public void onClick(View v) {
                showSendGiftView(context, fragmentManager, layout);
            }
        });
        inputLayout.addAction(action);

        // A new unit is created because the previous instance has already been handed to
        // addAction.
        action = new InputMoreActionUnit();
        action.setIconResId(R.mipmap.private_send_dice); // 设置图标
        action.setTitleId(R.string.test_custom_dice); // 设置标题
        action.setOnClickListener(new View.OnClickListener() { // 设置点击事件监听
            @Override
            public void onClick(View v) {
                sendDice(layout);
            }
        });
        inputLayout.addAction(action);
        action = new InputMoreActionUnit();
        action.setIconResId(R.mipmap.private_send_hand); // 设置图标
        action.setTitleId(R.string.test_custom_rock); // 设置标题
        action.setOnClickListener(new View.OnClickListener() { // 设置点击事件监听
            @Override
            public void onClick(View v) {
                sendRock(layout);
            }
        });
        inputLayout.addAction(action);
    }

    /**
     * 自定义聊天面板样式
     */
    public static void customizeChatLayout(final Context context, final ChatLayout layout) {
        layout.getMessageLayout();

        // 配置输入面板
        InputLayout inputLayout = layout.getInputLayout();
        // 禁用输入面板中的某个选项
        inputLayout.disableAudioInput(false); //显示语音输入按钮
        inputLayout.disableEmojiInput(false);
        //禁用更多面板，并设置自定义更多面板
        inputLayout.disableMoreInput(true);
        // The custom more panel is installed here too, so the same panel class is used in both
        // configurations.
        inputLayout.replaceMoreInput(new CustomInputMoreFragment().setChatLayout(layout));
        //启用拍照功能
        inputLayout.disableCaptureAction(false);
        //禁用文件
        inputLayout.disableSendFileAction(true);
        //启用发送图片
        inputLayout.disableSendPhotoAction(false);
        //视频
        inputLayout.disableVideoRecordAction(true);
    }


    /**
     * The dialog is built with the current chat's id. Its callback sends the gift request and
     * posts the chat message only after that request reports back.
     */
    public static void showSendGiftView(Context context, FragmentManager fragmentManager, ChatLayout layout) {
        final PivateGiftDialogFragment dialog = new PivateGiftDialogFragment(layout.getChatManager().getCurrentChatInfo().getId());
        dialog.setmCallback(new GiftFragmentView.DoSendGiftListen() {
            @Override
            public void onSendGiftData(String gift_id, String costPoint, boolean isPrivateChat) {
                // The chat id is read again when the callback fires rather than captured earlier,
                // so the gift goes to the chat that is current at that moment.
                SendGiftUtils.toSendGift(layout.getChatManager().getCurrentChatInfo().getId(), costPoint, gift_id, isPrivateChat, new SendGiftUtils.SendGiftListener() {
                    @Override
                    public void onSendGiftListener(LiveGiftToBean bean) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        layout.hideSoftInput();
                        // The whole LiveGiftToBean is serialized with Gson and becomes the message
                        // body. "[礼物消息]" is passed as its display text.
                        MessageInfo msg = MessageInfoUtil.buildCustomMessage(new Gson().toJson(bean), "[礼物消息]");
                        layout.sendMessage(msg, false);
                    }
                });
            }
        });
        // "gif" is the fragment tag used for this dialog in the FragmentManager.
        dialog.show(fragmentManager, "gif");
    }


    private static void sendDice(ChatLayout layout) {
        // nextInt(6) yields 0–5, and the +1 shifts it to a face of 1–6; a draw of 3 gives
        // "imageIndex":4. The flags mark the message as a finished dice roll, not
        // rock-paper-scissors.
        MessageInfo info = MessageInfoUtil.buildCustomMessage("{\"imageIndex\":" + (random.nextInt(6) + 1) + ",\"isRockPaperScissors\":false,\"isDice\":true,\"isFinished\":true}", "[游戏消息]");
        info.setShowAnimation(true);
        info.setExtra("[游戏消息]");
        layout.sendGameMessage(info, false);
    }
    private static void sendRock(ChatLayout layout) {
        // nextInt(3)+1 gives an imageIndex of 1–3. The flags are the reverse of sendDice's.
        MessageInfo info = MessageInfoUtil.buildCustomMessage("{\"imageIndex\":" + (random.nextInt(3) + 1) + ",\"isRockPaperScissors\":true,\"isDice\":false,\"isFinished\":true}", "[游戏消息]");
        info.setShowAnimation(true);
        // Unlike sendDice, the extra here is "[猜拳]" rather than the generic game label.
        info.setExtra("[猜拳]");
        layout.sendGameMessage(info, false);
    }

}
