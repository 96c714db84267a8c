/*
 * Binds InsufficientBalanceDialog's image, price text and confirm text from the given root into
 * the dialog's fields. The confirm view also gets a click listener that forwards to the dialog's
 * onClick. unbind clears the three fields and that listener, and throws if it is called twice.
 */
package com.evtenix.peiwan.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class InsufficientBalanceDialog_ViewBinding implements Unbinder {
    private InsufficientBalanceDialog target;

    /**
     * Holds the confirm view so unbind can detach its listener after the field is cleared.
     */
    private View view7f090412;

    @UiThread
    public InsufficientBalanceDialog_ViewBinding(InsufficientBalanceDialog target) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsufficientBalanceDialog_ViewBinding(final InsufficientBalanceDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or a view that is not the requested type makes the lookup throw, so a
        // layout change surfaces at bind time.
        target.topImgIv = Utils.findRequiredViewAsType(source, R.id.content_text_tv, "field 'topImgIv'", ImageView.class);
        target.chatPriceTv = Utils.findRequiredViewAsType(source, R.id.chat_price_tv, "field 'chatPriceTv'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.confim_text_tv, "field 'confimTv' and method 'onClick'");
        target.confimTv = Utils.castView(view, R.id.confim_text_tv, "field 'confimTv'", TextView.class);
        view7f090412 = view;
        // Debounced, so rapid repeated taps start the recharge flow once.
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
        InsufficientBalanceDialog target = this.target;
        // A binding can be cleared only once; the second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topImgIv = null;
        target.chatPriceTv = null;
        target.confimTv = null;

        // Removing the listener stops clicks from reaching a dialog whose fields are now null.
        view7f090412.setOnClickListener(null);
        view7f090412 = null;
    }
}
