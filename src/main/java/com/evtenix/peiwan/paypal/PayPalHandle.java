/*
 * Turns the result returned by PayPal's PaymentActivity into one callback on a DoResult listener.
 * A single payment counts as a success only after the server has confirmed it. A shared instance
 * comes from getInstance, and stopPayPalService ends PayPal's background service for an activity.
 */
package com.evtenix.peiwan.paypal;

import android.app.Activity;
import android.content.Intent;

import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.lzy.okgo.callback.StringCallback;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import okhttp3.Call;
import okhttp3.Response;

/**
 * PayPal payments of recharge orders. A payment the PayPal screen reports as made counts only once
 * the server has confirmed it for the order.
 */
public class PayPalHandle {

    /**
     * Request code of a future-payment consent, as opposed to a single payment.
     */
    public static final int REQUEST_CODE_FUTURE_PAYMENT = 2;

    /**
     * Created on the first getInstance call and kept in this static field afterwards; the class
     * holds no other state.
     */
    private static PayPalHandle instance;

    /**
     * Each confirmPayResult call ends in exactly one of these methods, either directly or from the
     * network callback.
     */
    public interface DoResult {
        void confirmSuccess();

        void confirmNetWorkError();

        void customerCanceled();

        void confirmFuturePayment();

        void invalidPaymentConfiguration();
    }

    public static PayPalHandle getInstance() {
        if (instance == null) {
            instance = new PayPalHandle();
        }
        return instance;
    }

    /**
     * Handles the result of the PayPal screen for the recharge rule rid and reports it to doResult.
     */
    public void confirmPayResult(Activity activity, int requestCode, int resultCode, Intent data, String rid,
                                 final DoResult doResult) {
        // The checks run in this order, so a cancel wins even for a future-payment request, and
        // only a single-payment result that is neither cancelled nor invalid reaches the
        // confirmation lookup.
        if (resultCode == Activity.RESULT_CANCELED) {
            doResult.customerCanceled();
            return;
        }
        if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
            doResult.invalidPaymentConfiguration();
            return;
        }
        if (requestCode == REQUEST_CODE_FUTURE_PAYMENT) {
            doResult.confirmFuturePayment();
            return;
        }
        // A missing intent, confirmation or proof of payment is reported as a network error, the
        // same as a failed server check.
        PaymentConfirmation confirm = data == null ? null
                : (PaymentConfirmation) data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
        if (confirm == null || confirm.getProofOfPayment() == null) {
            doResult.confirmNetWorkError();
            return;
        }
        // PayPal's payment id is sent with the recharge rule id; success is reported only when the
        // reply parses and isOk holds, and anything else is reported as a network error.
        Api.doPayPalConfirm(rid, confirm.getProofOfPayment().getPaymentId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase result = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (result != null && result.isOk()) {
                    doResult.confirmSuccess();
                } else {
                    doResult.confirmNetWorkError();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                doResult.confirmNetWorkError();
            }
        });
    }

    public void stopPayPalService(Activity activity) {
        activity.stopService(new Intent(activity, PayPalService.class));
    }
}
