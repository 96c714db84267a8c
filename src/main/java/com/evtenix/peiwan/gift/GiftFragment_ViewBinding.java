/*
 * Looks up the fragment's pager and its dot container in the inflated view and assigns them to the
 * fragment's fields. unbind clears both fields and throws if it is called a second time.
 */
package com.evtenix.peiwan.gift;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class GiftFragment_ViewBinding implements Unbinder {
    private GiftFragment target;

    @UiThread
    public GiftFragment_ViewBinding(GiftFragment target, View source) {
        this.target = target;

        // The required lookups throw when a view is missing or has the wrong type, so the fragment
        // never sees these fields as null while bound.
        target.giftViewPager = Utils.findRequiredViewAsType(source, R.id.gift_viewpager_vp, "field 'giftViewPager'", ViewPager.class);
        target.giftPoints = Utils.findRequiredViewAsType(source, R.id.gift_points, "field 'giftPoints'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftFragment target = this.target;
        // The target is nulled before the fields, so a repeated unbind is caught by this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftViewPager = null;
        target.giftPoints = null;
    }
}
