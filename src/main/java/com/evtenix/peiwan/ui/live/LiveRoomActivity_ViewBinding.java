/*
 * Connects LiveRoomActivity's view fields to the live-room layout and sends clicks from fourteen
 * controls to the activity's single onClick handler. The constructor looks up each view by id,
 * casts it where the field is typed, and keeps every clickable view in its own field. unbind later
 * nulls the activity's fields, detaches each stored listener and clears the stored views. A view
 * missing from the layout makes its lookup throw, so the layout and this class must stay in step.
 */
package com.evtenix.peiwan.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;
import com.evtenix.peiwan.live.view.VoiceGiftItemView;
import com.evtenix.peiwan.oto.view.RoomMsgRecylerView;
import com.evtenix.peiwan.ui.live.view.JoinRoomAnimView;
import com.evtenix.peiwan.ui.live.view.VoiceRoomSvgaView;

public class LiveRoomActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null so that a second call is rejected.
   */
  private LiveRoomActivity target;

  /**
   * Each of these fields keeps one clickable view found in the constructor, so unbind can remove
   * its listener without another lookup.
   */
  private View view7f090341;

  private View view7f0906c0;

  private View view7f090532;

  private View view7f09035c;

  private View view7f09035a;

  private View view7f09052e;

  private View view7f090537;

  private View view7f090343;

  private View view7f09033a;

  private View view7f090342;

  private View view7f0908bf;

  private View view7f09035b;

  private View view7f09035d;

  private View view7f090359;

  @UiThread
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    // Convenience form that searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the imMir field and a click handler; castView checks that the view is
    // an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.im_mir, "field 'imMir' and method 'onClick'");
    target.imMir = Utils.castView(view, R.id.im_mir, "field 'imMir'", ImageView.class);
    view7f090341 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the next
    // main-thread pass, then passes the view to target.onClick. That handler gets the clicked
    // view, which is how it tells the fourteen sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both bottom bars are bound here as plain fields with no click handler.
    target.llBottomHost = Utils.findRequiredViewAsType(source, R.id.ll_bottom_host, "field 'llBottomHost'", LinearLayout.class);
    target.llBottomViewer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_viewer, "field 'llBottomViewer'", RelativeLayout.class);
    // Field names don't always echo their ids: giftItemView comes from gift_item_first, bg_img
    // from img, header_view from live_header and man_num from manger_num.
    target.giftItemView = Utils.findRequiredViewAsType(source, R.id.gift_item_first, "field 'giftItemView'", VoiceGiftItemView.class);
    // rl_bg_view and ll_loading are typed as plain View, so no cast is needed.
    target.rl_bg_view = Utils.findRequiredView(source, R.id.rl_bg_view, "field 'rl_bg_view'");
    target.ll_loading = Utils.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.img, "field 'bg_img'", ImageView.class);
    target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", VoiceRoomSvgaView.class);
    target.joinRoomAnimView = Utils.findRequiredViewAsType(source, R.id.join_anim, "field 'joinRoomAnimView'", JoinRoomAnimView.class);
    target.header_view = Utils.findRequiredViewAsType(source, R.id.live_header, "field 'header_view'", LiveRoomHeaderView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", LiveRoomCenterView.class);
    target.man_num = Utils.findRequiredViewAsType(source, R.id.manger_num, "field 'man_num'", TextView.class);
    // rl_man and msg_hint are both fields and click sources, stored as plain View.
    view = Utils.findRequiredView(source, R.id.rl_man, "field 'rl_man' and method 'onClick'");
    target.rl_man = view;
    view7f0906c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.msg_recy = Utils.findRequiredViewAsType(source, R.id.msg_recy, "field 'msg_recy'", RoomMsgRecylerView.class);
    view = Utils.findRequiredView(source, R.id.msg_hint, "field 'msg_hint' and method 'onClick'");
    target.msg_hint = view;
    view7f090532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ms_size is bound from msg_size.
    target.ms_size = Utils.findRequiredViewAsType(source, R.id.msg_size, "field 'ms_size'", TextView.class);
    target.rv_game = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rv_game'", RecyclerView.class);
    // The viewer settings and mic buttons are cast to ImageView because their fields are typed
    // that way.
    view = Utils.findRequiredView(source, R.id.im_viewer_set, "field 'im_viewer_set' and method 'onClick'");
    target.im_viewer_set = Utils.castView(view, R.id.im_viewer_set, "field 'im_viewer_set'", ImageView.class);
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_viewer_mic, "field 'im_viewer_mic' and method 'onClick'");
    target.im_viewer_mic = Utils.castView(view, R.id.im_viewer_mic, "field 'im_viewer_mic'", ImageView.class);
    view7f09035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are click sources only, with no matching field on the activity;
    // msg_close, msg_send and tv_send_msg are each found on their own.
    view = Utils.findRequiredView(source, R.id.msg_close, "method 'onClick'");
    view7f09052e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_send, "method 'onClick'");
    view7f090537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup overwrites the local view variable, so the stored field is what keeps the
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.im_music, "method 'onClick'");
    view7f090343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_effect, "method 'onClick'");
    view7f09033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_more, "method 'onClick'");
    view7f090342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "method 'onClick'");
    view7f0908bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last three viewer controls follow the same pattern; adding a new clickable view needs a
    // field, a listener here and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.im_viewer_more, "method 'onClick'");
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_viewer_share, "method 'onClick'");
    view7f09035d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_viewer_gift, "method 'onClick'");
    view7f090359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of unbind still reach the
    // activity's fields.
    LiveRoomActivity target = this.target;
    // A second unbind ends here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null so the activity holds no views after unbinding;
    // click-only views have no activity field to clear.
    target.imMir = null;
    target.llBottomHost = null;
    target.llBottomViewer = null;
    target.giftItemView = null;
    target.rl_bg_view = null;
    target.ll_loading = null;
    target.bg_img = null;
    target.svga_view = null;
    target.joinRoomAnimView = null;
    target.header_view = null;
    target.center = null;
    target.man_num = null;
    target.rl_man = null;
    target.msg_recy = null;
    target.msg_hint = null;
    target.ms_size = null;
    target.rv_game = null;
    target.im_viewer_set = null;
    target.im_viewer_mic = null;

    // Listeners are removed before the stored views are dropped, and each pair must match a
    // listener set in the constructor.
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
    view7f0906c0.setOnClickListener(null);
    view7f0906c0 = null;
    view7f090532.setOnClickListener(null);
    view7f090532 = null;
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
    view7f09035a.setOnClickListener(null);
    view7f09035a = null;
    view7f09052e.setOnClickListener(null);
    view7f09052e = null;
    view7f090537.setOnClickListener(null);
    view7f090537 = null;
    view7f090343.setOnClickListener(null);
    view7f090343 = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f090342.setOnClickListener(null);
    view7f090342 = null;
    view7f0908bf.setOnClickListener(null);
    view7f0908bf = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f09035d.setOnClickListener(null);
    view7f09035d = null;
    view7f090359.setOnClickListener(null);
    view7f090359 = null;

    // Base-class bindings are released last, after this class's own.
    super.unbind();
  }
}
