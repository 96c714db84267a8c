/*
 * Builds a two-button notice in the shared w_dialog_text layout, with the message chosen by type.
 * Both buttons send the click to the listener, if one is set, and then close the dialog.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.drawable.BGDrawable;
import com.evtenix.peiwan.utils.BGViewUtil;

/**
 * Tells that a close-friend level is needed: type 4 for video calls, 5 for voice calls (with the
 * level needed), any other type for the user's dynamics. Confirm leads to sending a gift,
 * the other button to the close-friend explanation.
 */
public class BestFriendDialog extends BGDialogBase implements View.OnClickListener {

    /**
     * Kept so onClick can tell the confirm button from the other one.
     */
    private final TextView confirmTv;
    private SelectItemListener selectItemListener;

    public interface SelectItemListener {
        void onConfimClickListener();

        void onReacMoreClickListener();
    }

    public BestFriendDialog(Context context, int type) {
        this(context, type, null);
    }

    public BestFriendDialog(Context context, int type, String level) {
        super(context);
        setContentView(R.layout.w_dialog_text);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(0xffffffff).cornerAll(10));
        padding(60, 0, 60, 0);
        setCanceledOnTouchOutside(true);
        TextView contentTv = findViewById(R.id.w_tv_content);
        TextView moreTv = findViewById(R.id.w_tv_cancel);
        confirmTv = findViewById(R.id.w_tv_confirm);
        // For example, level "3" is inserted as "3级"; a null level inserts an empty string, so the
        // message carries no level.
        String need = level == null ? "" : level + "级";
        if (type == 4) {
            contentTv.setText(context.getString(R.string.w_best_friend_video, need));
        } else if (type == 5) {
            contentTv.setText(context.getString(R.string.w_best_friend_voice, need));
        } else {
            // Every type other than 4 and 5, 0 included, gets the dynamics message, which takes no
            // level.
            contentTv.setText(R.string.w_best_friend_dynamic);
        }
        moreTv.setText(R.string.w_best_friend_more);
        confirmTv.setText(R.string.w_best_friend_gift);
        moreTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    @Override
    public void onClick(View v) {
        if (selectItemListener != null) {
            // A view other than confirm can only be the "more" button, the only other view given
            // this listener.
            if (v == confirmTv) {
                selectItemListener.onConfimClickListener();
            } else {
                selectItemListener.onReacMoreClickListener();
            }
        }
        // Dismisses even when no listener is set, so either button always closes the dialog.
        dismiss();
    }
}
