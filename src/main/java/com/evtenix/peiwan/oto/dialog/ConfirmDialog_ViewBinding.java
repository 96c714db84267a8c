/*
 * Finds ConfirmDialog's views in the source view, stores them in its fields and sends both button
 * clicks to onViewClicked. It does this through DebouncingOnClickListener, which ignores a click
 * that comes too soon after another. unbind undoes every assignment and listener.
 */
package com.evtenix.peiwan.oto.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    private ConfirmDialog target;

    private View btnLeftView;
    private View btnRightView;

    @UiThread
    public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the quoted field if the id is missing
        // from the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        // Kept so unbind can remove the listener; the field on target is cleared separately.
        btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
        btnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmDialog target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.line1 = null;
        target.line2 = null;

        // Removing the listeners stops the buttons from holding the dialog after unbinding.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;
    }
}
