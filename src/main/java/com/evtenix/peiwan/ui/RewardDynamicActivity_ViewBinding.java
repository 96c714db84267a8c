/*
 * Binds RewardDynamicActivity's views under source to its fields and sends clicks on seven views
 * to target.onViewClicked. Each clickable view is also kept in a view_ field so unbind can remove
 * its listener. Views that only fill a field are looked up and cast in one call. unbind clears the
 * seventeen activity fields, detaches the seven listeners and then calls the base unbind, in that
 * order.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;
import com.evtenix.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.stx.xhb.xbanner.XBanner;

public class RewardDynamicActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; unbind uses this to refuse a second call.
   */
  private RewardDynamicActivity target;

  /**
   * There is one field per view with a listener. All seven views call the same onViewClicked, so
   * that handler must tell them apart by the clicked view's id.
   */
  private View view_spot_iv;

  private View view_reward_num_ll;

  private View view_reward_back_iv;

  private View view_portrait_iv;

  private View view_reward_islike_iv;

  private View view_reward_more_rl;

  private View view_item_tv_chat;

  @UiThread
  public RewardDynamicActivity_ViewBinding(RewardDynamicActivity target) {
    // The decor view as root makes the whole window searchable by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardDynamicActivity_ViewBinding(final RewardDynamicActivity target, View source) {
    // The base class binds its views before any of this class's lookups.
    super(target, source);

    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast, stored and given the
    // listener. The description names both uses, so a missing view's exception points at each of
    // them.
    view = Utils.findRequiredView(source, R.id.item_tv_chat, "field 'chatWithTv' and method 'onViewClicked'");
    target.chatWithTv = Utils.castView(view, R.id.item_tv_chat, "field 'chatWithTv'", TextView.class);
    view_item_tv_chat = view;
    // Debouncing ignores a tap that comes before the listener's posted reset runs, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-TextView types such as XBanner, RelativeLayout, RecyclerView and VoiceRoomSvgaView are
    // bound the same way. The lookup throws if the layout holds a different class under that id.
    target.rewardBanner = Utils.findRequiredViewAsType(source, R.id.reward_img_banner, "field 'rewardBanner'", XBanner.class);
    target.rewardImgRl = Utils.findRequiredViewAsType(source, R.id.reward_video_img_rl, "field 'rewardImgRl'", RelativeLayout.class);
    target.videoPlayerIv = Utils.findRequiredViewAsType(source, R.id.reward_video_play_img, "field 'videoPlayerIv'", ImageView.class);
    target.rewardNumTv = Utils.findRequiredViewAsType(source, R.id.reward_number_tv, "field 'rewardNumTv'", TextView.class);
    // The field name does not follow the id here. front_tv is what feeds rewardImgIndTv, so the
    // layout id must stay as it is.
    target.rewardImgIndTv = Utils.findRequiredViewAsType(source, R.id.front_tv, "field 'rewardImgIndTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.portrait_iv, "field 'rewardHeadIv' and method 'onViewClicked'");
    target.rewardHeadIv = Utils.castView(view, R.id.portrait_iv, "field 'rewardHeadIv'", ImageView.class);
    view_portrait_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rewardNickNameTv = Utils.findRequiredViewAsType(source, R.id.reward_nickname_tv, "field 'rewardNickNameTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'timeTv'", TextView.class);
    target.rewardContentTv = Utils.findRequiredViewAsType(source, R.id.reward_content_tv, "field 'rewardContentTv'", TextView.class);
    target.rewardNumIv = Utils.findRequiredViewAsType(source, R.id.reward_num_iv, "field 'rewardNumIv'", ImageView.class);
    target.rewardNumBtv = Utils.findRequiredViewAsType(source, R.id.reward_num_tv, "field 'rewardNumBtv'", TextView.class);
    target.rewardPropleRv = Utils.findRequiredViewAsType(source, R.id.reword_prople_rv, "field 'rewardPropleRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reward_islike_iv, "field 'rewardIsLikeIv' and method 'onViewClicked'");
    target.rewardIsLikeIv = Utils.castView(view, R.id.reward_islike_iv, "field 'rewardIsLikeIv'", ImageView.class);
    view_reward_islike_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rewardIsLikeNumTv = Utils.findRequiredViewAsType(source, R.id.reward_islike_num_tv, "field 'rewardIsLikeNumTv'", TextView.class);
    target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", VoiceRoomSvgaView.class);
    // spot_iv, reward_num_ll, reward_back_iv and reward_more_rl only take clicks, so the activity
    // has no field for them.
    view = Utils.findRequiredView(source, R.id.spot_iv, "method 'onViewClicked'");
    view_spot_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward_num_ll, "method 'onViewClicked'");
    view_reward_num_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward_back_iv, "method 'onViewClicked'");
    view_reward_back_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward_more_rl, "method 'onViewClicked'");
    view_reward_more_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardDynamicActivity target = this.target;
    // Throws if bindings were already cleared, so the fields are never nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the released views be collected while the activity object lives on.
    target.chatWithTv = null;
    target.rewardBanner = null;
    target.rewardImgRl = null;
    target.videoPlayerIv = null;
    target.rewardNumTv = null;
    target.rewardImgIndTv = null;
    target.rewardHeadIv = null;
    target.rewardNickNameTv = null;
    target.locationTv = null;
    target.timeTv = null;
    target.rewardContentTv = null;
    target.rewardNumIv = null;
    target.rewardNumBtv = null;
    target.rewardPropleRv = null;
    target.rewardIsLikeIv = null;
    target.rewardIsLikeNumTv = null;
    target.svga_view = null;

    // Each listener is removed before its reference is dropped. Without this, a late click would
    // reach onViewClicked with the fields already null.
    view_spot_iv.setOnClickListener(null);
    view_spot_iv = null;
    view_reward_num_ll.setOnClickListener(null);
    view_reward_num_ll = null;
    view_reward_back_iv.setOnClickListener(null);
    view_reward_back_iv = null;
    view_portrait_iv.setOnClickListener(null);
    view_portrait_iv = null;
    view_reward_islike_iv.setOnClickListener(null);
    view_reward_islike_iv = null;
    view_reward_more_rl.setOnClickListener(null);
    view_reward_more_rl = null;
    view_item_tv_chat.setOnClickListener(null);
    view_item_tv_chat = null;

    // The base unbind runs last, after this class's own references are gone.
    super.unbind();
  }
}
