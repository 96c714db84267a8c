/*
 * Binds the views and click handlers of PushDynamicActivity from its layout and clears them again.
 * The constructor looks up each required view by id. It assigns five of them to the activity's
 * fields and wires five click areas to the activity's onClick through a debouncing listener, which
 * ignores rapid repeat taps. The click views are kept in fields so that unbind can detach them
 * later.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;
import com.evtenix.peiwan.utils.ContactEditText;

public class PushDynamicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PushDynamicActivity target;

  private View rlInputView;

  private View tvPushView;

  private View tvCancelView;

  private View locationRlView;

  private View atRlView;

  @UiThread
  public PushDynamicActivity_ViewBinding(PushDynamicActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushDynamicActivity_ViewBinding(final PushDynamicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", ContactEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.push_dynamic_location_tv, "field 'location'", TextView.class);
    target.dynamicAtTv = Utils.findRequiredViewAsType(source, R.id.push_dynamic_at_tv, "field 'dynamicAtTv'", TextView.class);
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    view = Utils.findRequiredView(source, R.id.rl_input, "method 'onClick'");
    rlInputView = view;
    // Every click area forwards to the one onClick method, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onClick'");
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_dynamic_location_rl, "method 'onClick'");
    locationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_dynamic_at_rl, "method 'onClick'");
    atRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May run only once, because a second call finds target null and throws. It nulls the activity's
   * fields and removes the click listeners, so the views no longer reference the activity through
   * them.
   */
  @Override
  public void unbind() {
    PushDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.recyclerView = null;
    target.location = null;
    target.dynamicAtTv = null;
    target.title = null;

    rlInputView.setOnClickListener(null);
    rlInputView = null;
    tvPushView.setOnClickListener(null);
    tvPushView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    locationRlView.setOnClickListener(null);
    locationRlView = null;
    atRlView.setOnClickListener(null);
    atRlView = null;

    super.unbind();
  }
}
