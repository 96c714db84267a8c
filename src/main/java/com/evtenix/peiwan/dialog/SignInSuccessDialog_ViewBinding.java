/*
 * Binds SignInSuccessDialog's two text views and attaches a debounced listener to the confirm view
 * that calls the dialog's onClick. unbind nulls the fields, detaches the listener and throws if
 * called a second time.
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

public class SignInSuccessDialog_ViewBinding implements Unbinder {
    private SignInSuccessDialog target;
    private View view7f0901b3;

    @UiThread
    public SignInSuccessDialog_ViewBinding(SignInSuccessDialog dialog) {
        // Searches the decor view, so the dialog's layout must already be set.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public SignInSuccessDialog_ViewBinding(final SignInSuccessDialog target, View source) {
        this.target = target;

        View view;
        target.giftTypeTv = Utils.findRequiredViewAsType(source, R.id.gift_money_type_tv, "field 'giftTypeTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.gift_money_tv, "field 'moneyTv'", TextView.class);
        // Confirm has no field in the dialog, so only view7f0901b3 keeps it, for unbind.
        view = Utils.findRequiredView(source, R.id.confim_text_tv, "method 'onClick'");
        view7f0901b3 = view;
        // Taps that arrive before the debouncer re-enables itself are ignored, so one burst of
        // taps requests dismiss once.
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
        SignInSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftTypeTv = null;
        target.moneyTv = null;

        view7f0901b3.setOnClickListener(null);
        view7f0901b3 = null;
    }
}
