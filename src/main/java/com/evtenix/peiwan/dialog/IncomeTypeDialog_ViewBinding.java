/*
 * Binds an IncomeTypeDialog's views. It finds the list by id inside the given root and stores it
 * in the dialog's incomeTypeRv field. It also finds the close icon and routes its clicks to the
 * dialog's onClick. unbind undoes both steps and can run only once per binding.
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

public class IncomeTypeDialog_ViewBinding implements Unbinder {
    private IncomeTypeDialog target;

    /**
     * Holds the close icon so unbind can remove the listener installed on it.
     */
    private View view7f090257;

    @UiThread
    public IncomeTypeDialog_ViewBinding(IncomeTypeDialog target) {
        // Searches the dialog window's decor view, so the dialog's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeTypeDialog_ViewBinding(final IncomeTypeDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an exception if the id is missing from the layout or the view
        // has the wrong type.
        target.incomeTypeRv = Utils.findRequiredViewAsType(source, R.id.income_type_rv, "field 'incomeTypeRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rechange_money_close_iv, "method 'onClick'");
        view7f090257 = view;
        // The debouncing listener drops a click that arrives right after one already handled, so a
        // double tap reaches onClick once.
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
        IncomeTypeDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the dialog again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.incomeTypeRv = null;

        view7f090257.setOnClickListener(null);
        view7f090257 = null;
    }
}
