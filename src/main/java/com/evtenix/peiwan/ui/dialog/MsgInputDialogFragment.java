/*
 * The room message input shown as a bottom dialog fragment that opens the soft keyboard. It
 * inflates the same layout as MsgInputDialog and reuses its emoji row and send helper, so both
 * inputs behave alike. An optional preset text, such as a mention, is placed in the field with the
 * cursor at its end. A successful send passes the trimmed text to the room callback and dismisses.
 */
package com.evtenix.peiwan.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.inter.RoomCallBack;

import butterknife.ButterKnife;

/**
 * Room message input as a dialog fragment: the same panel as MsgInputDialog.
 */
@SuppressLint("ValidFragment")
public class MsgInputDialogFragment extends DialogFragment {

    EditText msg_ed;
    View mInputMoreView;
    private final RoomCallBack roomCallBack;
    private String atMsg;

    /**
     * No-argument form for system recreation; with no room callback onCreate dismisses at once.
     */
    public MsgInputDialogFragment() {
        this.roomCallBack = null;
    }

    public MsgInputDialogFragment(Activity activity, RoomCallBack roomCallBack) {
        this.roomCallBack = roomCallBack;
    }

    /** Text the input starts with, such as "@nickname ". */
    public void setAtMsg(String atMsg) {
        this.atMsg = atMsg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        if (roomCallBack == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.w_dialog_msg_input, container, false);
        ButterKnife.bind(this, view);
        // Runs after binding so the emoji row and the field are the inflated ones.
        MsgInputDialog.fillFaces((ViewGroup) mInputMoreView, msg_ed);
        if (atMsg != null) {
            msg_ed.setText(atMsg);
            // The cursor goes after the preset, e.g. typing after "@nick " continues the message.
            msg_ed.setSelection(atMsg.length());
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // SOFT_INPUT_STATE_VISIBLE asks the window to show the keyboard when the dialog appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.face_btn) {
            // The face button toggles the emoji row between shown and gone.
            mInputMoreView.setVisibility(mInputMoreView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (view.getId() == R.id.msg_send) {
            // send returns false for blank or whitespace-only text, so the dialog stays open and
            // nothing is sent.
            if (MsgInputDialog.send(msg_ed, roomCallBack)) {
                dismissAllowingStateLoss();
            }
        }
    }
}
