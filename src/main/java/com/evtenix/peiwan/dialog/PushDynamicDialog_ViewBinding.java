/*
 * Wires PushDynamicDialog's four option views. The picture, video and delete views are stored in
 * the dialog's fields. All four, including cancel, get a debounced listener that forwards to the
 * dialog's onClick, where the view's id picks the action. References to all four are kept so
 * unbind can detach them. unbind then clears the three fields and throws if it is called twice.
 */
package com.evtenix.peiwan.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class PushDynamicDialog_ViewBinding implements Unbinder {
    private PushDynamicDialog target;

    /**
     * These hold the delete, video, picture and cancel views in that order, matching the bind
     * order below.
     */
    private View view7f090317;
    private View view7f09031b;
    private View view7f090319;
    private View view7f090316;

    @UiThread
    public PushDynamicDialog_ViewBinding(PushDynamicDialog target) {
        // Searches the dialog window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushDynamicDialog_ViewBinding(final PushDynamicDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener; castView then checks that the view is
        // a TextView.
        view = Utils.findRequiredView(source, R.id.push_dynamic_delete_tv, "field 'deleteImgTv' and method 'onClick'");
        target.deleteImgTv = Utils.castView(view, R.id.push_dynamic_delete_tv, "field 'deleteImgTv'", TextView.class);
        view7f090317 = view;
        // Debounced, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.push_dynamic_video_tv, "field 'pushVideoTv' and method 'onClick'");
        target.pushVideoTv = Utils.castView(view, R.id.push_dynamic_video_tv, "field 'pushVideoTv'", TextView.class);
        view7f09031b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.push_dynamic_picture_tv, "field 'pushImgTv' and method 'onClick'");
        target.pushImgTv = Utils.castView(view, R.id.push_dynamic_picture_tv, "field 'pushImgTv'", TextView.class);
        view7f090319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancel gets a listener but no field, so only this binding holds its reference.
        view = Utils.findRequiredView(source, R.id.push_dynamic_cancel_tv, "method 'onClick'");
        view7f090316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PushDynamicDialog target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deleteImgTv = null;
        target.pushVideoTv = null;
        target.pushImgTv = null;

        // Each listener is removed before its reference is dropped, so no option can reach the
        // dialog after unbind.
        view7f090317.setOnClickListener(null);
        view7f090317 = null;
        view7f09031b.setOnClickListener(null);
        view7f09031b = null;
        view7f090319.setOnClickListener(null);
        view7f090319 = null;
        view7f090316.setOnClickListener(null);
        view7f090316 = null;
    }
}
