/*
 * Shows a cancel/confirm text dialog that, on confirm, asks the server to reset the given user's
 * value in the current voice room. The room id comes from the LiveInformation singleton at confirm
 * time. When the answer is ok, the room callback and the rank dialog listener are told, each only
 * if not null, and the server's message is toasted either way.
 */
package com.evtenix.peiwan.ui.dialog;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.dialog.EvteNixStyleTextDialog;
import com.evtenix.peiwan.inter.RoomCallBack;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.modle.HintBean;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Asks before clearing one user's gift value in the room. Once the server clears it, the room
 * is told and the rank dialog closes.
 */
public class ClearRankDialog extends EvteNixStyleTextDialog {

    public ClearRankDialog(Context context) {
        super(context);
    }

    public void show(final String toUserId, final RoomCallBack roomCallBack, final RankDialogFragment.RankDialogDismiss rankDialogDismiss) {
        setContent(getContext().getString(R.string.w_clear_rank), getContext().getString(R.string.w_cancel), getContext().getString(R.string.w_ok));
        setSelectItemListener(new SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                // The room id is read when confirm is tapped, so a room must be loaded in
                // LiveInformation by then.
                Api.voice_reset(LiveInformation.getInstance().getRoomInfo().getVoice().getId(), toUserId, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        HintBean hint = HintBean.get(s);
                        if (hint.isOk()) {
                            if (roomCallBack != null) {
                                roomCallBack.onRoomCallbackClearTicket(toUserId);
                            }
                            if (rankDialogDismiss != null) {
                                rankDialogDismiss.onRankDialogDismiss();
                            }
                        }
                        // Shown for an ok and a non-ok answer alike.
                        ToastUtils.showShort(hint.getMsg());
                    }
                });
            }

            @Override
            public void onCancleClickListener() {
            }
        });
        show();
    }
}
