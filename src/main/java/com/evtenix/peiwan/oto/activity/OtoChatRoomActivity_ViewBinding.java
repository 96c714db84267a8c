/*
 * Connects the views of OtoChatRoomActivity's layout to the activity. Each required view is looked
 * up by id in a source view and stored in the activity's field where it has one. Fifteen of them
 * also get a click listener that forwards to the activity's single onViewClicked method. The base
 * binding runs first, then this class's lookups. unbind undoes the work: it clears the activity's
 * fields, detaches every listener it set and then calls the base unbind, and it may run at most
 * once per binding.
 */
package com.evtenix.peiwan.oto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;
import com.evtenix.peiwan.chat.ChatView;
import com.evtenix.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.evtenix.peiwan.widget.UserDefaultInfoView;
import com.evtenix.peiwan.widget.UserLabelView;

public class OtoChatRoomActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null and uses that null as the sign that the binding has
   * already been cleared.
   */
  private OtoChatRoomActivity target;

  /**
   * Each view_ field keeps a view that got a click listener, so unbind can detach it later; views
   * with no activity field, such as this one, are reachable only through these.
   */
  private View view_im_send_pic;

  private View view_im_send_gift;

  private View view_im_send_msg;

  private View view_im_screen_small;

  private View view_hang_up;

  private View view_im_mute;

  private View view_im_hands_free;

  private View view_im_head;

  private View view_tv_cancel_match;

  private View view_tv_high_speed_match;

  private View view_rl_match_success;

  private View view_tv_cancel;

  private View view_tv_next;

  private View view_ll_sound;

  private View view_im_game;

  @UiThread
  public OtoChatRoomActivity_ViewBinding(OtoChatRoomActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtoChatRoomActivity_ViewBinding(final OtoChatRoomActivity target, View source) {
    // The base binding handles its own views first; this constructor only adds the ones declared
    // here.
    super(target, source);

    this.target = target;

    // Reused as a scratch holder for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // findRequiredViewAsType throws, naming the given description, if the id is absent or the view
    // is of another type, so a layout change that drops or retypes one of these views fails at
    // bind time instead of leaving a null field.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
    target.roomBgIv = Utils.findRequiredViewAsType(source, R.id.room_bg_iv, "field 'roomBgIv'", ImageView.class);
    target.chat_view = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chat_view'", ChatView.class);
    target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", VoiceRoomSvgaView.class);
    // Views that need both a field and a click listener are found once as a plain View and then
    // cast for the field, so the same instance also gets the listener.
    view = Utils.findRequiredView(source, R.id.im_head, "field 'imHead' and method 'onViewClicked'");
    target.imHead = Utils.castView(view, R.id.im_head, "field 'imHead'", ImageView.class);
    view_im_head = view;
    // Every listener calls onViewClicked with the clicked view, so the activity must branch on the
    // view's id; DebouncingOnClickListener drops extra clicks that arrive in quick succession. The
    // listener captures the final target parameter, not the field, so it keeps the activity
    // referenced until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_match_success, "field 'rlMatchSuccess' and method 'onViewClicked'");
    target.rlMatchSuccess = Utils.castView(view, R.id.rl_match_success, "field 'rlMatchSuccess'", RelativeLayout.class);
    view_rl_match_success = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMatching = Utils.findRequiredViewAsType(source, R.id.rl_matching, "field 'rlMatching'", RelativeLayout.class);
    target.tvSoundTime = Utils.findRequiredViewAsType(source, R.id.tv_sound_time, "field 'tvSoundTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sound, "field 'llSound' and method 'onViewClicked'");
    target.llSound = Utils.castView(view, R.id.ll_sound, "field 'llSound'", LinearLayout.class);
    view_ll_sound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_mute, "field 'imMute' and method 'onViewClicked'");
    target.imMute = Utils.castView(view, R.id.im_mute, "field 'imMute'", ImageView.class);
    view_im_mute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hands_free, "field 'imHandsFree' and method 'onViewClicked'");
    target.imHandsFree = Utils.castView(view, R.id.im_hands_free, "field 'imHandsFree'", ImageView.class);
    view_im_hands_free = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.muteLl = Utils.findRequiredViewAsType(source, R.id.mute_ll, "field 'muteLl'", LinearLayout.class);
    // The field hangFreeLl is bound to the id hands_free_ll; renaming either side means keeping
    // them paired here and in unbind.
    target.hangFreeLl = Utils.findRequiredViewAsType(source, R.id.hands_free_ll, "field 'hangFreeLl'", LinearLayout.class);
    target.user_default_view = Utils.findRequiredViewAsType(source, R.id.user_default_view, "field 'user_default_view'", UserDefaultInfoView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view_tv_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view_tv_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlControl'", RelativeLayout.class);
    target.rlWaitChatLink = Utils.findRequiredViewAsType(source, R.id.rl_wait_chat_link, "field 'rlWaitChatLink'", RelativeLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", UserLabelView.class);
    // From here on the views have no activity field; they are looked up only to receive the
    // listener, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.im_send_pic, "method 'onViewClicked'");
    view_im_send_pic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_send_gift, "method 'onViewClicked'");
    view_im_send_gift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_send_msg, "method 'onViewClicked'");
    view_im_send_msg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_screen_small, "method 'onViewClicked'");
    view_im_screen_small = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hang_up, "method 'onViewClicked'");
    view_hang_up = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_match, "method 'onViewClicked'");
    view_tv_cancel_match = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_high_speed_match, "method 'onViewClicked'");
    view_tv_high_speed_match = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_game, "method 'onViewClicked'");
    view_im_game = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because the first call leaves target null.
   */
  @Override
  public void unbind() {
    OtoChatRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so a second call fails at the check above even
    // though the local copy is still used below.
    this.target = null;

    // Every activity field set in the constructor is nulled, so code running after unbind sees
    // null rather than views from a torn-down layout.
    target.bg = null;
    target.roomBgIv = null;
    target.chat_view = null;
    target.svga_view = null;
    target.imHead = null;
    target.tvName = null;
    target.tvCity = null;
    target.price = null;
    target.rlMatchSuccess = null;
    target.rlMatching = null;
    target.tvSoundTime = null;
    target.llSound = null;
    target.imMute = null;
    target.imHandsFree = null;
    target.muteLl = null;
    target.hangFreeLl = null;
    target.user_default_view = null;
    target.tvMatchTime = null;
    target.tvCallTime = null;
    target.tvCancel = null;
    target.tvNext = null;
    target.rlControl = null;
    target.rlWaitChatLink = null;
    target.flowLayout = null;

    // Removing each listener drops its captured reference to the activity; each view_ field is
    // read before it is nulled, so this relies on the constructor having set all fifteen.
    view_im_send_pic.setOnClickListener(null);
    view_im_send_pic = null;
    view_im_send_gift.setOnClickListener(null);
    view_im_send_gift = null;
    view_im_send_msg.setOnClickListener(null);
    view_im_send_msg = null;
    view_im_screen_small.setOnClickListener(null);
    view_im_screen_small = null;
    view_hang_up.setOnClickListener(null);
    view_hang_up = null;
    view_im_mute.setOnClickListener(null);
    view_im_mute = null;
    view_im_hands_free.setOnClickListener(null);
    view_im_hands_free = null;
    view_im_head.setOnClickListener(null);
    view_im_head = null;
    view_tv_cancel_match.setOnClickListener(null);
    view_tv_cancel_match = null;
    view_tv_high_speed_match.setOnClickListener(null);
    view_tv_high_speed_match = null;
    view_rl_match_success.setOnClickListener(null);
    view_rl_match_success = null;
    view_tv_cancel.setOnClickListener(null);
    view_tv_cancel = null;
    view_tv_next.setOnClickListener(null);
    view_tv_next = null;
    view_ll_sound.setOnClickListener(null);
    view_ll_sound = null;
    view_im_game.setOnClickListener(null);
    view_im_game = null;

    // The base unbind runs last, after this class's own fields and listeners are released.
    super.unbind();
  }
}
