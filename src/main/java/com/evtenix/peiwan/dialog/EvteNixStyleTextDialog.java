/*
 * Builds a white, rounded message dialog from the w_dialog_text layout and sends both button taps
 * through one click handler. The caller fills the three texts with setContent and may set a
 * listener. A tap on the confirm view calls the confirm callback, a tap on any other view handled
 * here (the cancel view) calls the cancel callback, and the dialog closes in both cases.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.drawable.BGDrawable;
import com.evtenix.peiwan.utils.BGViewUtil;

/**
 * Centred message with a cancel and a confirm button; either button closes it after telling the
 * listener.
 */
public class EvteNixStyleTextDialog extends BGDialogBase implements View.OnClickListener {

    private final TextView contentTv;
    private final TextView cancelTv;
    private final TextView confirmTv;
    private SelectItemListener selectItemListener;

    public interface SelectItemListener {
        void onConfimClickListener();

        void onCancleClickListener();
    }

    public EvteNixStyleTextDialog(Context context) {
        super(context);
        setContentView(R.layout.w_dialog_text);
        // Radius 10 goes to GradientDrawable.setCornerRadius, which takes pixels, so the rounding
        // looks smaller on denser screens.
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(0xffffffff).cornerAll(10));
        padding(60, 0, 60, 0);
        setCanceledOnTouchOutside(true);
        contentTv = findViewById(R.id.w_tv_content);
        cancelTv = findViewById(R.id.w_tv_cancel);
        confirmTv = findViewById(R.id.w_tv_confirm);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    public void setContent(String content, String cancelText, String confirmText) {
        contentTv.setText(content);
        cancelTv.setText(cancelText);
        confirmTv.setText(confirmText);
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap still closes the dialog.
        if (selectItemListener != null) {
            if (v == confirmTv) {
                selectItemListener.onConfimClickListener();
            } else {
                selectItemListener.onCancleClickListener();
            }
        }
        // dismiss runs after the callback, so the listener still sees the dialog open.
        dismiss();
    }
}
