package com.evtenix.peiwan;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.ui.BogoVoiceCodeLoginActivity;
import com.evtenix.peiwan.ui.JurisdictionActivity;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.SettingActivityNew;
import com.tencent.imsdk.TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings of a talker: the privileges, the service QQ copied, and logging out back to the sign-in page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void privilegesServiceQqAndLogout() {
        MainActivityNewActivity main = MineSteps.mineTab("13800000002");
        assertTrue(StandIn.texts(main).contains("主播工会"));
        StandIn.tap(main, "设置");
        SettingActivityNew settings = StandIn.next(SettingActivityNew.class);

        StandIn.tap(settings, R.id.item_jurisdiction);
        JurisdictionActivity privileges = StandIn.next(JurisdictionActivity.class);
        StandIn.waitFor("privileges", () -> StandIn.texts(privileges).contains("进房特效"));

        StandIn.tap(settings, R.id.item_passenger);
        View qq = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(StandIn.find(qq, "800100200") != null);
        StandIn.tap(qq, "确认");
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800100200", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        StandIn.tap(settings, R.id.ll_logout);
        StandIn.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        StandIn.next(BogoVoiceCodeLoginActivity.class);
        assertFalse(SaveData.getInstance().isIsLogin());
        assertEquals("", SaveData.getInstance().getToken());
        assertTrue(TIMManager.getInstance().getLoginUser() == null || TIMManager.getInstance().getLoginUser().isEmpty());
    }
}
