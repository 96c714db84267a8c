/*
 * Takes a six-digit room password: an EditText holds the input, and a row of TextViews mirrors it
 * one character per box. ButterKnife.bind fills the package-private fields ed, ok and views. The
 * text watcher is attached only after binding, so those fields are set before it can run. onOK
 * passes the text to the listener only when it fills every box.
 */
package com.evtenix.peiwan.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.BGDialogBase;
import com.evtenix.peiwan.drawable.BGDrawable;
import com.evtenix.peiwan.utils.BGViewUtil;

import butterknife.ButterKnife;

/**
 * Six-digit room password: the typed digits show one per box, OK hands a full password to the
 * listener and closes the dialog.
 */
public class RoomPassInputDialog extends BGDialogBase {

    public interface OnPassInputListener {
        void onPassInput(String password);
    }

    /**
     * These are filled by the ButterKnife binding, so they must not be private. views holds the
     * digit boxes in display order.
     */
    EditText ed;
    View ok;
    TextView[] views;
    private final OnPassInputListener listener;

    public RoomPassInputDialog(Context context, OnPassInputListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.w_dialog_room_pass);
        ButterKnife.bind(this);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(0xffffffff).cornerAll(10));
        padding(60, 0, 60, 0);
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "12" with six boxes shows 1 and 2 in the first two boxes and
                // blanks boxes 2 to 5, so deleting a character also clears its box.
                for (int i = 0; i < views.length; i++) {
                    views[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
            }
        });
    }

    public void onOK() {
        String password = ed.getText().toString();
        // Input shorter than the number of boxes does nothing and leaves the dialog open. The
        // check is only a minimum, so longer text passes through unchanged.
        if (password.length() < views.length) {
            return;
        }
        // With no listener the password is dropped, but the dialog still closes.
        if (listener != null) {
            listener.onPassInput(password);
        }
        dismiss();
    }
}
