package com.evtenix.peiwan.audiorecord.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short tips of the audio recording screens.
 */
public class PaoPaoTips {

    public static void showDefault(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
