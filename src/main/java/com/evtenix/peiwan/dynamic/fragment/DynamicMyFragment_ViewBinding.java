/*
 * Wires this fragment's views to its fields after the base binding has bound the list views. It
 * routes permission_tv clicks to onClick through a debouncing listener. unbind undoes the fields
 * and the listener, then the base binding, and throws IllegalStateException when called a second
 * time.
 */
package com.evtenix.peiwan.dynamic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseListFragment_ViewBinding;
import com.evtenix.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.evtenix.peiwan.widget.GiftAnimationContentView;

public class DynamicMyFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private DynamicMyFragment target;

  /**
   * Holds the clicked view so unbind can detach its listener.
   */
  private View view7f0905a9;

  @UiThread
  public DynamicMyFragment_ViewBinding(final DynamicMyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each id must exist in the layout with the matching view type, or binding fails at this
    // point.
    target.ll_gift_content = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'll_gift_content'", GiftAnimationContentView.class);
    target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", VoiceRoomSvgaView.class);
    target.permissionLl = Utils.findRequiredViewAsType(source, R.id.permission_ll, "field 'permissionLl'", LinearLayout.class);
    target.permissionHintTv = Utils.findRequiredViewAsType(source, R.id.permission_hint, "field 'permissionHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.permission_tv, "method 'onClick'");
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.ll_gift_content = null;
    target.svga_view = null;
    target.permissionLl = null;
    target.permissionHintTv = null;

    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;

    super.unbind();
  }
}
