/*
 * Connects the wait activity's status text view and video view to the views in the given root
 * after the base binding has run. unbind sets both fields back to null and then lets the base
 * class unbind its own views.
 */
package com.evtenix.peiwan.videoline;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class VideoLineCallWaitActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VideoLineCallWaitActivity target;

    @UiThread
    public VideoLineCallWaitActivity_ViewBinding(VideoLineCallWaitActivity target) {
        // This shorter form binds against the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoLineCallWaitActivity_ViewBinding(VideoLineCallWaitActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both views must exist in the layout with these types, and the lookup fails with the
        // field name in its message if either is missing.
        target.call_player_msg = Utils.findRequiredViewAsType(source, R.id.call_player_msg, "field 'call_player_msg'", TextView.class);
        target.tx_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tx_video'", TXCloudVideoView.class);
    }

    @Override
    public void unbind() {
        VideoLineCallWaitActivity target = this.target;
        // target is set to null on the first unbind, so a second unbind throws. The fields are
        // cleared before the base unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.call_player_msg = null;
        target.tx_video = null;

        super.unbind();
    }
}
