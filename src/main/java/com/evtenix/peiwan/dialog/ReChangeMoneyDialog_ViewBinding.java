/*
 * Wires ReChangeMoneyDialog to its layout. It fills payWayRv and attaches debounced click
 * listeners to the submit and close views; both forward to the dialog's onClick, which tells them
 * apart by view id. unbind clears the field and both listeners and may be called only once.
 */
package com.evtenix.peiwan.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class ReChangeMoneyDialog_ViewBinding implements Unbinder {
    private ReChangeMoneyDialog target;

    private View view7f090633;
    private View view7f090630;

    @UiThread
    public ReChangeMoneyDialog_ViewBinding(ReChangeMoneyDialog target) {
        // Uses the window's decor view as the search root, which requires the content view to be
        // set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReChangeMoneyDialog_ViewBinding(final ReChangeMoneyDialog target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if the id is missing or the view is not a
        // RecyclerView.
        target.payWayRv = Utils.findRequiredViewAsType(source, R.id.rechange_money_payway_rv, "field 'payWayRv'", RecyclerView.class);
        // The submit view has no field in the dialog, so it is kept only in view7f090633 for
        // unbind to detach its listener.
        view = Utils.findRequiredView(source, R.id.rechange_money_submit_tv, "method 'onClick'");
        view7f090633 = view;
        // Debouncing drops a second tap that arrives before the listener re-enables itself, so
        // submit cannot report twice in one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rechange_money_close_iv, "method 'onClick'");
        view7f090630 = view;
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
        ReChangeMoneyDialog target = this.target;
        // A repeated unbind throws before any listener view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payWayRv = null;

        // Detaching both listeners drops the anonymous listeners' references to the dialog.
        view7f090633.setOnClickListener(null);
        view7f090633 = null;
        view7f090630.setOnClickListener(null);
        view7f090630 = null;
    }
}
