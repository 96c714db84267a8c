/*
 * Signs in and delivers custom messages through the in-process IM, then checks two outcomes: the
 * message tab's badge counts up while a sound plays, and which arrivals reach EventBus
 * subscribers. Before each test, sounds() records every MediaPlayer created, so the first one can
 * be checked. The three subscribers all write into one shared events list. New-message events add
 * their integer custom type, and call and gift events add marker strings, which the second test
 * then searches.
 */
package com.evtenix.peiwan.call;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.event.EImOnNewMessages;
import com.evtenix.peiwan.event.EImOnPrivateMessage;
import com.evtenix.peiwan.event.EImVideoCallMessages;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** IM arrivals: the message tab's count and the sound; which messages go on as new messages (texts go to the chat kit) or as their own events. */
@RunWith(RobolectricTestRunner.class)
public class ImArrivalTest {

    /**
     * CopyOnWriteArrayList lets waitFor's checks read these lists while a listener or subscriber
     * appends to them, without a ConcurrentModificationException.
     */
    private final List<MediaPlayer> players = new CopyOnWriteArrayList<>();
    private final List<Object> events = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void sounds() {
        Calls.sounds();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Subscribe
    public void onNew(EImOnNewMessages event) {
        // Adds the boxed custom type, so a check like contains(94) matches an Integer entry.
        events.add(event.msg.getCustomMsgType());
    }

    @Subscribe
    public void onCall(EImVideoCallMessages event) {
        events.add("call");
    }

    @Subscribe
    public void onGift(EImOnPrivateMessage event) {
        events.add("gift");
    }

    @Test
    public void newMessageCountsOnTheMessageTabWithASound() {
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        // Reaches the badge by position: the view pager's parent, its third child (the tab bar),
        // then the badge at the fourth tab's child 1. A layout change shifts these indexes.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.vp).getParent()).getChildAt(2);
        TextView badge = (TextView) ((ViewGroup) tabs.getChildAt(3)).getChildAt(1);
        // The IM keeps unread messages across tests, so the expected badge is relative. With 3
        // unread before, it must read "4" after the first message and "5" after the second.
        long before = unread();
        Calls.receive("100005", "{\"type\":0,\"text\":\"在吗\"}");
        StandIn.waitFor("the count", () -> badge.getVisibility() == View.VISIBLE
                && String.valueOf(before + 1).equals(badge.getText().toString()));
        // The first player created since setup; Calls.sounds gives every source a one-second
        // length, so the player can report playing.
        assertTrue(players.get(0).isPlaying());
        Calls.receive("100003", "{\"type\":0,\"text\":\"你好\"}");
        StandIn.waitFor("the second count", () -> String.valueOf(before + 2).equals(badge.getText().toString()));
    }

    /** Unread messages of the signed-in user (the IM keeps them across the app's starts, as its server would). */
    private static long unread() {
        long n = 0;
        for (com.tencent.imsdk.TIMConversation c : TIMManager.getInstance().getConversationList()) {
            n += c.getUnreadMessageNum();
        }
        return n;
    }

    /**
     * Five arrivals from two paths; only type 94 is expected as a new-message event.
     */
    @Test
    public void callsAndGiftsGetTheirOwnEventsTextsAndSystemMessagesNone() {
        StandIn.signedInMain("13800000001");
        EventBus.getDefault().register(this);
        try {
            Calls.receive("100004", "{\"type\":95," + Calls.FROM_100004 + ",\"callInfo\":{\"channel_id\":\"c1\"}}");
            Calls.receive("100004", "{\"type\":25," + Calls.FROM_100004 + ",\"from_msg\":\"玫瑰\"}");
            TIMCustomElem elem = new TIMCustomElem();
            elem.setData("{\"type\":41,\"text\":\"系统通知\"}".getBytes(StandardCharsets.UTF_8));
            TIMMessage system = new TIMMessage();
            system.addElement(elem);
            // Goes through the System conversation type with peer "admin", because Calls.receive
            // always uses C2C.
            TIMManager.getInstance().receiveMessage(TIMConversationType.System, "admin", system);
            Calls.receive("100004", "{\"type\":0," + Calls.FROM_100004 + ",\"text\":\"在吗\"}");
            Calls.receive("100004", "{\"type\":94," + Calls.FROM_100004 + "}");
            // Waits on the last message sent, type 94, before checking the other events.
            StandIn.waitFor("the hang-up", () -> events.contains(94));
            assertTrue(events.contains("call") && events.contains("gift"));
            // The text (type 0), the system message (41), and types 95 and 25 must not appear as
            // new-message events; 95 and 25 arrive only as the call and gift markers.
            assertFalse(events.contains(0) || events.contains(95) || events.contains(25) || events.contains(41));
        } finally {
            // Unregisters even when a check fails, so later tests don't post into this events
            // list.
            EventBus.getDefault().unregister(this);
        }
    }
}
