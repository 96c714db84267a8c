/*
 * Connects SettingActivityNew to its layout: it looks up three views into the activity's fields
 * and attaches click listeners to eight rows, each of which forwards the tapped view to the
 * activity's onClick. The references to those eight views are kept so that unbind can detach their
 * listeners and clear the fields, after which the binding cannot be used again. The base binding
 * is set up first in the constructor and released last in unbind.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;

public class SettingActivityNew_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; unbind relies on this to refuse a second call.
   */
  private SettingActivityNew target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View friendLevelRlView;

  private View logoutView;

  private View passengerView;

  private View blackView;

  private View feedback2View;

  private View clearCacheView;

  private View aboutMeView;

  private View versionToUpdateView;

  @UiThread
  public SettingActivityNew_ViewBinding(SettingActivityNew target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivityNew_ViewBinding(final SettingActivityNew target, View source) {
    // The base bindings are created before this class's own lookups.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.setting_item_cache_size_tv, "field 'cacheSizeTv'", TextView.class);
    target.verNameTv = Utils.findRequiredViewAsType(source, R.id.setting_item_ver_name_tv, "field 'verNameTv'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.item_jurisdiction, "field 'friendLevelRl' and method 'onClick'");
    target.friendLevelRl = Utils.castView(view, R.id.item_jurisdiction, "field 'friendLevelRl'", RelativeLayout.class);
    friendLevelRlView = view;
    // DebouncingOnClickListener drops further taps until the main thread has handled the first
    // one, so a double tap on a row does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The other seven rows need no field, only the listener; the view is still kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_passenger, "method 'onClick'");
    passengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sett_black, "method 'onClick'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_feedback_2, "method 'onClick'");
    feedback2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sett_clear_cache, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sett_about_me, "method 'onClick'");
    aboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_to_update, "method 'onClick'");
    versionToUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivityNew target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding already counts as unbound even if a later line throws.
    this.target = null;

    target.cacheSizeTv = null;
    target.verNameTv = null;
    target.friendLevelRl = null;

    // Removing each listener drops the reference it holds to the activity.
    friendLevelRlView.setOnClickListener(null);
    friendLevelRlView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    passengerView.setOnClickListener(null);
    passengerView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    feedback2View.setOnClickListener(null);
    feedback2View = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    aboutMeView.setOnClickListener(null);
    aboutMeView = null;
    versionToUpdateView.setOnClickListener(null);
    versionToUpdateView = null;

    // The base bindings are released last, the reverse of the order in the constructor.
    super.unbind();
  }
}
