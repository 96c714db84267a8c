package com.evtenix.peiwan.utils;

import com.blankj.utilcode.util.ToastUtils;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.json.live.LiveGiftToBean;
import com.evtenix.peiwan.json.live.LiveSendGiftBackBean;
import com.evtenix.peiwan.manage.SaveData;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Sends a gift to a user outside a live room (private chat, rankings).
 */
public class SendGiftUtils {

    /**
     * Sends giftCount of giftId to toUserId, from the gift shop or, when fromBag, from the user's bag.
     * The listener gets the sent gift on success; a refusal shows the server's message.
     */
    public static void toSendGift(String toUserId, String giftId, String giftCount, boolean fromBag, SendGiftListener listener) {
        String action = fromBag ? "/deal_api/send_bag_gift" : "/deal_api/send_gift";
        Api.doSendGift(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), giftCount, toUserId,
                StringUtils.toInt(giftId), "", action, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LiveSendGiftBackBean back = LiveSendGiftBackBean.objectFromData(s);
                        if (back.getCode() == 1) {
                            if (listener != null) {
                                listener.onSendGiftListener(back.getData());
                            }
                        } else {
                            ToastUtils.showLong(back.getMsg());
                        }
                    }
                });
    }

    public interface SendGiftListener {
        void onSendGiftListener(LiveGiftToBean bean);
    }
}
