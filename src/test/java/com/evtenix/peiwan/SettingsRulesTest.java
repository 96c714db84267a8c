package com.evtenix.peiwan;

import android.app.Application;

import com.evtenix.peiwan.dialog.AnchorUnionDialog;
import com.evtenix.peiwan.dialog.AppUpdateDialog;
import com.evtenix.peiwan.ui.CertificationActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.SettingActivityNew;
import com.evtenix.peiwan.utils.CuckooSharedPreUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The rules behind the mine tab's settings: privileges for talkers only, the guild, the language kept at start, no update. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    /** 小鹿 is no talker: privileges ask for a certification first; the menu has no guild. */
    @Test
    public void privilegesNeedATalker() {
        MainActivityNewActivity main = MineSteps.mineTab("13800000001");
        StandIn.tap(main, "设置");
        SettingActivityNew settings = StandIn.next(SettingActivityNew.class);
        StandIn.tap(settings, R.id.item_jurisdiction);
        StandIn.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证");
        StandIn.next(CertificationActivity.class);
    }

    /** 小鹿's config names no newer version: 更新 shows no update, it says the app is the latest. */
    @Test
    public void noNewerVersionIsTheLatest() {
        MainActivityNewActivity main = MineSteps.mineTab("13800000001");
        StandIn.tap(main, "设置");
        SettingActivityNew settings = StandIn.next(SettingActivityNew.class);
        StandIn.tap(settings, "更新");
        assertEquals("当前已是最新版本", StandIn.toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
    }

    /** 阿杰 is a talker in no guild yet: the guild entry offers to join one. */
    @Test
    public void aTalkerWithoutGuildIsOfferedOne() {
        MainActivityNewActivity main = MineSteps.mineTab("13800000002");
        StandIn.tap(main, "主播工会");
        StandIn.waitFor("guild", () -> ShadowDialog.getLatestDialog() instanceof AnchorUnionDialog);
    }

    /** The language stored is applied at each start: the two Chinese ones, else the device's, simplified by default. */
    @Test
    public void theStoredLanguageAppliesAtStart() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("zh_simple", CuckooSharedPreUtil.getString(app, "LANGUAGE"));
        assertEquals(Locale.SIMPLIFIED_CHINESE, app.getResources().getConfiguration().locale);
        CuckooSharedPreUtil.put(app, "LANGUAGE", "zh_traditional");
        app.onCreate();
        assertEquals(Locale.TRADITIONAL_CHINESE, app.getResources().getConfiguration().locale);
        CuckooSharedPreUtil.put(app, "LANGUAGE", "en");
        app.onCreate();
        assertEquals(Locale.getDefault(), app.getResources().getConfiguration().locale);
        assertEquals("en", CuckooSharedPreUtil.getString(app, "LANGUAGE"));
    }
}
