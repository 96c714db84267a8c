/*
 * Drives the chat page end to end under Robolectric. Each test gets the main screen from
 * ChatJobs.main(), receives messages from ChatJobs.PEER through ChatJobs.receive, and opens the
 * chat with ChatJobs.openChat. It then taps through the page and checks what the page lists, which
 * screen it starts and which server requests go out. StandIn.server() runs once before the class's
 * tests. The tests share no fields: only the IM conversation with the peer and the application's
 * queue of started activities carry over, and started() and the waits read that queue.
 */
package com.evtenix.peiwan.chat;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.map.MapPoiActivity;
import com.evtenix.peiwan.peiwan.activity.AccompanyPlayWithActivity;
import com.evtenix.peiwan.ui.ChatSettingActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.ReceivingCenterDetailsActivity;
import com.evtenix.peiwan.ui.live.UnFollowUserChatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat page: the other user's messages of each kind, the input extras, the chat settings and blocking. */
@RunWith(RobolectricTestRunner.class)
public class ChatPageTest {

    /**
     * Runs once for the whole class, before the first test, so every test sees what
     * StandIn.server() sets up.
     */
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    /**
     * Four messages arrive before the chat opens: a gift (type 25 with prop_icon), a type 5
     * message, an order tagged "[订单消息]" and a type 95 call. Each must then show in its own item,
     * in the order it came.
     */
    @Test
    public void customMessagesShowInTheirItems() {
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.receive(ChatJobs.custom("{\"type\":25,\"from_msg\":\"送你一朵玫瑰\",\"prop_icon\":\"\"}", null));
        ChatJobs.receive(ChatJobs.custom("{\"type\":5,\"msg_content\":\"来房间玩\"}", null));
        // The second argument of ChatJobs.custom is the tag; only the order message has one here.
        ChatJobs.receive(ChatJobs.custom("{\"info\":{\"title\":\"新订单\",\"content\":\"王者荣耀 1局\",\"player_uid\":\"100001\",\"order_id\":\"301\"}}", "[订单消息]"));
        ChatJobs.receive(ChatJobs.custom("{\"type\":95}", null));
        // the call message also rings: its screen is started before the chat is opened
        android.content.Intent[] ring = new android.content.Intent[1];
        // The lambda cannot assign a local, so the first non-null intent is kept in the
        // one-element array. getNextStartedActivity removes what it returns, so the ringing intent
        // is gone from the queue afterwards.
        StandIn.waitFor("ringing", () -> (ring[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        assertTrue(ring[0].getComponent().getClassName().endsWith("VideoLineCallWaitActivity"));
        // The chat is opened by "[通话消息]" because the type 95 message was the last to arrive.
        UnFollowUserChatActivity chat = ChatJobs.openChat(main, "[通话消息]");
        // Polled until all five texts are listed. The type 95 item shows a fixed call text rather
        // than anything from its JSON.
        StandIn.waitFor("messages", () -> StandIn.texts(chat).containsAll(Arrays.asList(
                "送你一朵玫瑰", "[自定义消息]", "新订单", "王者荣耀 1局", "我发送视频通话请求")));
        // received in the same second, they keep the order they came in
        assertTrue(StandIn.texts(chat).indexOf("送你一朵玫瑰") < StandIn.texts(chat).indexOf("我发送视频通话请求"));
        // the signed-in user is the order's player: the receiving center opens the order
        StandIn.tap(chat, "新订单");
        // The ringing intent was already taken from the queue above, so this is the one the order
        // tap started.
        Intent order = started();
        assertTrue(ReceivingCenterDetailsActivity.class.getName().equals(order.getComponent().getClassName())
                && "301".equals(order.getStringExtra("orderid")));
        // a call item calls back the same way, starting with the server's call check
        StandIn.expectRequest("video_call_api/check_is_can_video_or_voice", () -> StandIn.tap(chat, "我发送视频通话请求"));
    }

    /** A picture picked while the chat was made again, as on a turn of the screen, still goes out. */
    @Test
    public void pictureAfterTheChatIsMadeAgain() throws Exception {
        // The chat's state is saved while the picker is still out, and a second
        // UnFollowUserChatActivity is built from the same intent and that bundle. The result
        // reaches only the new instance, so the image must go out without anything held by the
        // first one.
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.receive(ChatJobs.text("你好"));
        UnFollowUserChatActivity chat = ChatJobs.openChat(main, "你好");
        chat.findViewById(R.id.tuikit_input_more_btn).performClick();
        StandIn.waitFor("more panel", () -> StandIn.texts(chat).contains("图片"));
        StandIn.tap(chat, "图片");
        // The picker's request code is kept so the result can be delivered to the rebuilt page
        // under the same code.
        int request = shadowOf(chat).getNextStartedActivityForResult().requestCode;
        android.os.Bundle state = new android.os.Bundle();
        // Saves state through the instrumentation, as the system does before the page is made
        // again.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(chat, state);
        UnFollowUserChatActivity again = org.robolectric.Robolectric.buildActivity(UnFollowUserChatActivity.class, chat.getIntent())
                .setup(state).get();
        // A real file is written so the picked Uri points at something that exists. Its three
        // bytes are not a decodable image.
        File image = File.createTempFile("chat", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        // callOnActivityResult calls onActivityResult on the new instance directly, with the saved
        // request code and the file's Uri as data.
        shadowOf(again).callOnActivityResult(request, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Success is read from the IM conversation, not from the screen: the first element of its
        // last message must be a TIMImageElem.
        StandIn.waitFor("image message", () -> com.tencent.imsdk.TIMManager.getInstance().getConversation(
                com.tencent.imsdk.TIMConversationType.C2C, ChatJobs.PEER).getLastMsg().getElement(0) instanceof com.tencent.imsdk.TIMImageElem);
    }

    @Test
    public void inputExtras() throws Exception {
        // One chat page goes through the extras in order: emoji, picture, location, order and
        // voice call. Later waits still expect the first sent text, "在的😀", to be listed.
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.receive(ChatJobs.text("你好"));
        UnFollowUserChatActivity chat = ChatJobs.openChat(main, "你好");
        EditText input = chat.findViewById(R.id.tuikit_input_text);
        input.setText("在的");
        // emoji: the emoji button's grid puts the tapped one into the text at the cursor
        input.setSelection(input.length());
        StandIn.tap(chat.findViewById(R.id.tuikit_input_face_btn));
        // The grid found under the decor view is used as the emoji grid. Its cell at position 0 is
        // expected to insert 😀.
        android.widget.GridView faces = (android.widget.GridView) ChatJobs.find(chat.getWindow().getDecorView(), "GridView");
        faces.performItemClick(faces.getChildAt(0), 0, 0);
        // The text with the emoji is sent before the more panel opens; the wait below finds it
        // among the listed texts.
        chat.findViewById(R.id.tuikit_input_send_btn).performClick();
        chat.findViewById(R.id.tuikit_input_more_btn).performClick();
        StandIn.waitFor("more panel", () -> StandIn.texts(chat).containsAll(Arrays.asList("在的😀", "位置", "订单", "图片", "礼物")));
        // picture: the picked image goes out as an image message
        StandIn.tap(chat, "图片");
        File image = File.createTempFile("chat", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Here, unlike in pictureAfterTheChatIsMadeAgain, the result goes back through
        // receiveResult with the started intent. That call matches it to the request code the chat
        // used.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The picture entry must launch an ACTION_GET_CONTENT picker.
        assertTrue(Intent.ACTION_GET_CONTENT.equals(pick.getAction()));
        shadowOf(chat).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Besides the image element in the conversation, the more button must be shown again
        // before the location step goes on.
        StandIn.waitFor("image message", () -> chat.findViewById(R.id.tuikit_input_more_btn).isShown()
                && com.tencent.imsdk.TIMManager.getInstance().getConversation(com.tencent.imsdk.TIMConversationType.C2C, ChatJobs.PEER)
                .getLastMsg().getElement(0) instanceof com.tencent.imsdk.TIMImageElem);
        // location: the place picked on the map is sent as a location message
        File places = File.createTempFile("poi", ".json");
        // A one-place JSON list is written to a temp file, and its path is put in the system
        // property the map screen is expected to read, so MapPoiActivity lists that place.
        java.nio.file.Files.write(places.toPath(), ("[{\"title\":\"天安门广场\",\"snippet\":\"东长安街\","
                + "\"latitude\":39.9055,\"longitude\":116.3976}]").getBytes("UTF-8"));
        System.setProperty("amap.poi.file", places.getPath());
        StandIn.tap(chat, "位置");
        MapPoiActivity map = StandIn.next(MapPoiActivity.class);
        StandIn.waitFor("places", () -> StandIn.texts(map).contains("天安门广场"));
        // The property is cleared once the places are listed, so later tests don't see the file.
        System.clearProperty("amap.poi.file");
        StandIn.tap(map, "确定");
        // Confirming must finish the map screen before the chat is checked.
        StandIn.waitFor("map closed", map::isFinishing);
        // The more button is tapped before the location check and again after it, because the
        // order entry tapped next is on the more panel.
        StandIn.tap(chat.findViewById(R.id.tuikit_input_more_btn));
        StandIn.waitFor("location message", () -> StandIn.texts(chat).containsAll(Arrays.asList("在的😀", "天安门广场", "东长安街")));
        StandIn.tap(chat.findViewById(R.id.tuikit_input_more_btn));
        // order: the peer is a companion, so ordering them opens
        StandIn.tap(chat, "订单");
        // The order entry must start AccompanyPlayWithActivity with the peer's id as toUid.
        Intent order = started();
        assertTrue(AccompanyPlayWithActivity.class.getName().equals(order.getComponent().getClassName())
                && ChatJobs.PEER.equals(order.getStringExtra("toUid")));
        // voice call: the server's call check
        StandIn.expectRequest("video_call_api/check_is_can_video_or_voice", () -> StandIn.tap(chat, "语音"));
    }

    @Test
    public void chatSettingsBlock() {
        // Blocking first asks in a dialog, then sends user_api/black_user and switches the
        // checkbox drawable. The second tap sends the same request and shows no dialog.
        MainActivityNewActivity main = ChatJobs.main();
        ChatJobs.receive(ChatJobs.text("加个好友"));
        UnFollowUserChatActivity chat = ChatJobs.openChat(main, "加个好友");
        StandIn.tap(chat, "设置");
        ChatSettingActivity settings = StandIn.next(ChatSettingActivity.class);
        // The settings page must show the peer's nickname before the checkbox is tapped.
        StandIn.waitFor("peer", () -> StandIn.texts(settings).contains("橘子"));
        StandIn.tap(settings.findViewById(R.id.checkbox_state_iv));
        // The checkbox is fetched after the tap because its drawable is what changes once the
        // block takes effect.
        android.widget.ImageView box = settings.findViewById(R.id.checkbox_state_iv);
        // The expected request text holds the signed-in user's uid and token and the peer's
        // to_user_id. The tap goes to the confirm view of the latest dialog.
        StandIn.expectRequest("user_api/black_user {uid=100001, token=tk100001standin, to_user_id=100004",
                () -> StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confim_text_tv)));
        // getCreatedFromResId tells which mipmap the drawable came from: checkbox_on_icon once
        // blocked.
        StandIn.waitFor("blocked", () -> shadowOf(box.getDrawable()).getCreatedFromResId() == R.mipmap.checkbox_on_icon);
        // the IM refuses the blocked user's messages
        assertFalse(com.tencent.imsdk.TIMManager.getInstance().receiveMessage(
                com.tencent.imsdk.TIMConversationType.C2C, ChatJobs.PEER, ChatJobs.text("还在吗")));
        // a second tap unblocks at once, without asking
        StandIn.expectRequest("user_api/black_user {uid=100001, token=tk100001standin, to_user_id=100004", () -> StandIn.tap(box));
        // checkbox_off_icon once the second request is done.
        StandIn.waitFor("unblocked", () -> shadowOf(box.getDrawable()).getCreatedFromResId() == R.mipmap.checkbox_off_icon);
        // The peer's message goes through ChatJobs.receive again now that the block is lifted.
        ChatJobs.receive(ChatJobs.text("还在吗"));
    }

    /** The screen the app asked to open last (opening it is that screen's job). */
    private static Intent started() {
        // Returns null when nothing is queued. Each call removes the intent it returns, so two
        // calls never return the same one.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
