/*
 * Binds MoreContantsActivity's top bar field from its layout and nulls it on unbind.
 */
package com.evtenix.peiwan.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class MoreContantsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MoreContantsActivity target;

    @UiThread
    public MoreContantsActivity_ViewBinding(MoreContantsActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreContantsActivity_ViewBinding(MoreContantsActivity target, View source) {
        super(target, source);

        this.target = target;

        // The field description appears in the error if qmui_top_bar is missing or is not a
        // QMUITopBar.
        target.qmuiTopBar  = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);

    }

    @Override
    public void unbind() {
        MoreContantsActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiTopBar = null;

        super.unbind();
    }
}
