/*
 * Binds the video-line screen's views into fields of the target activity and wires two of them to
 * its click handler. The constructor finds each view by resource id under a root view and assigns
 * it to the matching field, throwing if any view is absent. It then attaches debounced listeners
 * to the say_rl and video_chat_close_iv views that forward to target.onClick. unbind undoes all of
 * this: it nulls every field, detaches both listeners, then lets the base binding clear its own
 * fields. Each instance is meant to be bound once and unbound once.
 */
package com.evtenix.peiwan.videoline;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tillusory.tiui.TiPanelLayout;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;
import com.evtenix.peiwan.widget.GiftAnimationContentView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoLineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoLineActivity target;

  private View sayRlView;

  private View videoChatCloseIvView;

  @UiThread
  public VideoLineActivity_ViewBinding(VideoLineActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole window;
    // the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoLineActivity_ViewBinding(final VideoLineActivity target, View source) {
    // The base class binds its own fields first, against the same root.
    super(target, source);

    // Kept so unbind can null the same fields; a null value also marks the binding as already
    // cleared.
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the quoted field
    // when the id is missing, and fails with that name when the view is not of the given class.
    target.video_chat_small = Utils.findRequiredViewAsType(source, R.id.video_chat_small, "field 'video_chat_small'", FrameLayout.class);
    target.smallVideoViewBac = Utils.findRequiredViewAsType(source, R.id.video_chat_small_bac, "field 'smallVideoViewBac'", FrameLayout.class);
    target.fl_video_chat_big = Utils.findRequiredViewAsType(source, R.id.video_chat_big, "field 'fl_video_chat_big'", FrameLayout.class);
    target.flBigVideoViewBac = Utils.findRequiredViewAsType(source, R.id.video_chat_big_bac, "field 'flBigVideoViewBac'", FrameLayout.class);
    target.ivCloseVideo = Utils.findRequiredViewAsType(source, R.id.close_video_chat, "field 'ivCloseVideo'", ImageView.class);
    target.ivCutCamera = Utils.findRequiredViewAsType(source, R.id.videochat_switch, "field 'ivCutCamera'", ImageView.class);
    target.ivIsSoundOut = Utils.findRequiredViewAsType(source, R.id.videochat_voice, "field 'ivIsSoundOut'", ImageView.class);
    target.ivVideoGift = Utils.findRequiredViewAsType(source, R.id.videochat_gift, "field 'ivVideoGift'", ImageView.class);
    target.mGiftAnimationContentView = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'mGiftAnimationContentView'", GiftAnimationContentView.class);
    target.tv_chat_unit_price = Utils.findRequiredViewAsType(source, R.id.videochat_unit_price, "field 'tv_chat_unit_price'", TextView.class);
    target.videoChatTimer = Utils.findRequiredViewAsType(source, R.id.videochat_timer, "field 'videoChatTimer'", TextView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.this_player_img, "field 'ivHeadImage'", CircleImageView.class);
    target.tvPlayerNumber = Utils.findRequiredViewAsType(source, R.id.this_player_number, "field 'tvPlayerNumber'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.this_player_name, "field 'tvNickName'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.this_player_loveme, "field 'tv_follow'", TextView.class);
    target.tv_time_info = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'tv_time_info'", TextView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.tv_userCoin = Utils.findRequiredViewAsType(source, R.id.user_coin, "field 'tv_userCoin'", TextView.class);
    target.rvGiftInfoRv = Utils.findRequiredViewAsType(source, R.id.lv_live_room, "field 'rvGiftInfoRv'", RecyclerView.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
    target.iv_open_beauty = Utils.findRequiredViewAsType(source, R.id.iv_open_beauty, "field 'iv_open_beauty'", ImageView.class);
    target.tl_view = Utils.findRequiredViewAsType(source, R.id.tl_view, "field 'tl_view'", TiPanelLayout.class);
    // Bound as a plain View, so no type check applies to top_holder.
    target.top = Utils.findRequiredView(source, R.id.top_holder, "field 'top'");
    // The description names the handler, for the error raised if say_rl is missing.
    view = Utils.findRequiredView(source, R.id.say_rl, "method 'onClick'");
    // Stored only so unbind can detach this listener later.
    sayRlView = view;
    // DebouncingOnClickListener ignores repeat clicks until it is re-enabled on the next
    // main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bound views call the same onClick, which has to tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_chat_close_iv, "method 'onClick'");
    videoChatCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoLineActivity target = this.target;
    // A second unbind fails here instead of setting fields on an activity that no longer holds its
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any repeat call hits the check above.
    this.target = null;

    target.video_chat_small = null;
    target.smallVideoViewBac = null;
    target.fl_video_chat_big = null;
    target.flBigVideoViewBac = null;
    target.ivCloseVideo = null;
    target.ivCutCamera = null;
    target.ivIsSoundOut = null;
    target.ivVideoGift = null;
    target.mGiftAnimationContentView = null;
    target.tv_chat_unit_price = null;
    target.videoChatTimer = null;
    target.ivHeadImage = null;
    target.tvPlayerNumber = null;
    target.tvNickName = null;
    target.tv_follow = null;
    target.tv_time_info = null;
    target.tv_reward = null;
    target.tv_userCoin = null;
    target.rvGiftInfoRv = null;
    target.root_view = null;
    target.iv_open_beauty = null;
    target.tl_view = null;
    target.top = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable.
    sayRlView.setOnClickListener(null);
    sayRlView = null;
    videoChatCloseIvView.setOnClickListener(null);
    videoChatCloseIvView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
