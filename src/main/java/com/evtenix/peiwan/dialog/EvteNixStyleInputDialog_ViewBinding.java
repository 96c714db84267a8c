/*
 * Connects EvteNixStyleInputDialog to its layout. ButterKnife.bind on the dialog creates this
 * binder, which fills confimTv, titleTv and inputEt and routes confirm taps to the dialog's
 * onClick. unbind undoes this and can succeed only once per binder.
 */
package com.evtenix.peiwan.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class EvteNixStyleInputDialog_ViewBinding implements Unbinder {
    private EvteNixStyleInputDialog target;
    private View view7f0901b3;

    @UiThread
    public EvteNixStyleInputDialog_ViewBinding(EvteNixStyleInputDialog dialog) {
        // The one-argument form searches the dialog window's decor view, so setContentView must
        // already have run.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public EvteNixStyleInputDialog_ViewBinding(final EvteNixStyleInputDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description string in its message when the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.confim_text_tv, "field 'confimTv' and method 'onClick'");
        target.confimTv = Utils.castView(view, R.id.confim_text_tv, "field 'confimTv'", TextView.class);
        view7f0901b3 = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
        // quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTv=Utils.findRequiredViewAsType(source, R.id.content_tip_text_tv, "field 'titleTv'", TextView.class);
        target.inputEt=Utils.findRequiredViewAsType(source, R.id.content_input_et, "field 'inputEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvteNixStyleInputDialog target = this.target;
        // A second unbind throws here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confimTv = null;
        target.titleTv = null;
        target.inputEt = null;

        // Removing the listener releases the anonymous listener's reference to the dialog.
        view7f0901b3.setOnClickListener(null);
        view7f0901b3 = null;
    }
}
