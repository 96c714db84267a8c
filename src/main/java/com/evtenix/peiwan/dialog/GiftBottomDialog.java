/*
 * Loads the gift list from the server as soon as the dialog is built and hands it to a paged
 * adapter on the w_vp_gift pager. While shown, the dialog listens on the default EventBus for
 * CuckooSelectGiftEvent; it stores the picked gift id and has the adapter mark it. show registers
 * with the bus and dismiss unregisters. The send button posts the stored id with toUserId and
 * chanelId, so setChanelId has to come before a send; the recharge button opens RechargeActivity.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.CuckooGiftListPageAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.inter.JsonCallback;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestDoPrivateSendGif;
import com.evtenix.peiwan.json.live.LiveGetGift;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.ui.CuckooSelectGiftEvent;
import com.evtenix.peiwan.ui.RechargeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Gift panel of a call: the store gifts, and a menu row to recharge or send the picked gift to
 * the other user in the call's channel. A successful send goes to DoSendGiftListen.
 */
public class GiftBottomDialog extends BGDialogBase implements View.OnClickListener {

    private final String toUserId;
    private final CuckooGiftListPageAdapter giftAdapter;
    private int type;
    /**
     * Channel id sent with the gift; it stays empty until setChanelId is called.
     */
    private String chanelId = "";
    /**
     * -1 means no gift has been picked yet; the send button posts nothing while it holds -1.
     */
    private int giftId = -1;
    private DoSendGiftListen doSendGiftListen;

    /**
     * Called only when the server answers a send with code 1.
     */
    public interface DoSendGiftListen {
        void onSuccess(JsonRequestDoPrivateSendGif jsonRequestDoPrivateSendGif);
    }

    public GiftBottomDialog(Context context, String toUserId) {
        super(context);
        this.toUserId = toUserId;
        setContentView(R.layout.w_dialog_gift_bottom);
        paddings(0);
        setCanceledOnTouchOutside(true);
        giftAdapter = new CuckooGiftListPageAdapter(context);
        ((ViewPager) findViewById(R.id.w_vp_gift)).setAdapter(giftAdapter);
        findViewById(R.id.w_tv_recharge).setOnClickListener(this);
        findViewById(R.id.w_tv_send).setOnClickListener(this);
        // The request starts in the constructor, so the grid may fill before or after show is
        // called.
        requestGifts();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChanelId(String chanelId) {
        this.chanelId = chanelId;
    }

    public void setDoSendGiftListen(DoSendGiftListen doSendGiftListen) {
        this.doSendGiftListen = doSendGiftListen;
    }

    /** Hides the recharge and send row. */
    public void hideMenu() {
        findViewById(R.id.w_ll_menu).setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // Pins the window to the bottom edge of the screen each time it is shown.
        getWindow().setGravity(android.view.Gravity.BOTTOM);
        super.show();
        // The check keeps a second show from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void dismiss() {
        // Unregistering stops gift selections from reaching a closed dialog.
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectGift(CuckooSelectGiftEvent event) {
        // The id is stored for the send button, and the adapter redraws so the selection mark
        // follows the new id.
        giftId = event.getGiftId();
        giftAdapter.refreshGiftSelectStatus(giftId);
    }

    private void requestGifts() {
        Api.getliveGifts(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveGetGift gifts = LiveGetGift.objectFromData(s);
                // With any other code the grid stays as it was and no message is shown.
                if (gifts.getCode() == 1) {
                    giftAdapter.updateData(gifts.getData());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.w_tv_recharge) {
            RechargeActivity.startRechargeActivity(getContext());
        } else if (v.getId() == R.id.w_tv_send) {
            // No gift picked yet: a toast asks for one and no request is made.
            if (giftId == -1) {
                ToastUtils.showShort(R.string.w_pick_gift);
                return;
            }
            // The dialog stays open after the request; it is closed by the listener or the user.
            Api.doSendGift(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), "1", toUserId, giftId,
                    chanelId, "/deal_api/send_gift", new JsonCallback() {
                        @Override
                        public Context getContextToJson() {
                            return getContext();
                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The reply is parsed into JsonRequestDoPrivateSendGif, and that same
                            // object is passed to the listener.
                            JsonRequestDoPrivateSendGif result = (JsonRequestDoPrivateSendGif) JsonRequestBase.getJsonObj(s, JsonRequestDoPrivateSendGif.class);
                            if (result.getCode() == 1) {
                                if (doSendGiftListen != null) {
                                    doSendGiftListen.onSuccess(result);
                                }
                            } else {
                                // When the send is refused, the server's message is shown and the
                                // listener is not told.
                                ToastUtils.showShort(result.getMsg());
                            }
                        }
                    });
        }
    }
}
