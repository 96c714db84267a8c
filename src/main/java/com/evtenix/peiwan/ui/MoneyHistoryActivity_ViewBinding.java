/*
 * Looks up the RecyclerView and SwipeRefreshLayout for MoneyHistoryActivity's @BindView fields,
 * assigns them, and nulls them on unbind.
 */
package com.evtenix.peiwan.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class MoneyHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MoneyHistoryActivity target;

    @UiThread
    public MoneyHistoryActivity_ViewBinding(MoneyHistoryActivity target) {
        // The decor view serves as the lookup root when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyHistoryActivity_ViewBinding(MoneyHistoryActivity target, View source) {
        super(target, source);

        this.target = target;

        // The field description names the field in the error thrown if the ID is missing or has
        // another view type.
        target.moneyHistoryRv  = Utils.findRequiredViewAsType(source, R.id.reward_rank_rv, "field 'moneyHistoryRv'", RecyclerView.class);
        target.mSwRefresh  = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);

    }

    @Override
    public void unbind() {
        MoneyHistoryActivity target = this.target;
        // Because target is set to null first, a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyHistoryRv = null;
        target.mSwRefresh = null;

        super.unbind();
    }
}
