/*
 * Binds MatchFailedDialog's OK button click to onViewClicked through a debouncing listener, with
 * no view fields to fill. unbind clears the target and the listener.
 */
package com.evtenix.peiwan.oto.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class MatchFailedDialog_ViewBinding implements Unbinder {
    private MatchFailedDialog target;

    private View btnOkView;

    @UiThread
    public MatchFailedDialog_ViewBinding(final MatchFailedDialog target, View source) {
        this.target = target;

        View view;
        // The quoted text names the method in the error thrown if btn_ok is missing.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Drops the listener so the button no longer refers to the dialog.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
