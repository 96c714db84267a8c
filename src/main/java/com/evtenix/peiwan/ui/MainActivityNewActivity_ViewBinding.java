/*
 * Looks up the three views that MainActivityNewActivity declares with @BindView, assigns them to
 * its fields, and sets them back to null on unbind.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;
import com.evtenix.peiwan.widget.MainBottomTab;

public class MainActivityNewActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MainActivityNewActivity target;

    @UiThread
    public MainActivityNewActivity_ViewBinding(MainActivityNewActivity target) {
        // With no explicit root, the window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivityNewActivity_ViewBinding(MainActivityNewActivity target, View source) {
        super(target, source);

        this.target = target;

        // The quoted field description is what appears in the error if the ID is missing or the
        // view has a different type.
        target.rlView  = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MainBottomTab.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);

    }

    @Override
    public void unbind() {
        MainActivityNewActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlView = null;
        target.tab = null;
        target.vp = null;

        super.unbind();
    }
}
