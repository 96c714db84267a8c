/*
 * Robolectric test of ordering a companion. It goes from the companion tab's first row to the
 * skill detail and the confirm-order screen. There it checks that the time picker refuses a day
 * chosen without an hour, sets a full time and takes a coupon. Finally it pays from the balance
 * and checks the submit_order request. notToday and pickTime are package-visible helpers that turn
 * the picker's wheels by row counts.
 */
package com.evtenix.peiwan.peiwan;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.peiwan.activity.AccompanySkillDetailActivity;
import com.evtenix.peiwan.peiwan.activity.ConfimOrderActivity;
import com.evtenix.peiwan.peiwan.activity.CouponActivity;
import com.evtenix.peiwan.peiwan.fragment.AccompanyFragment;
import com.evtenix.peiwan.ui.MainActivityNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A companion's skill, then the order: a service time, a coupon, paid from the balance and sent. */
@RunWith(RobolectricTestRunner.class)
public class CompanionOrderTest {

    @BeforeClass
    public static void server() {
        // Runs once before the class's tests, which then read their requests through StandIn.mark
        // and StandIn.lastRequest.
        StandIn.server();
    }

    @Test
    public void orderWithTimeAndCouponPaidFromTheBalance() {
        MainActivityNewActivity main = Ui.main("13800000003", 1);
        Ui.tapRow((RecyclerView) Ui.fragment(main, AccompanyFragment.class).getView().findViewById(R.id.accompany_list_rv), 0);
        AccompanySkillDetailActivity skill = StandIn.next(AccompanySkillDetailActivity.class);
        // Settled so the skill's reviews have loaded before their text is checked.
        StandIn.settle();
        assertTrue(StandIn.texts(skill).contains("带飞了，下次还来"));
        StandIn.tap(skill.findViewById(R.id.accompany_skill_detail_buy_tv));
        ConfimOrderActivity order = StandIn.next(ConfimOrderActivity.class);
        View screen = order.getWindow().getDecorView();
        StandIn.settle();
        assertEquals("小鹿", Ui.text(screen, R.id.confim_order_top_left_name_tv));

        // turning only the day wheel is refused by the picker, which stays open
        StandIn.tap(order.findViewById(R.id.confim_order_bottom_appointed_time_rl));
        Dialog dayOnly = Ui.dialog();
        Ui.layout(dayOnly.getWindow().getDecorView());
        // Only the day wheel is turned. Confirming is then refused with a toast, the picker stays
        // open, the time text stays empty, and the picker is closed with its own close button.
        Ui.drag(dayOnly.findViewById(R.id.day_time_rv), 1);
        StandIn.tap(dayOnly.findViewById(R.id.accompany_list_info_bottom_rl));
        assertEquals("请先滑动选择时间", StandIn.toast());
        assertTrue(dayOnly.isShowing());
        assertEquals("", Ui.text(screen, R.id.confim_order_bottom_appointed_time_tv));
        StandIn.tap(dayOnly.findViewById(R.id.timepicker_close_tv));

        StandIn.tap(order.findViewById(R.id.confim_order_bottom_appointed_time_rl));
        // One or two day rows, 2 hour rows and 3 minute rows give a time shown as a date followed
        // by 12:30.
        pickTime(Ui.dialog(), notToday(), 2, 3);
        assertTrue(Ui.text(screen, R.id.confim_order_bottom_appointed_time_tv).matches("\\d{4}-\\d\\d-\\d\\d 12:30"));

        StandIn.tap(order.findViewById(R.id.confim_order_bottom_coupon_rl));
        CouponActivity coupons = StandIn.next(CouponActivity.class);
        Ui.tapRow((RecyclerView) coupons.findViewById(R.id.accompany_coupon_rv), 1);
        // The coupon screen's result is not delivered to the order screen automatically under
        // Robolectric. It is passed back by hand with the intent the order screen started it with.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // Coupon row 1 lowers the total to 15.
        assertTrue(Ui.text(screen, R.id.confim_order_bottom_total_price_tv).startsWith("合计：15"));

        int mark = StandIn.mark();
        StandIn.tap(order.findViewById(R.id.accompany_home_top_attribute_iv));
        Dialog pay = Ui.dialog();
        assertEquals("15", Ui.text(pay.getWindow().getDecorView(), R.id.accompany_pay_dialog_pay_money_tv));
        assertEquals("提交订单", Ui.text(pay.getWindow().getDecorView(), R.id.accompany_pay_dialog_to_pay_money_tv));
        StandIn.tap(pay.findViewById(R.id.accompany_pay_dialog_to_pay_money_tv));
        String sent = StandIn.lastRequest(mark, "submit_order");
        for (String part : new String[]{"to_user_id=100001", "id=100001", "num=1", "uid=100003"}) {
            assertTrue(sent, sent.contains(part));
        }
        // The time is sent exactly as the order screen shows it.
        assertTrue(sent, sent.contains("time=" + Ui.text(screen, R.id.confim_order_bottom_appointed_time_tv)));
        assertTrue(order.isFinishing());
    }

    /** The picker's first day that is not today: its days come in week order from Monday. */
    static int notToday() {
        // Picks a day row that is never today. On a Tuesday it returns row 0 (Monday); on any
        // other day it returns row 1 (Tuesday). For example, on a Friday it returns 1.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY ? 0 : 1;
    }

    /** Turns the order time picker's day, hour and minute wheels by some rows and confirms. */
    static void pickTime(Dialog picker, int day, int hour, int minute) {
        // Laid out first so each wheel has a size before it is dragged. The wheels are turned day,
        // then hour, then minute, and then the choice is confirmed.
        Ui.layout(picker.getWindow().getDecorView());
        Ui.drag(picker.findViewById(R.id.day_time_rv), day);
        Ui.drag(picker.findViewById(R.id.hour_time_rv), hour);
        Ui.drag(picker.findViewById(R.id.minute_time_rv), minute);
        StandIn.tap(picker.findViewById(R.id.accompany_list_info_bottom_rl));
    }
}
