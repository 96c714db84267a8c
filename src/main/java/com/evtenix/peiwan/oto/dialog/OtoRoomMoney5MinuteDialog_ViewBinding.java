/*
 * Finds OtoRoomMoney5MinuteDialog's title, content and two buttons in the source view and stores
 * them in its fields. Both button clicks go through DebouncingOnClickListener to onViewClicked.
 * unbind clears the fields and listeners, and it throws if called twice.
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

public class OtoRoomMoney5MinuteDialog_ViewBinding implements Unbinder {
    private OtoRoomMoney5MinuteDialog target;

    private View btnLeftView;
    private View btnRightView;

    @UiThread
    public OtoRoomMoney5MinuteDialog_ViewBinding(final OtoRoomMoney5MinuteDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // One lookup serves both the btnLeft field and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        // Kept so unbind can remove this listener.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be nulled first while the dialog's view fields are still
        // cleared below.
        OtoRoomMoney5MinuteDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.btnLeft = null;
        target.btnRight = null;

        // Removing the listeners stops the buttons from holding the dialog after unbinding.
        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;
    }
}
