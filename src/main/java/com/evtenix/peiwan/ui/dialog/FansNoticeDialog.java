/*
 * A rounded white message dialog whose single OK button dismisses it; setTime picks the text for
 * fan status 1 or for any other value.
 */
package com.evtenix.peiwan.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.BGDialogBase;
import com.evtenix.peiwan.drawable.BGDrawable;
import com.evtenix.peiwan.utils.BGViewUtil;

/**
 * Tells the user whether they are a fan of the room (status 1) or not yet.
 */
public class FansNoticeDialog extends BGDialogBase {

    private final TextView contentTv;

    public FansNoticeDialog(Context context) {
        super(context);
        setContentView(R.layout.w_dialog_text);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(0xffffffff).cornerAll(10));
        padding(60, 0, 60, 0);
        setCanceledOnTouchOutside(true);
        contentTv = findViewById(R.id.w_tv_content);
        // The shared text layout has a cancel button; hiding it leaves OK as the only action.
        findViewById(R.id.w_tv_cancel).setVisibility(View.GONE);
        TextView okTv = findViewById(R.id.w_tv_confirm);
        okTv.setText(R.string.w_ok);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public FansNoticeDialog setTime(int status) {
        // Only status 1 shows the fan text; 0 or any other number shows the not-a-fan text.
        contentTv.setText(status == 1 ? R.string.w_fans_yes : R.string.w_fans_no);
        return this;
    }
}
