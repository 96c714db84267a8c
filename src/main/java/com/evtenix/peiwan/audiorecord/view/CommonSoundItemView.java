/*
 * Builds two TextViews in code: a mark that switches between the play and stop symbols, and a
 * length label. playSound passes the clip's URL to the shared AudioPlaybackManager, and that
 * manager's callbacks update the playing flag and the mark. When another clip starts anywhere in
 * the app, this view is reset through onStop.
 */
package com.evtenix.peiwan.audiorecord.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.audiorecord.AudioPlaybackManager;
import com.evtenix.peiwan.audiorecord.entity.AudioEntity;

/**
 * A voice clip: a play mark and its length. playSound plays the clip, or stops it while it plays.
 */
public class CommonSoundItemView extends LinearLayout {

    private static final String PLAY = "▶";
    private static final String STOP = "■";

    private final TextView iconTv;
    private final TextView timeTv;
    private AudioEntity soundData;
    /**
     * Set only by the manager's callbacks, so it stays false while the clip is still preparing; a
     * second tap in that time starts the clip again instead of stopping it.
     */
    private boolean playing;

    public CommonSoundItemView(Context context) {
        this(context, null);
    }

    public CommonSoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconTv = new TextView(context);
        iconTv.setText(PLAY);
        iconTv.setTextColor(getResources().getColor(R.color.w_accent));
        addView(iconTv);
        timeTv = new TextView(context);
        timeTv.setPadding(getResources().getDimensionPixelSize(R.dimen.w_gap), 0, 0, 0);
        timeTv.setTextColor(getResources().getColor(R.color.w_text_hint));
        addView(timeTv);
    }

    public void setSoundData(AudioEntity soundData) {
        this.soundData = soundData;
        String style = soundData.getDurationStyle();
        // With duration 12 and no style the label reads 12”; with the style "%d s" it reads 12 s.
        timeTv.setText(TextUtils.isEmpty(style) ? soundData.getDuration() + "”" : String.format(style, soundData.getDuration()));
    }

    public void setTimeVisible(boolean visible) {
        timeTv.setVisibility(visible ? VISIBLE : GONE);
    }

    public void playSound() {
        // Without data or without a URL, a tap does nothing.
        if (soundData == null || TextUtils.isEmpty(soundData.getUrl())) {
            return;
        }
        // A tap while the clip plays stops it, and the onStop callback then restores the play
        // mark.
        if (playing) {
            AudioPlaybackManager.getInstance().stopAudio();
            return;
        }
        // playAudio stops any other clip first, and the view showing that clip hears onStop and
        // resets itself.
        AudioPlaybackManager.getInstance().playAudio(soundData.getUrl(), new AudioPlaybackManager.OnPlayingListener() {
            @Override
            public void onStart() {
                playing = true;
                iconTv.setText(STOP);
            }

            @Override
            public void onStop() {
                // Also called when playback fails or when another clip replaces this one.
                playing = false;
                iconTv.setText(PLAY);
            }

            @Override
            public void onComplete() {
                playing = false;
                iconTv.setText(PLAY);
            }
        });
    }
}
