/*
 * Shows a voice message as its length and plays it through the single shared AudioPlayer on tap. A
 * tap while anything is playing stops it; if the playing path was this message's, the tap ends
 * there, so a second tap on the same message stops it, while a tap on another message switches
 * playback to that one.
 */
package com.tencent.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.tencent.tim.uikit.component.AudioPlayer;
import com.tencent.tim.uikit.modules.message.MessageInfo;
import com.tencent.tim.uikit.utils.ToastUtil;

/**
 * 语音消息界面展示逻辑：点击播放，再次点击停止
 */
public class MessageAudioHolder extends MessageContentHolder {

    private TextView audioTimeText;

    public MessageAudioHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tuikit_message_content_audio;
    }

    @Override
    public void initVariableViews() {
        audioTimeText = rootView.findViewById(R.id.tuikit_audio_time_tv);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, int position) {
        // Duration followed by two apostrophes as the seconds mark, so 5 shows as 5''.
        audioTimeText.setText(msg.getDuration() + "''");
        audioTimeText.setTextColor(audioTimeText.getResources().getColor(msg.isSelf() ? R.color.white : R.color.color_black_333333));
        // Set again on every bind so the click uses the message now bound to this recycled holder.
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = msg.getDataPath();
                AudioPlayer player = AudioPlayer.getInstance();
                if (player.isPlaying()) {
                    player.stopPlay();
                    if (TextUtils.equals(player.getPath(), path)) {
                        return;
                    }
                }
                // Reached after any other playback was already stopped, so an empty path leaves
                // nothing playing and only shows a toast.
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.toastLongMessage("语音文件不存在");
                    return;
                }
                player.startPlay(path, new AudioPlayer.Callback() {
                    @Override
                    public void onCompletion(Boolean success) {
                    }
                });
            }
        });
    }
}
