package com.evtenix.peiwan.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.BGDialogBase;
import com.evtenix.peiwan.inter.RoomCallBack;

import butterknife.ButterKnife;

/**
 * Room message input at the bottom of the screen: the face button opens a row of emoji that go
 * into the text, send hands the text to the room and closes the dialog.
 */
public class MsgInputDialog extends BGDialogBase {

    static final String[] FACES = {"😀", "😂", "😍", "😘", "😎", "😭", "😡", "👍", "👏", "🌹", "❤", "🎉"};

    EditText msg_ed;
    View mInputMoreView;
    private final RoomCallBack roomCallBack;

    public MsgInputDialog(Context context, RoomCallBack roomCallBack) {
        super(context);
        this.roomCallBack = roomCallBack;
        setContentView(R.layout.w_dialog_msg_input);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        fillFaces((ViewGroup) mInputMoreView, msg_ed);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.face_btn) {
            mInputMoreView.setVisibility(mInputMoreView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (view.getId() == R.id.msg_send) {
            if (send(msg_ed, roomCallBack)) {
                dismiss();
            }
        }
    }

    /** Sends the trimmed text, if any, and clears the field. */
    static boolean send(EditText editText, RoomCallBack roomCallBack) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (roomCallBack != null) {
            roomCallBack.onRoomCallbackSendMsg(text);
        }
        editText.setText("");
        return true;
    }

    /** One tappable row of emoji that insert themselves at the cursor. */
    static void fillFaces(ViewGroup panel, final EditText editText) {
        for (final String face : FACES) {
            TextView faceTv = new TextView(panel.getContext());
            faceTv.setText(face);
            faceTv.setTextSize(22);
            faceTv.setGravity(Gravity.CENTER);
            faceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.getText().insert(Math.max(editText.getSelectionStart(), 0), face);
                }
            });
            panel.addView(faceTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
