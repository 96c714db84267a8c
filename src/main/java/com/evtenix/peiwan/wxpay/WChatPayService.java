package com.evtenix.peiwan.wxpay;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * WeChat payment of a recharge order. The WeChat SDK is not part of this build and no stand-in of
 * it exists, so no payment is made: the order is reported to the user as not paid.
 */
public class WChatPayService {

    private final Activity activity;

    public WChatPayService(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays with the WeChat pay request in payInfo (appid, partnerid, prepayid, sign, ...).
     */
    public void callWxPay(JSONObject payInfo) {
        LogUtils.i("微信支付未完成: " + payInfo);
        ToastUtils.showShort("支付未完成");
    }
}
