/*
 * Drives the voice room screens under Robolectric against StandIn.server(), which is started once
 * for the class. Each test signs in or enters ROOM by a phone number and taps views found by their
 * text. It then waits with StandIn.waitFor until the screen, a dialog or the requests StandIn has
 * seen show the effect. Server calls are checked with requestedSince from the server size read at
 * the test's start, and IM traffic through lastGroupMessage on the GROUP conversation. Messages
 * that other users would send are built as TIMMessages and pushed in with
 * TIMManager.receiveMessage.
 */
package com.evtenix.peiwan.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.live.ui.LiveReadyActivity;
import com.evtenix.peiwan.live.ui.LiveSetAnnouncementActivity;
import com.evtenix.peiwan.modle.custommsg.CustomMsgText;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.ui.CuckooVoiceRankActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.fragment.LiveContributionRankFragment;
import com.evtenix.peiwan.ui.live.service.LiveRoomEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice rooms over the stand-in server: the host gets ready and opens the room, viewers take its mics, send gifts. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomTest {

    /**
     * The room every test except hostGetsReadyAndOpensRoom enters by this name through
     * StandIn.enterRoom.
     */
    static final String ROOM = "阿杰的深夜电台";
    /**
     * The IM group id that lastGroupMessage reads and that incoming seat changes and chat lines
     * are delivered to.
     */
    static final String GROUP = "voice_100002";

    /**
     * Runs once before all tests of the class, so every test shares one server; the tests call
     * StandIn.server() again only to read its size.
     */
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    /** Taps the picture of the mic seat that shows this name. */
    static void seat(LiveRoomActivity room, String name) {
        // The search starts at the seat area, and the label's parent is taken as the seat cell
        // holding R.id.img. A name that no seat shows makes find return null, and the next line
        // then throws NullPointerException.
        View label = find(room.findViewById(R.id.center), name);
        ((ViewGroup) label.getParent()).findViewById(R.id.img).performClick();
        StandIn.waitFor("seat", () -> true);
    }

    /**
     * Depth-first in child order, so the first TextView in that order whose text equals the given
     * text wins. contentEquals compares characters only, so a styled or Spannable text still
     * matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup runs
        // no iteration and falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the rank dialog's contributions page has its view, so that it has asked for its list (one task, no answer yet). */
    static boolean contributionsAsked(androidx.fragment.app.FragmentManager fragments) {
        // Null when no dialog is shown under that tag, which makes the answer false without
        // touching child fragments.
        androidx.fragment.app.Fragment dialog = fragments.findFragmentByTag("rankListDialogFragment");
        // Checking getView() != null rather than mere presence means the page has been created,
        // not only added to the child manager.
        return dialog != null && dialog.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LiveContributionRankFragment && f.getView() != null);
    }

    /** The room group's last message as the IM stand-in holds it, as JSON. */
    static String lastGroupMessage() {
        // A one-slot array, because the anonymous callback cannot assign a local variable of this
        // method.
        TIMMessage[] last = new TIMMessage[1];
        TIMManager.getInstance().getConversation(TIMConversationType.Group, GROUP).getLocalMessage(1, null,
                new com.tencent.imsdk.TIMValueCallBack<java.util.List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(java.util.List<TIMMessage> msgs) {
                        // An empty list leaves null, which the return below turns into an empty
                        // string, so a contains check on it is simply false.
                        last[0] = msgs.isEmpty() ? null : msgs.get(0);
                    }
                });
        StandIn.waitFor("group messages", () -> true);
        // Element 0 is cast to TIMCustomElem, so a message whose first element is another kind
        // throws ClassCastException; the bytes are decoded with the platform default charset.
        return last[0] == null ? "" : new String(((com.tencent.imsdk.TIMCustomElem) last[0].getElement(0)).getData());
    }

    @Test
    public void hostGetsReadyAndOpensRoom() throws Exception {
        // Read before any action, so each requestedSince(from, ...) below is tied to this test's
        // own start point.
        int from = StandIn.server().size();
        MainActivityNewActivity main = StandIn.signedInMain("13800000002");
        StandIn.tap(main.getWindow().getDecorView(), "开播");
        LiveReadyActivity ready = StandIn.next(LiveReadyActivity.class);
        // The ready screen's labels load after it opens; tapping 公告 before 聊天 shows up could miss
        // views that are not there yet.
        StandIn.waitFor("labels", () -> StandIn.texts(ready).contains("聊天"));
        // the room's announcement
        StandIn.tap(ready.getWindow().getDecorView(), "公告");
        LiveSetAnnouncementActivity notice = StandIn.next(LiveSetAnnouncementActivity.class);
        ((TextView) notice.findViewById(R.id.s_form_et)).setText("今晚聊电影");
        notice.findViewById(R.id.s_form_submit).performClick();
        // The announcement screen finishes after its submit is handled, so its set_announcement
        // request can be checked right after.
        StandIn.waitFor("announced", notice::isFinishing);
        assertTrue(StandIn.requestedSince(from, "voice_api/set_announcement"));
        // the room picture, picked from the gallery
        StandIn.tap(ready.getWindow().getDecorView(), "图片");
        // The gallery intent the 图片 tap started; receiveResult needs it to answer that exact
        // request.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An 8x8 PNG written to a temp file gives the picker result a real file path to upload.
        File png = File.createTempFile("room", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        // PictureSelector.putIntentResult packs the list into the result Intent the ready screen
        // reads back, as if one picture were picked.
        shadowOf(ready).receiveResult(pick, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        StandIn.tap(ready.getWindow().getDecorView(), "开始");
        StandIn.waitFor("start", ready::isFinishing);
        assertTrue(StandIn.requestedSince(from, "api/upload"));
        assertTrue(StandIn.requestedSince(from, "voice_api/start_voice"));
        // Robolectric does not hand a finished activity's result to its caller by itself, so the
        // ready screen's result code and Intent are passed to main by hand; main then opens the
        // room.
        shadowOf(main).receiveResult(new Intent(main, LiveReadyActivity.class), shadowOf(ready).getResultCode(),
                shadowOf(ready).getResultIntent());
        LiveRoomActivity room = StandIn.next(LiveRoomActivity.class);
        StandIn.waitFor("room", () -> StandIn.texts(room).contains("欢迎来到深夜电台，文明聊天，友好互动～"));
        // 音乐 is expected here for the host and asserted absent for a viewer in
        // viewerTakesAMicAndLeavesIt.
        assertTrue(StandIn.texts(room).contains("音乐"));
    }

    @Test
    public void viewerTakesAMicAndLeavesIt() {
        int from = StandIn.server().size();
        LiveRoomActivity room = StandIn.enterRoom("13800000003", ROOM);
        assertFalse(StandIn.texts(room).contains("音乐"));
        // 2号麦 is the label of a seat nobody sits on; tapping it opens the dialog with the
        // apply-for-mic action.
        seat(room, "2号麦");
        StandIn.tap(StandIn.dialog(), room.getString(R.string.w_up_mic_apply));
        StandIn.waitFor("applied", () -> StandIn.requestedSince(from, "voice_api/up_mic"));
        // Matches the raw JSON of the group's last message, so the up_mic request alone is not
        // enough; the IM message must also have gone out.
        StandIn.waitFor("host told", () -> lastGroupMessage().contains("\"type\":55"));
        // the host agrees: the IM brings the seat change
        UserModel me = new UserModel();
        me.setId("100003");
        me.setUser_nickname("星星");
        TIMMessage agreed = LiveRoomEvent.managerOtherMic(true, "3", me, "0").parseToTIMMessage();
        // The sender is set before delivery, so the room sees the message as coming from user
        // 100002 rather than from this viewer.
        agreed.setSender("100002");
        TIMManager.getInstance().receiveMessage(TIMConversationType.Group, GROUP, agreed);
        // The seat shows the nickname set on me above, so 星星 appearing is how the pushed message
        // is seen to have been applied.
        StandIn.waitFor("on the mic", () -> StandIn.texts(room).contains("星星"));
        seat(room, "星星");
        // Tapping the seat that now shows the viewer's own name offers 下麦 instead of applying.
        StandIn.tap(StandIn.dialog(), "下麦");
        StandIn.waitFor("left", () -> StandIn.requestedSince(from, "voice_api/leave_mic"));
        // The seat label must go back to something other than 星星 after leave_mic, so the leave
        // updates the screen as well as the server.
        StandIn.waitFor("seat free", () -> !StandIn.texts(room).contains("星星"));
    }

    @Test
    public void hostAgreesToAnApplication() {
        int from = StandIn.server().size();
        LiveRoomActivity room = StandIn.enterRoom("13800000002", ROOM);
        StandIn.tap(room.getWindow().getDecorView(), "麦序");
        // The application list loads from the server, so the wait is for 星星 in the dialog before
        // 同意 is tapped.
        StandIn.waitFor("applications", () -> StandIn.texts(StandIn.dialog()).contains("星星"));
        StandIn.tap(StandIn.dialog(), "同意");
        StandIn.waitFor("agreed", () -> StandIn.requestedSince(from, "voice_api/agree_mic"));
        StandIn.waitFor("seated", () -> StandIn.texts(room).contains("星星"));
        // Agreeing must both call agree_mic and post a group message of type 57.
        assertTrue(lastGroupMessage().contains("\"type\":57"));
    }

    @Test
    public void viewerSendsAGiftToASeat() {
        int from = StandIn.server().size();
        LiveRoomActivity room = StandIn.enterRoom("13800000003", ROOM);
        seat(room, "橘子");
        StandIn.tap(StandIn.dialog(), "送礼物");
        StandIn.waitFor("gifts", () -> StandIn.texts(StandIn.dialog()).contains("玫瑰"));
        StandIn.tap(StandIn.dialog(), "玫瑰");
        StandIn.tap(StandIn.dialog(), "赠送");
        StandIn.waitFor("sent", () -> StandIn.requestedSince(from, "gift_api/send_gift"));
        // The trailing comma keeps a longer type from matching: "type":12, does not contain
        // "type":1, because 2 follows the 1.
        StandIn.waitFor("shown", () -> lastGroupMessage().contains("\"type\":1,"));
        StandIn.print(room);
    }

    @Test
    public void hostMakesAnAdminAndBans() {
        int from = StandIn.server().size();
        LiveRoomActivity room = StandIn.enterRoom("13800000002", ROOM);
        seat(room, "橘子");
        // The 是 tap answers the confirmation dialog this action opens, and only then is set_admin
        // expected.
        StandIn.tap(StandIn.dialog(), "设为房间主持");
        StandIn.tap(StandIn.dialog(), "是");
        StandIn.waitFor("admin", () -> StandIn.requestedSince(from, "voice_api/set_admin"));
        StandIn.tap(room.getWindow().getDecorView(), "麦序");
        // 控制台 and then 禁言名单 open the ban list inside the 麦序 dialog; 木木 is the entry that must show
        // before 点击 lifts a ban.
        StandIn.tap(StandIn.dialog(), "控制台");
        StandIn.tap(StandIn.dialog(), "禁言名单");
        StandIn.waitFor("bans", () -> StandIn.texts(StandIn.dialog()).contains("木木"));
        StandIn.tap(StandIn.dialog(), "点击");
        StandIn.waitFor("ban lifted", () -> StandIn.requestedSince(from, "voice_api/set_mic_status"));
        // user list, then a user's card: ban
        room.findViewById(R.id.header_info).performClick();
        StandIn.waitFor("users", () -> StandIn.texts(StandIn.dialog()).contains("星星"));
        StandIn.tap(StandIn.dialog(), "星星");
        StandIn.waitFor("card", () -> StandIn.texts(StandIn.dialog()).contains("橘子"));
        StandIn.dialog().findViewById(R.id.info_set).performClick();
        StandIn.tap(StandIn.dialog(), "禁言");
        StandIn.waitFor("banned", () -> StandIn.requestedSince(from, "voice_api/set_ban_speech"));
    }

    @Test
    public void ranksAndNotice() {
        LiveRoomActivity room = StandIn.enterRoom("13800000003", ROOM);
        // who gave the most to a seat, then to the host
        StandIn.tap(room.findViewById(R.id.center), "点击");
        StandIn.waitFor("seat ranking", () -> StandIn.texts(StandIn.dialog()).contains("木木"));
        // The room object is still tapped while the rank activity is on top; under Robolectric its
        // views stay clickable, and 公告 opens the announcement dialog.
        StandIn.tap(room.getWindow().getDecorView(), "排行");
        CuckooVoiceRankActivity rank = StandIn.next(CuckooVoiceRankActivity.class);
        StandIn.waitFor("ranking", () -> StandIn.texts(rank).contains("小鹿"));
        StandIn.tap(room.getWindow().getDecorView(), "公告");
        assertTrue(StandIn.texts(StandIn.dialog()).contains("欢迎来到深夜电台，文明聊天，友好互动～"));
    }

    /** A message that comes while the finger is on the list shows at once; 收益 holds the room's and the periods' rankings. */
    @Test
    public void messageWhileTouchedAndPeriodRanks() {
        LiveRoomActivity room = StandIn.enterRoom("13800000002", ROOM);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the list stays touched while the message
        // arrives.
        room.findViewById(R.id.msg_recy).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        CustomMsgText text = new CustomMsgText();
        // fastjson fills a UserModel from this JSON, which gives the sender the fields the chat
        // line is built from.
        text.setSender(com.alibaba.fastjson.JSON.parseObject(
                "{\"id\":\"100004\",\"user_nickname\":\"橘子\",\"is_admin\":\"0\",\"level\":\"1\",\"income_level\":\"1\"}", UserModel.class));
        text.setText("有人一起听歌吗");
        TIMMessage message = text.parseToTIMMessage();
        message.setSender("100004");
        TIMManager.getInstance().receiveMessage(TIMConversationType.Group, GROUP, message);
        StandIn.waitFor("the message", () -> StandIn.texts(room).contains("有人一起听歌吗"));

        // 收益 closed before its contributions come: the late answer throws nothing
        room.findViewById(R.id.btn_host_income).performClick();
        androidx.fragment.app.FragmentManager fragments = room.getSupportFragmentManager();
        // A wall-clock bound of 10 seconds, so a request that never gets made ends the loop
        // instead of hanging the test.
        long end = System.currentTimeMillis() + 10_000;
        while (!contributionsAsked(fragments) && System.currentTimeMillis() < end) {
            // One task per check, so the loop stops as soon as the page has its view, before the
            // looper can run the answer to its request.
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        assertTrue(contributionsAsked(fragments));
        // Pressing close while the request is still out is the case under test: the answer must
        // arrive after the dialog is gone.
        fragments.findFragmentByTag("rankListDialogFragment").getView().findViewById(R.id.rl_close).performClick();
        // the close's removal runs before the answer, which may already wait on the looper
        fragments.executePendingTransactions();
        assertNull(fragments.findFragmentByTag("rankListDialogFragment"));
        // Lets the pending answer run with the dialog removed; an exception there would fail the
        // test here.
        StandIn.settle();

        StandIn.tap(room.getWindow().getDecorView(), "收益");
        StandIn.waitFor("contributions", () -> StandIn.texts(StandIn.dialog()).contains("1314"));
        assertTrue(StandIn.texts(StandIn.dialog()).containsAll(java.util.Arrays.asList("贡献榜", "本小时", "本日", "本周")));
        // Each row holds a tab label and then the three texts that tab must show; the 本小时 row
        // expects 990, 本小时未上榜 and 本小时贡献0金币.
        String[][] periods = {{"本小时", "990", "本小时未上榜", "本小时贡献0金币"}, {"本日", "8800", "本日排名第1", "本日贡献8800金币"},
                {"本周", "52000", "本周排名第1", "本周贡献52000金币"}};
        for (String[] period : periods) {
            StandIn.tap(StandIn.dialog(), period[0]);
            // subList(1, 4) takes items 1 to 3; for the 本日 row the wait is for 8800, 本日排名第1 and
            // 本日贡献8800金币 after its tab is tapped.
            StandIn.waitFor(period[0], () -> StandIn.texts(StandIn.dialog()).containsAll(java.util.Arrays.asList(period).subList(1, 4)));
        }
    }
}
