/*
 * Binds ToBlackDialog's five text views and attaches debounced click listeners to the cancel and
 * confirm views. Both listeners forward to the dialog's onClick, which picks the callback by view
 * id. The cancel and confirm views are also kept in view7f090125 and view7f0901b3, so that unbind
 * can detach their listeners after nulling the five fields.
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

public class ToBlackDialog_ViewBinding implements Unbinder {
    private ToBlackDialog target;
    private View view7f090125;
    private View view7f0901b3;

    @UiThread
    public ToBlackDialog_ViewBinding(ToBlackDialog dialog) {
        // Searches the dialog window's decor view, which holds views only once setContentView has
        // run.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public ToBlackDialog_ViewBinding(final ToBlackDialog target, View source) {
        this.target = target;

        View view;
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_text_tv, "field 'contentTv'", TextView.class);
        // findRequiredView and castView return the same object for the field and the click target;
        // castView throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.cancel_text_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(view, R.id.cancel_text_tv, "field 'cancelTv'", TextView.class);
        view7f090125 = view;
        // Debouncing ignores a second tap that lands before the listener re-enables itself, so one
        // button cannot fire its callback twice in a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confim_text_tv, "field 'confimTv' and method 'onClick'");
        target.confimTv = Utils.castView(view, R.id.confim_text_tv, "field 'confimTv'", TextView.class);
        view7f0901b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Optional tip and small-note views are still required ids here, so the layout must
        // contain them even when they are hidden.
        target.tipTv =Utils.findRequiredViewAsType(source, R.id.content_tip_text_tv, "field 'tipTv'", TextView.class);
        target.comtentSmallTv =Utils.findRequiredViewAsType(source, R.id.content_small_text_tv, "field 'comtentSmallTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToBlackDialog target = this.target;
        // A second call throws here, before any cleared listener view is used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;
        target.cancelTv = null;
        target.confimTv = null;
        target.tipTv = null;
        target.comtentSmallTv = null;

        // Detaching both listeners drops their references to the dialog.
        view7f090125.setOnClickListener(null);
        view7f090125 = null;
        view7f0901b3.setOnClickListener(null);
        view7f0901b3 = null;
    }
}
