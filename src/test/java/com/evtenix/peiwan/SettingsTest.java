/*
 * Checks the settings screen of the user signed in by the second phone, a talker: its privileges
 * page, the service QQ dialog, logging out, the account and sound rows, and the update offer. Each
 * test reaches the mine tab through MineSteps.mineTab, opens settings by the text "设置", then taps
 * rows and reads the screen each tap starts with StandIn.next. Dialogs are read either through
 * ShadowDialog, for real Dialog objects, or through StandIn.dialog, which takes the topmost window
 * that is not a base application window. Logging out is checked both in the saved user data and in
 * the IM session.
 */
package com.evtenix.peiwan;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.Context;
import android.view.View;

import com.evtenix.peiwan.dialog.AppUpdateDialog;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.ui.BogoVoiceCodeLoginActivity;
import com.evtenix.peiwan.ui.CuckooAccountSecureActivity;
import com.evtenix.peiwan.ui.JurisdictionActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.RtcAudioProfileActivity;
import com.evtenix.peiwan.ui.SettingActivityNew;
import com.tencent.imsdk.TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings of a talker: the privileges, the service QQ copied, logging out; account, sound and the update offered. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The server has to be up before the splash or the main screen reads the app's server setting.
     */
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void privilegesServiceQqAndLogout() {
        MainActivityNewActivity main = MineSteps.mineTab("13800000002");
        // Only a talker's menu has the guild entry, so its presence shows the right user is signed
        // in.
        assertTrue(StandIn.texts(main).contains("主播工会"));
        StandIn.tap(main, "设置");
        SettingActivityNew settings = StandIn.next(SettingActivityNew.class);

        StandIn.tap(settings, R.id.item_jurisdiction);
        JurisdictionActivity privileges = StandIn.next(JurisdictionActivity.class);
        // The privileges list is filled by a request, so the test waits for one of its entries.
        StandIn.waitFor("privileges", () -> StandIn.texts(privileges).contains("进房特效"));

        StandIn.tap(settings, R.id.item_passenger);
        // The latest dialog is the one this tap opened; the number is searched for in its window's
        // views.
        View qq = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(StandIn.find(qq, "800100200") != null);
        StandIn.tap(qq, "确认");
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        // The confirm button copies the number to the clipboard, and its first clip item must
        // equal the number shown.
        assertEquals("800100200", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        StandIn.tap(settings, R.id.ll_logout);
        // Agreeing in the confirm dialog logs out and opens the sign-in screen.
        StandIn.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        StandIn.next(BogoVoiceCodeLoginActivity.class);
        assertFalse(SaveData.getInstance().isIsLogin());
        assertEquals("", SaveData.getInstance().getToken());
        // After logout the IM login user may be null or empty; the assertion accepts both.
        assertTrue(TIMManager.getInstance().getLoginUser() == null || TIMManager.getInstance().getLoginUser().isEmpty());
    }

    /** 阿杰's config names version 1.0.1 (101): offered at start and from 更新; the version row shows the manifest's 100. */
    @Test
    public void rowsAndANewerVersion() {
        MainActivityNewActivity main = MineSteps.mineTab("13800000002");
        // The update dialog is offered during start, so every dialog shown so far is searched, not
        // only the latest.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AppUpdateDialog));
        StandIn.tap(main, "设置");
        SettingActivityNew settings = StandIn.next(SettingActivityNew.class);
        assertTrue(StandIn.texts(settings).contains("100"));

        StandIn.tap(settings, "账号安全");
        StandIn.next(CuckooAccountSecureActivity.class);
        StandIn.tap(settings, "语音");
        StandIn.next(RtcAudioProfileActivity.class);

        StandIn.tap(settings, "更新");
        // StandIn.dialog finds the update window even when it is not a plain Dialog; the version
        // name and the notes sit in one TextView, joined by a newline.
        assertTrue(StandIn.texts(StandIn.dialog()).contains("发现新版本 1.0.1\n语音房音质提升，修复已知问题"));
        StandIn.tap(StandIn.dialog(), "立即更新");
        // The update button starts a view intent whose data is the download address; the earlier
        // next calls have taken the previous intents, so this one is next.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://download.example.com/peiwan-1.0.1.apk", download.getDataString());
    }
}
