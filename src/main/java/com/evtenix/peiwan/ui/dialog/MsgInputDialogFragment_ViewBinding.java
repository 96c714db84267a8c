/*
 * Binds a MsgInputDialogFragment's views from its inflated layout and sends its button clicks to
 * it, as a butterknife Unbinder. The constructor puts msg_ed and more_groups into the target's
 * fields and gives msg_send and face_btn debounced listeners that both call target.onClick with
 * the clicked view. unbind undoes all of this and may run only once.
 */
package com.evtenix.peiwan.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtenix.peiwan.R;

public class MsgInputDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private MsgInputDialogFragment target;

  private View msgSendView;

  private View faceBtnView;

  @UiThread
  public MsgInputDialogFragment_ViewBinding(final MsgInputDialogFragment target, View source) {
    this.target = target;

    target.msg_ed = Utils.findRequiredViewAsType(source, R.id.msg_ed, "field 'msg_ed'", EditText.class);
    target.mInputMoreView = Utils.findRequiredView(source, R.id.more_groups, "field 'mInputMoreView'");
    View view;
    // The lookup is required, so the layout must contain msg_send and face_btn or binding fails
    // here.
    view = Utils.findRequiredView(source, R.id.msg_send, "method 'onClick'");
    msgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_btn, "method 'onClick'");
    faceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgInputDialogFragment target = this.target;
    // A second unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_ed = null;
    target.mInputMoreView = null;

    // Each listener is detached so the views stop holding the fragment through the anonymous
    // listener.
    msgSendView.setOnClickListener(null);
    msgSendView = null;
    faceBtnView.setOnClickListener(null);
    faceBtnView = null;
  }
}
