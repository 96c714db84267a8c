package com.evtenix.peiwan.audiorecord.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The voice clip of a list row: the same clip view, sized by the row.
 */
public class SmallSoundItemView extends CommonSoundItemView {

    public SmallSoundItemView(Context context) {
        this(context, null);
    }

    public SmallSoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
