/*
 * Wires a HomeVideoRecyclerFragment to its layout views. The constructor looks up four required
 * views in the source view and stores them in the fragment's fields. It then puts a debouncing
 * click listener on the permission text view that forwards clicks to the fragment's onClick.
 * unbind reverses this only once, clearing those fields and the listener.
 */
package com.evtenix.peiwan.homevideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.evtenix.peiwan.widget.GiftAnimationContentView;

public class HomeVideoRecyclerFragment_ViewBinding implements Unbinder {
  private HomeVideoRecyclerFragment target;

  /**
   * The binding holds its own reference to the permission view so unbind can remove the click
   * listener it set there.
   */
  private View permissionTvView;

  @UiThread
  public HomeVideoRecyclerFragment_ViewBinding(final HomeVideoRecyclerFragment target,
      View source) {
    this.target = target;

    View view;
    target.permissionLl = Utils.findRequiredViewAsType(source, R.id.permission_ll, "field 'permissionLl'", LinearLayout.class);
    target.permissionHintTv = Utils.findRequiredViewAsType(source, R.id.permission_hint, "field 'permissionHintTv'", TextView.class);
    target.ll_gift_content = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'll_gift_content'", GiftAnimationContentView.class);
    target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", VoiceRoomSvgaView.class);
    view = Utils.findRequiredView(source, R.id.permission_tv, "method 'onClick'");
    permissionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoRecyclerFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once instead of touching
    // views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permissionLl = null;
    target.permissionHintTv = null;
    target.ll_gift_content = null;
    target.svga_view = null;

    permissionTvView.setOnClickListener(null);
    permissionTvView = null;
  }
}
