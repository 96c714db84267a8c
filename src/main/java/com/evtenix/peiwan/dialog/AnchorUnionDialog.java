/*
 * Shows a one-button notice in the shared w_dialog_text layout: a white card with rounded corners,
 * inset 60 on each side, with the cancel button hidden and the confirm button labelled OK.
 * Confirm, or a tap outside the card, closes it.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.drawable.BGDrawable;
import com.evtenix.peiwan.utils.BGViewUtil;

/**
 * Tells an anchor that is in no guild yet that guild features need one.
 */
public class AnchorUnionDialog extends BGDialogBase {

    public AnchorUnionDialog(Context context) {
        super(context);
        setContentView(R.layout.w_dialog_text);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(0xffffffff).cornerAll(10));
        padding(60, 0, 60, 0);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.w_tv_content)).setText(R.string.w_anchor_union);
        // The layout's second button is hidden so only confirm remains.
        findViewById(R.id.w_tv_cancel).setVisibility(View.GONE);
        TextView confirmTv = findViewById(R.id.w_tv_confirm);
        confirmTv.setText(R.string.w_ok);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
