package com.evtenix.peiwan.chat;

import android.view.View;
import android.view.ViewGroup;

import com.evtenix.peiwan.StandIn;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.live.UnFollowUserChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;

/** Steps shared by the chat and gift jobs: messages from user 100004, the chat opened from the message tab. */
public final class ChatJobs {

    public static final String PEER = "100004";

    private ChatJobs() {
    }

    /** The main screen signed in as user 100001 (the new-message sound gets a playable source on this host). */
    public static MainActivityNewActivity main() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MainActivityNewActivity main = StandIn.signedInMain("13800000001");
        // The in-process IM outlives a test: each starts with no chat and nobody blocked.
        TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, PEER);
        com.evtenix.peiwan.im.IMHelp.deleteBlackUser(PEER, new com.tencent.imsdk.TIMValueCallBack<java.util.List<com.tencent.imsdk.friendship.TIMFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(java.util.List<com.tencent.imsdk.friendship.TIMFriendResult> results) {
            }
        });
        return main;
    }

    public static TIMMessage text(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return message(elem);
    }

    /** A custom message as the server or the other user's app sends it; desc may be null. */
    public static TIMMessage custom(String data, String desc) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        if (desc != null) {
            elem.setDesc(desc);
        }
        return message(elem);
    }

    private static TIMMessage message(TIMElem elem) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return msg;
    }

    public static void receive(TIMMessage msg) {
        assertTrue(TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, PEER, msg));
    }

    /** Message tab, then the conversation row of 100004: the server allows the chat and the chat page opens. */
    public static UnFollowUserChatActivity openChat(MainActivityNewActivity main, String lastText) {
        StandIn.tap(find(main.getWindow().getDecorView(), "MainBottomTab"), "消息");
        StandIn.waitFor("conversation row", () -> find(main.getWindow().getDecorView(), "ConversationListLayout") != null
                && StandIn.texts(main).contains(lastText));
        StandIn.tap(main.getWindow().getDecorView(), lastText);
        return StandIn.next(UnFollowUserChatActivity.class);
    }

    /** The view of the dialog fragment shown under this tag, once it is there. */
    public static View dialog(androidx.fragment.app.FragmentActivity activity, String tag) {
        StandIn.waitFor(tag, () -> {
            androidx.fragment.app.Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The first shown view of the class with this simple name. */
    public static View find(View v, String simpleName) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getClass().getSimpleName().equals(simpleName)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), simpleName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the steps while the app talks to a second stand-in server that holds only these answers
     * (pairs of a path under the api and its JSON); hands back that server's requests.
     */
    public static java.util.List<String> withAnswers(Runnable steps, String... pathAndAnswer) throws java.io.IOException {
        java.io.File dir = java.nio.file.Files.createTempDirectory("answers").toFile();
        for (int i = 0; i + 1 < pathAndAnswer.length; i += 2) {
            java.io.File f = new java.io.File(dir, "mapi/public/index.php/api/" + pathAndAnswer[i] + ".json");
            f.getParentFile().mkdirs();
            java.nio.file.Files.write(f.toPath(), pathAndAnswer[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        standin.StandInServer other = standin.StandInServer.start(0, dir, new java.io.File(dir, "uploads"), System.out);
        String url = com.evtenix.peiwan.manage.AppConfig.MAIN_URL;
        com.evtenix.peiwan.manage.AppConfig.MAIN_URL = other.getBaseUrl().replaceAll("/$", "");
        try {
            steps.run();
        } finally {
            com.evtenix.peiwan.manage.AppConfig.MAIN_URL = url;
            other.stop();
        }
        return other.getRequests();
    }
}
