/*
 * Looks up EvaluationActivity's top bar, star view, message box and order-card views in the given
 * root and assigns them to its fields. unbind nulls the same set and then lets the base binding
 * release its own views.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;
import com.evtenix.peiwan.widget.flower.EvaluationView;

public class EvaluationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EvaluationActivity target;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // With only the activity given, the window's decor view is the search root, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    // The star view is cast to the app's EvaluationView type, so a layout that puts a different
    // view under this id fails here rather than at first use.
    target.starNumEv = Utils.findRequiredViewAsType(source, R.id.evaluation_commit_star_num, "field 'starNumEv'", EvaluationView.class);
    target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.item_my_order_game_name_tv, "field 'gameNameTv'", TextView.class);
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.item_my_order_state_tv, "field 'orderStateTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.item_my_order_game_num_tv, "field 'orderNumTv'", TextView.class);
    target.gameTimeTv = Utils.findRequiredViewAsType(source, R.id.item_my_order_game_time_tv, "field 'gameTimeTv'", TextView.class);
    target.gemeImgIv = Utils.findRequiredViewAsType(source, R.id.item_my_order_game_img_iv, "field 'gemeImgIv'", ImageView.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.evaluation_commit_message_tv, "field 'messageEt'", EditText.class);
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.starNumEv = null;
    target.gameNameTv = null;
    target.orderStateTv = null;
    target.orderNumTv = null;
    target.gameTimeTv = null;
    target.gemeImgIv = null;
    target.messageEt = null;

    super.unbind();
  }
}
