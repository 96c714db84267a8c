package com.evtenix.peiwan.map;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

/**
 * Binds MapPoiActivity's views and sends clicks on the back, cancel and confirm views to
 * target.onClick, so one handler must tell them apart by view id.
 */
public class MapPoiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MapPoiActivity target;

  private View backRlView;

  private View cancelTvView;

  private View cinfimTvView;

  @UiThread
  public MapPoiActivity_ViewBinding(MapPoiActivity target) {
    // With no root given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapPoiActivity_ViewBinding(final MapPoiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchPoiEt = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'searchPoiEt'", EditText.class);
    target.nearLocationRv = Utils.findRequiredViewAsType(source, R.id.map_poi_rv, "field 'nearLocationRv'", RecyclerView.class);
    target.poiLl = Utils.findRequiredViewAsType(source, R.id.bottom_poi_ll, "field 'poiLl'", LinearLayout.class);
    target.editLl = Utils.findRequiredViewAsType(source, R.id.map_poi_edit_ll, "field 'editLl'", RelativeLayout.class);
    target.mapViewRl = Utils.findRequiredViewAsType(source, R.id.map_view_rl, "field 'mapViewRl'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.map_poi_back_ll, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.map_poi_back_ll, "field 'backRl'", RelativeLayout.class);
    // The view is kept so that unbind can detach its listener even after the field on target is
    // cleared.
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cancel_tv and cinfim_tv get click handlers but no field on target; only these view
    // references hold them.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cinfim_tv, "method 'onClick'");
    cinfimTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapPoiActivity target = this.target;
    // Binding can be cleared only once, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPoiEt = null;
    target.nearLocationRv = null;
    target.poiLl = null;
    target.editLl = null;
    target.mapViewRl = null;
    target.backRl = null;

    // Listeners are removed before the references are dropped, so later clicks no longer reach the
    // activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    cinfimTvView.setOnClickListener(null);
    cinfimTvView = null;

    // The base bindings are cleared after this class's own bindings.
    super.unbind();
  }
}
