package com.tencent.tim.uikit.component.face;

import android.widget.TextView;

/**
 * Shows message text. The app configures no emoji images (its CustomFaceConfig is empty), so
 * emoji codes stay as the text that was sent, whether or not it is being typed.
 */
public class FaceManager {

    public static void handlerEmojiText(TextView textView, String content, boolean typing) {
        textView.setText(content == null ? "" : content);
    }
}
