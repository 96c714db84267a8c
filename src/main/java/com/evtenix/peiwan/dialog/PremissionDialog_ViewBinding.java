/*
 * Binds PremissionDialog's title text into the dialog's titleTv field. It also routes clicks on
 * the open-settings view to the dialog's onClick. unbind clears the field and the listener, and
 * throws if it is called twice.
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

public class PremissionDialog_ViewBinding implements Unbinder {
    private PremissionDialog target;

    /**
     * Holds the open-settings view so unbind can detach its listener; that view has no field in
     * the dialog.
     */
    private View view7f090539;

    @UiThread
    public PremissionDialog_ViewBinding(PremissionDialog target) {
        // Searches the dialog window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PremissionDialog_ViewBinding(final PremissionDialog target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.premission_title_tv, "field 'titleTv'", TextView.class);
        // This view is bound only for its click handler, so its reference is kept here rather than
        // in the dialog.
        view = Utils.findRequiredView(source, R.id.to_open_premission_tv, "method 'onClick'");
        view7f090539 = view;
        // Debounced, so a double tap opens the settings page once.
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
        PremissionDialog target = this.target;
        // A binding can be cleared only once; a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;

        // Detaching the listener stops clicks from reaching the dialog after unbind.
        view7f090539.setOnClickListener(null);
        view7f090539 = null;
    }
}
