/*
 * A fixed-height, centred text view in the hint colour that fills the place of an empty play list
 * and opens the song picker screen when tapped.
 */
package com.evtenix.peiwan.ui.live.view;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.ui.live.music.MusicSelectActivity;
import com.evtenix.peiwan.utils.BGViewUtil;

/**
 * What the music play list shows while it is empty; tapping it adds local songs.
 */
public class MusicPlayListEmptyView extends TextView {

    public MusicPlayListEmptyView(Context context) {
        super(context);
        // The height is 160 dp turned into pixels by dp2px, so it scales with screen density,
        // while the width follows the parent.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BGViewUtil.dp2px(160)));
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.w_text_hint));
        setText(R.string.w_music_empty);
        setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), MusicSelectActivity.class)));
    }
}
