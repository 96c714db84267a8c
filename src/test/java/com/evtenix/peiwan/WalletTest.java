/*
 * Follows the wallet from the mine tab through a recharge the server answers as unpaid, then the
 * recharge records, the income pages and the binding of a withdraw account. One mark, taken just
 * before the order is placed, counts both the recharge request and the bind request that follow.
 * The wallet page stays alive underneath the screens it opens, so later taps start from it again.
 */
package com.evtenix.peiwan;

import android.view.View;
import android.widget.EditText;

import com.evtenix.peiwan.ui.BindWithDrawAccountActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.MoneyHistoryActivity;
import com.evtenix.peiwan.ui.MyWallertActivity;
import com.evtenix.peiwan.ui.RechargeActivity;
import com.evtenix.peiwan.ui.live.DiamondHistoryH5TabActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The wallet from the mine tab: balance, a recharge answered unpaid, records, income pages, withdraw account. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void rechargeUnpaidRecordsAndWithdrawAccount() {
        MainActivityNewActivity main = MineSteps.mineTab("13800000001");
        StandIn.tap(main, R.id.mine_wallet_market_ll);
        MyWallertActivity wallet = StandIn.next(MyWallertActivity.class);
        // The wallet counts as loaded once a balance of 2680 coins shows.
        StandIn.waitFor("balance", () -> StandIn.texts(wallet).contains("2680心币"));

        StandIn.tap(wallet, "充值");
        RechargeActivity recharge = StandIn.next(RechargeActivity.class);
        StandIn.waitFor("rules", () -> StandIn.texts(recharge).contains("¥ 298"));
        // Picks the 30 price row; the recharge request below carries rid 2 for it.
        StandIn.tap(recharge, "¥ 30");
        StandIn.tap(recharge, R.id.rechange_money_submit_tv);
        View payWays = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StandIn.waitFor("pay ways", () -> StandIn.find(payWays, "支付宝") != null);
        int mark = StandIn.mark();
        // Tapping the pay way selects it, and submitting then places the order.
        StandIn.tap(payWays, "支付宝");
        StandIn.tap(payWays, "提交");
        // The server answers the order as unpaid, so the toast says the payment was not completed.
        StandIn.waitFor("order answered", () -> StandIn.toasts().contains("支付未完成"));
        // The order must send rid 2, pay type 1 and the account's uid and token, and nothing more.
        assertEquals("[{rid=2, pay_type=1, uid=100001, token=tk100001standin}]",
                StandIn.since(mark, "wallet_api/recharge").toString());
        assertFalse(StandIn.toasts().contains("支付成功！"));
        // The balance on the recharge page stays at 2680.
        assertTrue(StandIn.texts(recharge).contains("2680"));

        StandIn.tap(recharge, "充值记录");
        MoneyHistoryActivity records = StandIn.next(MoneyHistoryActivity.class);
        StandIn.waitFor("records", () -> StandIn.texts(records).contains("+3000心币"));

        // The wallet activity is still alive, so its entries can be tapped after the records page
        // has opened.
        StandIn.tap(wallet, "收益与提现记录");
        DiamondHistoryH5TabActivity income = StandIn.next(DiamondHistoryH5TabActivity.class);
        // The income page must show all three of its tabs.
        assertTrue(StandIn.texts(income).containsAll(java.util.Arrays.asList("收益", "提现", "兑换")));

        StandIn.tap(wallet, "提现账号");
        BindWithDrawAccountActivity account = StandIn.next(BindWithDrawAccountActivity.class);
        ((EditText) account.findViewById(R.id.bind_alipay_et)).setText("xiaolu@example.com");
        ((EditText) account.findViewById(R.id.bind_alipay_name_et)).setText("李小鹿");
        StandIn.tap(account, R.id.bind_alipay_submit_tv);
        // The filled form is sent, and the page finishes once the bind succeeds.
        StandIn.waitFor("account bound", account::isFinishing);
        assertEquals(1, StandIn.since(mark, "wallet_api/bind_alipay_account").size());
    }
}
