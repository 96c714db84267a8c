/*
 * Drives the signed-in main screen from the mine tab's menu through two order flows. A placed
 * order awaiting evaluation is opened, given four stars and a message, and the evaluate_order
 * request is checked. Then the first received order in the receiving center is opened and accepted
 * through a confirm dialog. The second test opens a received order's page directly, taps chat
 * before its details exist, and destroys the page while the details answer still waits on the main
 * looper. StandIn.mark and StandIn.lastRequest work as a pair: a mark is taken before each action,
 * so only the requests sent after it are searched.
 */
package com.evtenix.peiwan.peiwan;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.peiwan.activity.EvaluationActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.MyOrderActivity;
import com.evtenix.peiwan.ui.OrderDetailsActivity;
import com.evtenix.peiwan.ui.ReceivingCenterActivity;
import com.evtenix.peiwan.ui.ReceivingCenterDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** From the mine tab: an order placed is evaluated; an order received is accepted. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @BeforeClass
    public static void server() {
        // Runs once before either test, so every screen below has StandIn's server to send its
        // requests to.
        StandIn.server();
    }

    @Test
    public void evaluateAnOrderAndAcceptAReceivedOne() {
        // Signs in with this phone and taps child 4 of the MainBottomTab, the fifth tab, which is
        // the one holding mine_menu_rv.
        MainActivityNewActivity main = Ui.main("13800000001", 4);
        RecyclerView menu = main.findViewById(R.id.mine_menu_rv);
        // rowWith lays the window out first and then searches only the attached rows, so the menu
        // entry must be on screen.
        StandIn.tap(Ui.rowWith(menu, "我的订单"));
        MyOrderActivity orders = StandIn.next(MyOrderActivity.class);
        RecyclerView rows = orders.findViewById(R.id.rv_content_list);
        // Row 1, the second order, is expected to await evaluation; the assertion message prints
        // all the row's texts if it fails.
        List<String> toEvaluate = StandIn.texts(Ui.row(rows, 1));
        assertTrue(toEvaluate.toString(), toEvaluate.contains("待评价") && toEvaluate.contains("评价"));
        // No cancel action in this state, the same as status 5 in OrderStateRulesTest, where only
        // 待评价 评价 私聊 show.
        assertFalse(toEvaluate.contains("取消"));
        StandIn.tap(Ui.row(rows, 1));
        OrderDetailsActivity details = StandIn.next(OrderDetailsActivity.class);
        // Lets the details arrive before the page's texts are read.
        StandIn.settle();
        assertTrue(StandIn.texts(details).containsAll(java.util.Arrays.asList("待评价", "橘子", "去评价")));
        // From here on, lastRequest looks only at the requests sent after this point.
        int mark = StandIn.mark();
        StandIn.tap(details.findViewById(R.id.toevaluate));
        EvaluationActivity evaluation = StandIn.next(EvaluationActivity.class);
        // Child 3 of the star group is the fourth star, which is why star=4 is expected in the
        // request below.
        StandIn.tap(((ViewGroup) evaluation.findViewById(R.id.evaluation_commit_star_num)).getChildAt(3));
        ((EditText) evaluation.findViewById(R.id.evaluation_commit_message_tv)).setText("技术很好");
        StandIn.tap(evaluation.findViewById(R.id.submit_evaluation));
        String sent = StandIn.lastRequest(mark, "evaluate_order");
        // The order_id comes from the server's data for the order in row 1.
        assertTrue(sent, sent.contains("order_id=312") && sent.contains("star=4") && sent.contains("content=技术很好"));
        // A successful submit finishes the evaluation screen.
        assertTrue(evaluation.isFinishing());

        // menu still belongs to the main activity, so another of its rows can be tapped after the
        // evaluation screen closes.
        StandIn.tap(Ui.rowWith(menu, "接单中心"));
        ReceivingCenterActivity center = StandIn.next(ReceivingCenterActivity.class);
        RecyclerView received = center.findViewById(R.id.order_rv);
        // Row 0 waits to be taken, so it offers refusal but not the refund actions, the same as
        // status 1 in OrderStateRulesTest.
        List<String> waiting = StandIn.texts(Ui.row(received, 0));
        assertTrue(waiting.toString(), waiting.contains("等待接单") && waiting.contains("拒绝"));
        assertFalse(waiting.contains("同意退款"));
        // The click is wired to the row's parent_ll view, not to the row itself.
        StandIn.tap(Ui.row(received, 0).findViewById(R.id.parent_ll));
        ReceivingCenterDetailsActivity detail = StandIn.next(ReceivingCenterDetailsActivity.class);
        StandIn.settle();
        assertEquals("等待接单", Ui.text(detail.getWindow().getDecorView(), R.id.tilte_tv));
        // A new mark, so the accept request is not confused with anything sent for the evaluation.
        mark = StandIn.mark();
        StandIn.tap(detail.findViewById(R.id.receiving));
        // Taking the order asks for confirmation first; Ui.dialog settles and returns the latest
        // dialog shown.
        StandIn.tap(Ui.dialog().findViewById(R.id.confirm_tv));
        String accepted = StandIn.lastRequest(mark, "save_order_status");
        // status=2 is the state after acceptance, shown to the companion as 等待服务.
        assertTrue(accepted, accepted.contains("order_id=301") && accepted.contains("status=2"));
        // After the status is saved, the page asks for its details again; that request is looked
        // for after the same mark.
        StandIn.lastRequest(mark, "get_receiving_order_detail");
    }

    /** A received order's page tapped before its details come, or left before they come, throws nothing. */
    @Test
    public void receivedOrderBeforeItsDetails() throws InterruptedException {
        // Signs in without opening the main screen, because this page is built on its own.
        StandIn.signIn("13800000001");
        // orderid 301 is the same received order that the first test accepts.
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                ReceivingCenterDetailsActivity.class).putExtra("orderid", "301");
        // Created and started but not resumed, so the details have not been asked for when chat is
        // tapped.
        org.robolectric.android.controller.ActivityController<ReceivingCenterDetailsActivity> page =
                org.robolectric.Robolectric.buildActivity(ReceivingCenterDetailsActivity.class, open).create().start();
        // Calls the click handler directly with the chat view while the page still holds no
        // details.
        page.get().onViewClicked(page.get().findViewById(R.id.chat_with_tv));
        // the details are asked for on resume; they come, but wait on the main thread until the page is gone
        page.resume();
        // OkGo's OkHttp dispatcher counts running and queued calls; once both are zero, the
        // details answer is back, and its callback is waiting on the main looper.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            Thread.sleep(10);
        }
        // The page is torn down before the main looper runs, so the details callback reaches a
        // destroyed page.
        page.pause().stop().destroy();
        // Delivers that late callback; the test only needs it to throw nothing.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Proves the details request was really sent, so the late callback path was taken.
        assertTrue(StandIn.requested("get_receiving_order_detail"));
    }
}
