/*
 * Binds LiveWebViewDialogFragment's WebView, close view and progress bar from the given root into
 * the fragment's fields. It installs no listeners, since the fragment sets its own close click
 * handler in initView. unbind nulls the three fields and throws if it is called twice.
 */
package com.evtenix.peiwan.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class LiveWebViewDialogFragment_ViewBinding implements Unbinder {
    private LiveWebViewDialogFragment target;

    @UiThread
    public LiveWebViewDialogFragment_ViewBinding(LiveWebViewDialogFragment target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent from the layout, and the typed lookups
        // also throw on a view of the wrong class.
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        target.close_view = Utils.findRequiredView(source, R.id.close_view, "field 'close_view'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveWebViewDialogFragment target = this.target;
        // Clearing target first makes any second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web_view = null;
        target.close_view = null;
        target.mProgressBar = null;
    }
}
