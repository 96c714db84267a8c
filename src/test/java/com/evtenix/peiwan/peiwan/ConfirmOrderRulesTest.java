/*
 * Robolectric tests of the confirm-order screen's rules. Each test opens ConfimOrderActivity
 * directly with the data's skill and companion ids and checks one rule: the quantity and total, a
 * time later than now, a short balance, or a refused order. total() reads the total without the
 * currency name, so the checks do not depend on it. The refused-order test points
 * AppConfig.MAIN_URL at an empty StandInServer and restores it in finally.
 */
package com.evtenix.peiwan.peiwan;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.manage.AppConfig;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.peiwan.activity.ConfimOrderActivity;
import com.evtenix.peiwan.ui.RechargeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The confirm-order rules: the quantity and total, a service time later than now, the balance, a refused order. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderRulesTest {

    /**
     * Computed once when the class loads: the date one day (86,400,000 ms) from now. Digits and
     * ':' are not pattern letters in SimpleDateFormat, so the hour is always the literal 20:00.
     */
    private static final String TOMORROW = new SimpleDateFormat("yyyy-MM-dd 20:00").format(new Date(System.currentTimeMillis() + 86_400_000L));

    @BeforeClass
    public static void server() {
        // Runs once before the class's tests. StandIn.server() also returns the request log that
        // the short-balance test searches.
        StandIn.server();
    }

    /** The confirm-order screen of the data's skill (20 a round, a balance of 2680). */
    private static ConfimOrderActivity order() {
        // Both extras name the data's skill and companion, whose price is 20 a round.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfimOrderActivity.class)
                .putExtra("rid", "100001").putExtra("toUid", "100001");
        // setup() takes the activity through create, start and resume. settle lets the skill and
        // balance requests be answered.
        ConfimOrderActivity order = Robolectric.buildActivity(ConfimOrderActivity.class, intent).setup().get();
        StandIn.settle();
        return order;
    }

    private static String total(ConfimOrderActivity order) {
        // String.valueOf turns a null currency name into "null" rather than failing in replace.
        return Ui.text(order.getWindow().getDecorView(), R.id.confim_order_bottom_total_price_tv)
                .replace(String.valueOf(ConfigModel.getInitData().getCurrency_name()), "");
    }

    @Test
    public void quantityStaysFromOneAndSetsTheTotal() {
        ConfimOrderActivity order = order();
        EditText quantity = order.findViewById(R.id.confim_order_bottom_buy_num_et);
        assertEquals("合计：20", total(order));
        // At quantity 1 the minus button is refused with a toast and the count stays 1.
        StandIn.tap(order.findViewById(R.id.confim_order_bottom_buy_num_left));
        assertEquals("最低数量为1", StandIn.toast());
        assertEquals("1", quantity.getText().toString());
        // Two taps on plus take the quantity from 1 to 3, so the total is 3 × 20 = 60.
        StandIn.tap(order.findViewById(R.id.confim_order_bottom_buy_num_right));
        StandIn.tap(order.findViewById(R.id.confim_order_bottom_buy_num_right));
        assertEquals("合计：60", total(order));
        assertEquals("数量:3", Ui.text(order.getWindow().getDecorView(), R.id.confim_order_num_tv));
        // Typing 0 is reset to 1 at once, and the count label and total follow.
        quantity.setText("0");
        assertEquals("1", quantity.getText().toString());
        assertEquals("数量:1", Ui.text(order.getWindow().getDecorView(), R.id.confim_order_num_tv));
        assertEquals("合计：20", total(order));
        // With the field empty, minus still gives the minimum toast. Plus then sets the quantity
        // to 1.
        quantity.setText("");
        StandIn.tap(order.findViewById(R.id.confim_order_bottom_buy_num_left));
        assertEquals("最低数量为1", StandIn.toast());
        StandIn.tap(order.findViewById(R.id.confim_order_bottom_buy_num_right));
        assertEquals("1", quantity.getText().toString());
    }

    @Test
    public void serviceTimeMustBeLaterThanNow() {
        ConfimOrderActivity order = order();
        View buy = order.findViewById(R.id.accompany_home_top_attribute_iv);
        // With no time chosen, buying is refused with a toast.
        StandIn.tap(buy);
        assertEquals("请选择服务时间", StandIn.toast());
        // the picker offers the hours of today too; this minute is not later than now
        ((android.widget.TextView) order.findViewById(R.id.confim_order_bottom_appointed_time_tv)).setText(order.getDataTime());
        StandIn.tap(buy);
        assertEquals("时间选择异常，无法下单", StandIn.toast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aShortBalanceAsksToRechargeAndSendsNothing() {
        ConfimOrderActivity order = order();
        ((EditText) order.findViewById(R.id.confim_order_bottom_buy_num_et)).setText("200");
        ((android.widget.TextView) order.findViewById(R.id.confim_order_bottom_appointed_time_tv)).setText(TOMORROW);
        int mark = StandIn.mark();
        StandIn.tap(order.findViewById(R.id.accompany_home_top_attribute_iv));
        Dialog pay = Ui.dialog();
        assertTrue(StandIn.texts(pay.getWindow().getDecorView()).toString(),
                Ui.text(pay.getWindow().getDecorView(), R.id.accompany_pay_dialog_balance_money_tv).endsWith("(余额不足)"));
        // With a short balance the pay button opens RechargeActivity instead of sending the order.
        StandIn.tap(pay.findViewById(R.id.accompany_pay_dialog_to_pay_money_tv));
        assertEquals(RechargeActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        StandIn.settle();
        // Checks every request logged since the mark, after settling, so a late submit would still
        // be caught.
        for (String line : StandIn.server().subList(mark, StandIn.server().size())) {
            assertFalse(line, line.contains("submit_order"));
        }
    }

    @Test
    public void aRefusedOrderStaysOnTheScreen() throws Exception {
        ConfimOrderActivity order = order();
        ((android.widget.TextView) order.findViewById(R.id.confim_order_bottom_appointed_time_tv)).setText(TOMORROW);
        // a server that has no answer for anything refuses the order
        File nothing = Files.createTempDirectory("refusing").toFile();
        // An empty data directory has no answers, so the order request fails and its "no data for"
        // message is shown as a toast.
        StandInServer refusing = StandInServer.start(0, nothing, new File(nothing, "uploads"), System.out);
        String server = AppConfig.MAIN_URL;
        try {
            AppConfig.MAIN_URL = refusing.getBaseUrl();
            StandIn.tap(order.findViewById(R.id.accompany_home_top_attribute_iv));
            Dialog pay = Ui.dialog();
            StandIn.tap(pay.findViewById(R.id.accompany_pay_dialog_to_pay_money_tv));
            StandIn.settle();
            assertTrue(StandIn.toast(), StandIn.toast().startsWith("no data for"));
        } finally {
            AppConfig.MAIN_URL = server;
            refusing.stop();
        }
        // After the failure the screen stays open, the pay dialog has been dismissed and no other
        // activity has started.
        assertFalse(order.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(order).getNextStartedActivity());
    }
}
