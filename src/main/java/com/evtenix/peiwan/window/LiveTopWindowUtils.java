/*
 * Shows a 90×160 dp overlay at the top end of the screen, 80 dp down, that renders the other
 * side's video through the shared RTC engine. A tap removes the overlay and starts the call
 * activity with the uid, the call data and a flag marking entry from the small window. At most one
 * overlay exists, because the static windowManager and windowView pair holds it, init removes any
 * earlier one first, and destoryWindow clears both fields.
 */
package com.evtenix.peiwan.window;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.modle.UserChatData;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.evtenix.peiwan.videoline.VideoLineActivity;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * The small window of a video call shown over other screens while the call goes on: it shows the
 * other side's video, and a tap on it opens the call screen again.
 */
public class LiveTopWindowUtils {

    private static WindowManager windowManager;
    private static View windowView;

    /**
     * Shows the window for the call with chatData; videoUid is the other side's RTC uid.
     */
    public static void init(CuckooApplication application, VideoLineActivity activity, final UserChatData chatData,
                            final int videoUid, boolean isFree) {
        // Detaches the overlay of an earlier call before the static fields are overwritten, so it
        // is not left on screen.
        destoryWindow();
        final Context context = application.getApplicationContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        FrameLayout layout = new FrameLayout(context);
        SurfaceView surfaceView = RtcEngine.CreateRendererView(context);
        // Puts the video surface above other surfaces in the same window so the remote picture is
        // not hidden.
        surfaceView.setZOrderMediaOverlay(true);
        layout.addView(surfaceView);
        RtcManager.getRtcEngine().setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, videoUid));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removed before the activity starts, so the video is not shown in two places at
                // once.
                destoryWindow();
                Intent intent = new Intent(context, VideoLineActivity.class);
                intent.putExtra(VideoLineActivity.SMALL_WINDOW_IN, true);
                intent.putExtra(VideoLineActivity.VIDEO_UID, videoUid);
                intent.putExtra(VideoLineActivity.CALL_USER_DATA, chatData);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Android O and later accept only TYPE_APPLICATION_OVERLAY for windows over other apps;
        // older versions use TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Without focus, keys and text input still reach whatever is underneath, while taps on the
        // overlay itself still work.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.TOP | Gravity.END;
        params.width = ConvertUtils.dp2px(90);
        params.height = ConvertUtils.dp2px(160);
        params.y = ConvertUtils.dp2px(80);
        windowManager.addView(layout, params);
        windowView = layout;
    }

    /**
     * Removes the window, if it is shown.
     */
    public static void destoryWindow() {
        // Both fields are cleared even when nothing was shown, so calling this twice is harmless.
        if (windowManager != null && windowView != null) {
            windowManager.removeView(windowView);
        }
        windowView = null;
        windowManager = null;
    }
}
