/*
 * Checks the rules beneath the gift jobs on parts built apart from the main screen. These are the
 * private gift panel on a bare FragmentActivity with a callback that records each send, and the
 * chat input's GiftBottomFragment with its gift and bag pages. They also include the bag page
 * adapter and the banner view's queue. Tests that need a sender call signIn first, which saves
 * user 100001 through SaveData, and the self-gift refusal uses that same id. The coin refusal
 * reuses GiftPanelTest.openPanel with a canned error answer.
 */
package com.evtenix.peiwan.gift;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.adapter.MyBagGiftPageAdapter;
import com.evtenix.peiwan.chat.ChatJobs;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.GiftAnimationModel;
import com.evtenix.peiwan.modle.GiftModel;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.dialog.PivateGiftDialogFragment;
import com.evtenix.peiwan.ui.live.UnFollowUserChatActivity;
import com.evtenix.peiwan.widget.GiftAnimationContentView;
import com.tencent.tim.uikit.modules.chat.layout.inputmore.GiftBottomFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules under the gift jobs: picking gift and count, refusals, bag pages, the banner queue. */
@RunWith(RobolectricTestRunner.class)
public class GiftRulesTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    /**
     * Puts the view into a plain, started Activity so that it is attached to a window.
     */
    private static Activity signedInScreen(View content) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(content);
        return activity;
    }

    private static void signIn() {
        // fastjson parses the user JSON straight into a UserModel before it is saved.
        SaveData.getInstance().saveData(JSON.parseObject("{\"id\":\"100001\",\"user_nickname\":\"小鹿\",\"token\":\"tk100001standin\"}", UserModel.class));
    }

    /** The private gift panel for a user, opened on a bare screen; its sends are noted as count x gift id. */
    private static View panel(String toUserId, List<String> sent) {
        // A bare FragmentActivity gives the dialog fragment a manager to show in.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PivateGiftDialogFragment dialog = new PivateGiftDialogFragment(toUserId);
        // Each send is recorded as count, x, gift id, and bag when it comes from the bag; for
        // example 520 of gift 2 gives 520x2.
        dialog.setmCallback((count, giftId, fromBag) -> sent.add(count + "x" + giftId + (fromBag ? " bag" : "")));
        dialog.show(screen.getSupportFragmentManager(), "gif");
        View panel = ChatJobs.dialog(screen, "gif");
        StandIn.waitFor("gifts", () -> StandIn.find(panel, "棒棒糖") != null);
        return panel;
    }

    @Test
    public void giftAndCountPicking() {
        signIn();
        List<String> sent = new ArrayList<>();
        View panel = panel("100004", sent);
        // no gift picked yet: no count picker
        StandIn.tap(panel, "x 1");
        // Tapping the count label before any gift is picked only shows this toast.
        assertEquals("请先选择礼物", StandIn.toast());
        StandIn.tap(panel, "棒棒糖");
        // The first send uses the default count 1, giving 1x2.
        StandIn.tap(panel, "赠送");
        StandIn.tap(panel, "x 1");
        PopupWindow counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StandIn.waitFor("counts", () -> StandIn.find(counts.getContentView(), "520    我爱你") != null);
        StandIn.tap(counts.getContentView(), "520    我爱你");
        // Picking an entry closes the count popup.
        assertFalse(counts.isShowing());
        StandIn.tap(panel, "赠送");
        // the bag tab sends its own pick, with the count picked
        StandIn.tap(panel, "背包");
        // The bag shows the owned number as x2.
        StandIn.waitFor("bag", () -> StandIn.find(panel, "x2") != null);
        StandIn.tap(panel, "爱心");
        StandIn.tap(panel, "赠送");
        // The bag send keeps the count 520 picked earlier, so 爱心, id 3, is recorded as 520x3 bag.
        assertEquals(Arrays.asList("1x2", "520x2", "520x3 bag"), sent);
        // never to oneself
        View own = panel("100001", sent);
        StandIn.tap(own, "棒棒糖");
        StandIn.tap(own, "赠送");
        assertEquals("不能送礼物给自己", StandIn.toast());
        // The list still holds three entries, so the refused send never reached the callback.
        assertEquals(3, sent.size());
    }

    /** The chat input's gift panel sends what its gift page picks as bought, and what its bag page picks from the bag. */
    @Test
    public void bottomPanelSendsThePickedGift() {
        signIn();
        // The controller is kept so that the activity can be recreated later.
        org.robolectric.android.controller.ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity screen = host.get();
        GiftBottomFragment panel = new GiftBottomFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString(GiftBottomFragment.TO_USER_ID, "100004");
        panel.setArguments(args);
        // commitNow adds the panel at once, so its child pages can be waited for right after.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        // Each row holds the page index, the expected path and the expected gift id; index 0 is
        // the gift page and index 1 the bag page.
        String[][] picks = {{"0", "deal_api/send_gift", "gift_id=2"}, {"1", "deal_api/send_bag_gift", "gift_id=3"}};
        for (String[] pick : picks) {
            // Both child pages must exist before one is taken by index.
            StandIn.waitFor("the pages", () -> panel.getChildFragmentManager().getFragments().size() == 2);
            View page = panel.getChildFragmentManager().getFragments().get(Integer.parseInt(pick[0])).getView();
            StandIn.waitFor("the gifts", () -> ChatJobs.find(page, "GridView") != null);
            ((android.widget.GridView) ChatJobs.find(page, "GridView")).performItemClick(null, 1, 1);
            // The mark keeps a request from the earlier pass from being taken for this one.
            int mark = StandIn.mark();
            StandIn.tap(panel.getView().findViewById(com.evtenix.peiwan.R.id.btn_send));
            String sent = StandIn.lastRequest(mark, pick[1]);
            assertTrue(sent, sent.contains(pick[2]));
        }
        // made again, as on a turn of the screen: the gift page still lists the store's gifts
        host.recreate();
        // After recreate the activity is a new one, so the pages are read through the recreated
        // host's first fragment.
        androidx.fragment.app.FragmentManager pages = host.get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        // The recreated panel must list the store's 棒棒糖 again on its first page.
        StandIn.waitFor("the store gifts again", () -> pages.getFragments().size() == 2 && pages.getFragments().get(0).getView() != null
                && StandIn.find(pages.getFragments().get(0).getView(), "棒棒糖") != null);
    }

    @Test
    public void tooFewCoinsSendsNoGift() throws Exception {
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.receive(ChatJobs.text("送个礼物吧"));
        UnFollowUserChatActivity chat = ChatJobs.openChat(main, "送个礼物吧");
        View panel = GiftPanelTest.openPanel(chat);
        // 皇冠 is the gift with id 4, as the request check below shows.
        StandIn.tap(panel, "皇冠");
        // withAnswers returns the requests made while the block ran; here the send is answered
        // with code 10002 and the refusal message.
        List<String> requests = ChatJobs.withAnswers(() -> {
            StandIn.tap(panel, "赠送");
            StandIn.waitFor("refusal", () -> "余额不足，请先充值".equals(StandIn.toast()));
        }, "deal_api/send_gift", "{\"code\":10002,\"msg\":\"余额不足，请先充值\"}");
        assertTrue(requests.get(0), requests.get(0).contains("gift_id=4"));
        // After the refusal the panel stays shown and no gift message appears in the chat.
        assertTrue(panel.isShown());
        assertNull(StandIn.find(chat.getWindow().getDecorView(), "送出了玫瑰"));
    }

    @Test
    public void bagGiftsGoEightToAPage() {
        MyBagGiftPageAdapter adapter = new MyBagGiftPageAdapter(RuntimeEnvironment.getApplication());
        adapter.updateData(gifts(17));
        FrameLayout pager = new FrameLayout(RuntimeEnvironment.getApplication());
        List<Integer> sizes = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // instantiateItem returns one RecyclerView per page, whose item count is that page's
            // number of gifts.
            sizes.add(((RecyclerView) adapter.instantiateItem(pager, i)).getAdapter().getItemCount());
        }
        // Seventeen gifts at eight to a page split as 8, 8 and 1, since 17 = 2 × 8 + 1.
        assertEquals(Arrays.asList(8, 8, 1), sizes);
        adapter.updateData(gifts(0));
        // Empty data gives no pages at all, not one empty page.
        assertEquals(0, adapter.getCount());
    }

    private static List<GiftModel> gifts(int n) {
        // Ids start at 1, and each gift has a count of 1.
        List<GiftModel> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            GiftModel gift = new GiftModel();
            gift.setId(i);
            gift.setName("礼物" + i);
            gift.setNum("1");
            list.add(gift);
        }
        return list;
    }

    @Test
    public void sendBannersShowOneAfterAnother() {
        GiftAnimationContentView banners = new GiftAnimationContentView(RuntimeEnvironment.getApplication());
        signedInScreen(banners);
        // startHandel comes before the gifts are added; after stopHandel, added gifts do not show.
        banners.startHandel();
        banners.addGift(banner("送出了玫瑰"));
        banners.addGift(banner("送出了皇冠"));
        // Idling once shows the first banner; the second shows only after three more seconds of
        // the looper's clock.
        ShadowLooper.idleMainLooper();
        assertNotNull(StandIn.find(banners, "送出了玫瑰"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNotNull(StandIn.find(banners, "送出了皇冠"));
        // stopped: the queue is dropped and nothing shows until started again
        banners.stopHandel();
        banners.addGift(banner("送出了爱心"));
        // Three seconds after the stop, the gift added later is still not shown.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(StandIn.find(banners, "送出了爱心"));
    }

    private static GiftAnimationModel banner(String msg) {
        GiftAnimationModel model = new GiftAnimationModel();
        model.setUserNickname("小鹿");
        model.setMsg(msg);
        return model;
    }
}
