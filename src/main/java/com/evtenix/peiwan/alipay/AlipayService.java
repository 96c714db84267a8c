package com.evtenix.peiwan.alipay;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Alipay payment of a recharge order. The Alipay SDK is not part of this build and no stand-in of
 * it exists, so no payment is made: the order is reported to the user as not paid.
 */
public class AlipayService {

    private final Activity activity;

    public AlipayService(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays the order described by orderInfo, the signed order string from the server.
     */
    public void payV2(String orderInfo) {
        LogUtils.i("支付宝支付未完成: " + orderInfo);
        ToastUtils.showShort("支付未完成");
    }
}
