/*
 * Checks the refusals around recharging and the withdraw account form. A PayPal result counts as
 * paid only through the server's confirmation request, a recharge needs a pay way, and a withdraw
 * account needs both of its fields. recharge signs in and builds the recharge page, then waits for
 * the price rules, and two of the tests start from it. The last test reaches recharging from the
 * gift panel of a user with no coins, using UserHomePageTest's steps. Each check takes a mark and
 * asserts only on the requests sent after it.
 */
package com.evtenix.peiwan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evtenix.peiwan.ui.BindWithDrawAccountActivity;
import com.evtenix.peiwan.ui.RechargeActivity;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.paypal.android.sdk.payments.ProofOfPayment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.math.BigDecimal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of paying and of the wallet's forms: nothing counts as paid unless the server confirms it. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    static RechargeActivity recharge() {
        // Sign-in comes first, so the recharge page loads its rules for a known account.
        StandIn.signedInMain("13800000001");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The rules count as loaded once the price row for 6 appears.
        StandIn.waitFor("rules", () -> StandIn.texts(recharge).contains("支付 ¥ 6"));
        return recharge;
    }

    /** The PayPal screen's answer: paid, with its proof; canceled. The server's data refuses the proof. */
    @Test
    public void payPalCountsOnlyWhatTheServerConfirms() {
        RechargeActivity recharge = recharge();
        int mark = StandIn.mark();
        // A canceled result with request code 1 and no data comes first; it must send nothing, and
        // the count of one confirmation below checks that too.
        shadowOf(recharge).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        // Built through ReflectionHelpers, which needs each argument's declared type to find the
        // matching constructor.
        ProofOfPayment proof = ReflectionHelpers.callConstructor(ProofOfPayment.class,
                ClassParameter.from(String.class, "approved"), ClassParameter.from(String.class, "PAY-1"),
                ClassParameter.from(String.class, "2024-06-01"), ClassParameter.from(String.class, "sale"),
                ClassParameter.from(String.class, "T-1"));
        PaymentConfirmation confirmation = ReflectionHelpers.callConstructor(PaymentConfirmation.class,
                ClassParameter.from(String.class, "sandbox"),
                ClassParameter.from(PayPalPayment.class, new PayPalPayment(new BigDecimal("6"), "USD", "recharge", "sale")),
                ClassParameter.from(ProofOfPayment.class, proof));
        // The approved result carries the confirmation under the SDK's own extra, the way the
        // payment screen returns it.
        shadowOf(recharge).callOnActivityResult(1, Activity.RESULT_OK,
                new Intent().putExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION, confirmation));
        // Exactly one confirmation request is expected, which shows the canceled result did not
        // add one.
        StandIn.waitFor("confirmation asked", () -> StandIn.since(mark, "wallet_api/paypal_confirm").size() == 1);
        // Runs the handling of the server's answer, which refuses the proof, before the
        // assertions.
        ShadowLooper.idleMainLooper();
        // The confirmation request starts with rid 1, followed by the payment id.
        assertTrue(StandIn.since(mark, "wallet_api/paypal_confirm").get(0).startsWith("{rid=1, payment_id="));
        // Because the server refused, no success toast may show and no wallet refresh may be
        // requested.
        assertFalse(StandIn.toasts().contains("支付成功！"));
        assertTrue(StandIn.since(mark, "wallet_api/get_wallet").isEmpty());
    }

    @Test
    public void aPayWayMustBeChosen() {
        RechargeActivity recharge = recharge();
        // Submitting opens the pay way dialog.
        StandIn.tap(recharge, R.id.rechange_money_submit_tv);
        View payWays = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StandIn.waitFor("pay ways", () -> StandIn.find(payWays, "微信支付") != null);
        int mark = StandIn.mark();
        // Submitting with no way chosen must raise a toast and send no recharge request.
        StandIn.tap(payWays, "提交");
        assertTrue(StandIn.toasts().contains("请选择支付方式"));
        assertTrue(StandIn.since(mark, "wallet_api/recharge").isEmpty());
    }

    @Test
    public void aWithdrawAccountNeedsBothFields() {
        StandIn.signedInMain("13800000001");
        BindWithDrawAccountActivity account = Robolectric.buildActivity(BindWithDrawAccountActivity.class).setup().get();
        ((EditText) account.findViewById(R.id.bind_alipay_et)).setText("xiaolu@example.com");
        ((EditText) account.findViewById(R.id.bind_alipay_name_et)).setText("  ");
        int mark = StandIn.mark();
        // The name field holds only spaces, which must count as empty: a toast, the page stays
        // open and no bind request is sent.
        StandIn.tap(account, R.id.bind_alipay_submit_tv);
        assertTrue(StandIn.toasts().contains("绑定账号和用户名均不可为空"));
        assertFalse(account.isFinishing());
        assertTrue(StandIn.since(mark, "wallet_api/bind_alipay_account").isEmpty());
    }

    /** 星星 has no coins: the gift panel shows it and leads to recharging. */
    @Test
    public void lowBalanceLeadsToRecharge() {
        // This number signs in as a user with no coins, and the gift panel is opened on that
        // user's followed page.
        UserHomePageTest.giftPanel(UserHomePageTest.followedUserPage("13800000003"));
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The panel's balance must read 0.
        StandIn.waitFor("balance", () -> "0".equals(((android.widget.TextView) panel.findViewById(R.id.tv_diamonds)).getText().toString()));
        // The charge entry in the panel leads to the recharge page, which must show the same zero
        // balance.
        StandIn.tap(panel.findViewById(R.id.ll_charge));
        RechargeActivity recharge = StandIn.next(RechargeActivity.class);
        StandIn.waitFor("balance", () -> "0".equals(((android.widget.TextView) recharge.findViewById(R.id.user_balance_tv)).getText().toString()));
    }
}
