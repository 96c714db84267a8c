/*
 * Attaches the fragment's five view fields to required, type-checked views found by id in the
 * inflated layout, and clears them again on unbind.
 */
package com.evtenix.peiwan.video.meetvideo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.evtenix.peiwan.video.meetvideo.view.VerticalViewPager;
import com.evtenix.peiwan.widget.GiftAnimationContentView;

public class TikTokVideoFragment_ViewBinding implements Unbinder {

  /**
   * Fragment being bound; set to null by unbind to mark the bindings as cleared.
   */
  private TikTokVideoFragment target;

  @UiThread
  public TikTokVideoFragment_ViewBinding(TikTokVideoFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
    target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", VoiceRoomSvgaView.class);
    target.ll_gift_content = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'll_gift_content'", GiftAnimationContentView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.layoutEmptyLl = Utils.findRequiredViewAsType(source, R.id.layout_empty_rl, "field 'layoutEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TikTokVideoFragment target = this.target;
    // Unbind works once; a second call throws. Afterwards all five view fields of the fragment are
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.svga_view = null;
    target.ll_gift_content = null;
    target.mSwRefresh = null;
    target.layoutEmptyLl = null;
  }
}
