/*
 * Attaches UserRuleDialog to its layout. It fills dialogRulesTv and sets debounced listeners on
 * the disagree and agree views, each forwarding to the dialog's onClick. The two button views are
 * kept only in view7f090204 and view7f090203, so that unbind can remove their listeners.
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

public class UserRuleDialog_ViewBinding implements Unbinder {
    private UserRuleDialog target;
    private View view7f090204;

    private View view7f090203;

    @UiThread
    public UserRuleDialog_ViewBinding(UserRuleDialog dialog) {
        // The decor view is searched, so the dialog must have set its content view before binding.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public UserRuleDialog_ViewBinding(final UserRuleDialog target, View source) {
        this.target = target;

        View view;
        target.dialogRulesTv = Utils.findRequiredViewAsType(source, R.id.dialog_rules_tv, "field 'dialogRulesTv'", TextView.class);
        // Throws with the given description if the layout lacks the disagree view.
        view = Utils.findRequiredView(source, R.id.dialog_rules_disagree, "method 'onClick'");
        view7f090204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_rules_agree, "method 'onClick'");
        view7f090203 = view;
        // Debouncing ignores a second tap that lands before the listener re-enables itself, so a
        // double tap triggers the agree callback once.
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
        UserRuleDialog target = this.target;
        // Only the first unbind succeeds; later calls throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogRulesTv = null;

        view7f090204.setOnClickListener(null);
        view7f090204 = null;
        view7f090203.setOnClickListener(null);
        view7f090203 = null;
    }
}
