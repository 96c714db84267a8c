/*
 * Wires a MsgInputDialog to its layout through butterknife's Unbinder. The constructor stores
 * msg_ed and the more_groups view in the dialog's fields. It routes debounced clicks on msg_send
 * and face_btn to the dialog's single onClick, which tells them apart by the view passed in.
 * unbind clears the fields and listeners, and it may be called once.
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

public class MsgInputDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  private MsgInputDialog target;

  private View msgSendView;

  private View faceBtnView;

  @UiThread
  public MsgInputDialog_ViewBinding(final MsgInputDialog target, View source) {
    this.target = target;

    target.msg_ed = Utils.findRequiredViewAsType(source, R.id.msg_ed, "field 'msg_ed'", EditText.class);
    target.mInputMoreView = Utils.findRequiredView(source, R.id.more_groups, "field 'mInputMoreView'");
    View view;
    // Both buttons share target.onClick, so that method must switch on the view it receives.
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
    MsgInputDialog target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_ed = null;
    target.mInputMoreView = null;

    // Removing the listeners keeps the views from referencing the dialog once it is unbound.
    msgSendView.setOnClickListener(null);
    msgSendView = null;
    faceBtnView.setOnClickListener(null);
    faceBtnView = null;
  }
}
