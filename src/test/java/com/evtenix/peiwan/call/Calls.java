package com.evtenix.peiwan.call;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.modle.custommsg.TIMMsgModel;
import com.evtenix.peiwan.oto.fragment.UserList1v1Fragment;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.fragment.MainHomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.charset.StandardCharsets;

import io.agora.rtc.IRtcEngineEventHandler;

/** What the other side of a call does: its IM messages, its RTC join, and what we sent it. */
final class Calls {

    /** The sender part of a custom message from data user 100004. */
    static final String FROM_100004 = "\"sender\":{\"id\":\"100004\",\"user_id\":\"100004\",\"user_nickname\":\"橘子\","
            + "\"level\":\"6\",\"income_level\":\"4\",\"sex\":2,\"age\":23}";

    private Calls() {
    }

    /** Every sound plays for a second, as the device would play the app's raw sounds. */
    static void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The camera and microphone are granted, as the user would on first use. */
    static void grantCallPermissions() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
    }

    /** Opens the home tab's one-to-one user list (the 语音 tab) and waits for its first row. */
    static RecyclerView userList(MainActivityNewActivity main) {
        MainHomeFragment home = (MainHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainHomeFragment).findFirst().get();
        ((TabLayout) home.getView().findViewById(R.id.s_home_tab)).getTabAt(4).select();
        Fragment users = home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserList1v1Fragment).findFirst().get();
        RecyclerView list = users.getView().findViewById(R.id.rv_content_list);
        StandIn.waitFor("the user list", () -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_chat) != null);
        return list;
    }

    /** Clicks the view with this id in the latest dialog once it shows. */
    static void clickInDialog(int id) {
        StandIn.waitFor("a dialog with the button", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** User peer sends the signed-in user a custom message (its JSON), as the IM server would hand it on. */
    static void receive(String peer, String json) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        if (!TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, peer, msg)) {
            throw new AssertionError("IM did not take the message");
        }
    }

    /** Type of the last custom message in the one-to-one conversation with peer, -1 without one. */
    static int lastType(String peer) {
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).getLastMsg();
        return last == null ? -1 : new TIMMsgModel(last, false, false).getCustomMsgType();
    }

    /** The other user joins the RTC channel, as the engine would report it. */
    static void rtcUserJoins(int uid) {
        try {
            java.lang.reflect.Field f = RtcManager.getRtcEngine().getClass().getDeclaredField("eventHandler");
            f.setAccessible(true);
            ((IRtcEngineEventHandler) f.get(RtcManager.getRtcEngine())).onUserJoined(uid, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
