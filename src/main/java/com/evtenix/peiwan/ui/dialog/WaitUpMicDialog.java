package com.evtenix.peiwan.ui.dialog;

import android.content.Context;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.EvteNixStyleTextDialog;
import com.evtenix.peiwan.inter.RoomCallBack;

/**
 * Asking for a mic: confirm applies (the host then picks the seat), the other button withdraws
 * an application already made.
 */
public class WaitUpMicDialog extends EvteNixStyleTextDialog {

    public WaitUpMicDialog(Context context) {
        super(context);
    }

    public void show(final RoomCallBack roomCallBack) {
        setContent(getContext().getString(R.string.w_up_mic), getContext().getString(R.string.w_up_mic_cancel), getContext().getString(R.string.w_up_mic_apply));
        setSelectItemListener(new SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                roomCallBack.onRoomCallbackApplyMic("");
            }

            @Override
            public void onCancleClickListener() {
                roomCallBack.onRoomCallbackCancelApply();
            }
        });
        show();
    }
}
