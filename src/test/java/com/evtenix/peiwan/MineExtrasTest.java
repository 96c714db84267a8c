/*
 * Checks the smaller entries of the mine tab for data user 13800000001. Tests cover the task
 * page's sign-in reward dialog, the membership prompt behind the header's 播放, and, from 设置, the
 * friend-level dialog, the privacy rules and the language choice. Each test builds its own mine
 * tab with MineSteps.mineTab. It then works only through taps and the dialogs Robolectric records,
 * asserting on the texts those dialogs show and on the stored language setting.
 */
package com.evtenix.peiwan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evtenix.peiwan.dialog.FriendLevelDialog;
import com.evtenix.peiwan.dialog.SignInSuccessDialog;
import com.evtenix.peiwan.dialog.UserRuleDialog;
import com.evtenix.peiwan.ui.MainActivityNewActivity;
import com.evtenix.peiwan.ui.MyTaskActivity;
import com.evtenix.peiwan.ui.SettingActivityNew;
import com.evtenix.peiwan.utils.CuckooSharedPreUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The mine tab's extras: the daily sign-in reward on the task page; the settings' friend level, policy and language. */
@RunWith(RobolectricTestRunner.class)
public class MineExtrasTest {

    @BeforeClass
    public static void server() {
        // Started before the app reads its server setting, and shared with the other test classes
        // of the same JVM.
        StandIn.server();
    }

    @Test
    public void signInShowsTheReward() {
        MainActivityNewActivity main = MineSteps.mineTab("13800000001");
        StandIn.tap(main, "任务");
        MyTaskActivity tasks = StandIn.next(MyTaskActivity.class);
        StandIn.tap(tasks, "签到");
        // The reward dialog shows only after the sign-in request is answered, hence the wait
        // rather than a direct check.
        StandIn.waitFor("reward", () -> ShadowDialog.getLatestDialog() instanceof SignInSuccessDialog);
        View reward = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(StandIn.find(reward, "+5"));
        assertNotNull(StandIn.find(reward, "金币"));
        StandIn.tap(reward, "确定");
        // Tapping 确定 must close the same dialog that showed the reward.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The header's 播放 asks a user who is no member to buy membership, and 是 opens the member page. */
    @Test
    public void playListAsksForMembership() {
        MainActivityNewActivity main = MineSteps.mineTab("13800000001");
        StandIn.tap(main, "播放");
        // StandIn.dialog returns the topmost window that is not a base screen, so the prompt is
        // found whatever kind of dialog the app uses for it.
        View ask = StandIn.dialog();
        assertTrue(StandIn.texts(ask).contains("需要购买会员才能开启该功能，是否开通会员？"));
        StandIn.tap(ask, "是");
        // next fails unless the started screen is WebViewActivity.
        StandIn.next(com.evtenix.peiwan.ui.WebViewActivity.class);
    }

    /** From the header's 设置: the friend levels (the server's pick marked), the policy, then the language. */
    @Test
    public void settingsFriendLevelPolicyAndLanguage() {
        MainActivityNewActivity main = MineSteps.mineTab("13800000001");
        StandIn.tap(main, R.id.mine_setting_ll);
        SettingActivityNew settings = StandIn.next(SettingActivityNew.class);

        StandIn.tap(settings, "密友等级");
        StandIn.waitFor("levels", () -> ShadowDialog.getLatestDialog() instanceof FriendLevelDialog);
        Dialog levels = ShadowDialog.getLatestDialog();
        View picked = StandIn.find(levels.getWindow().getDecorView(), "密友等级1");
        // The picked level is marked by the imclose1 view in the same row as its label.
        assertEquals(View.VISIBLE, ((View) picked.getParent()).findViewById(R.id.imclose1).getVisibility());
        StandIn.tap(levels.getWindow().getDecorView(), "密友等级2");
        // Choosing another level closes the dialog.
        assertFalse(levels.isShowing());

        StandIn.tap(settings, "隐私政策");
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals(UserRuleDialog.class, rules.getClass());
        assertTrue(((TextView) rules.findViewById(R.id.dialog_rules_tv)).getText().toString().startsWith("欢迎使用"));
        StandIn.tap(rules.getWindow().getDecorView(), "同意");
        assertFalse(rules.isShowing());

        StandIn.tap(settings, "语言");
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks list position 1 (id 1) with no row view, as a user picking the second language
        // would.
        list.performItemClick(null, 1, 1);
        // Picking that entry must store zh_traditional under LANGUAGE.
        assertEquals("zh_traditional", CuckooSharedPreUtil.getString(settings, "LANGUAGE"));
    }
}
