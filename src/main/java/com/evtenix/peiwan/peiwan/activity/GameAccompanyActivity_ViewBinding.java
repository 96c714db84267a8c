/*
 * Wires GameAccompanyActivity's refresh layout, grid, drawer and sort label to its fields, and
 * routes clicks on the sort, sex and filter labels to the activity's onClick. The view references
 * kept here let unbind detach exactly the listeners it attached.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class GameAccompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GameAccompanyActivity target;

  /**
   * Held only so unbind can clear the click listener on these views; sexTvView and filterTvView
   * have no matching activity field.
   */
  private View onlyTvView;
  private View sexTvView;
  private View filterTvView;

  @UiThread
  public GameAccompanyActivity_ViewBinding(GameAccompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameAccompanyActivity_ViewBinding(final GameAccompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.accompanyListRv = Utils.findRequiredViewAsType(source, R.id.accompany_list_rv, "field 'accompanyListRv'", RecyclerView.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    // The sort label is both a field and a click target, so it is found once as a plain view and
    // then cast, giving one lookup for both uses.
    view = Utils.findRequiredView(source, R.id.game_accompany_only_tv, "field 'onlyTv' and method 'onClick'");
    target.onlyTv = Utils.castView(view, R.id.game_accompany_only_tv, "field 'onlyTv'", TextView.class);
    onlyTvView = view;
    // DebouncingOnClickListener swallows rapid repeated taps, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_accompany_sex_tv, "method 'onClick'");
    sexTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_accompany_filter_tv, "method 'onClick'");
    filterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameAccompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwRefresh = null;
    target.accompanyListRv = null;
    target.drawer_layout = null;
    target.onlyTv = null;

    // Listeners are removed before the view references are dropped, because once these fields are
    // null nothing here can reach the views to detach them.
    onlyTvView.setOnClickListener(null);
    onlyTvView = null;
    sexTvView.setOnClickListener(null);
    sexTvView = null;
    filterTvView.setOnClickListener(null);
    filterTvView = null;

    super.unbind();
  }
}
