/*
 * Settings screen: it shows the cache size and the app version code, and sends each tapped row
 * through onClick to another screen, a dialog or an action in place, such as clearing the cache,
 * copying the customer-service value from the config to the clipboard or saving a language choice.
 * Clicks reach the single onClick by two routes: the ids listed in @OnClick are wired by the
 * binding class, while the back button and five rows are wired in initTopBar and initSet with
 * setOnClickListener(this). The isTalker extra, written by startSetting and read in initView,
 * decides whether the privilege row opens its screen or an authentication prompt.
 */
package com.evtenix.peiwan.ui;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.dialog.AppUpdateDialog;
import com.evtenix.peiwan.dialog.EvteNixStyleTextDialog;
import com.evtenix.peiwan.dialog.FriendLevelDialog;
import com.evtenix.peiwan.dialog.UserRuleDialog;
import com.evtenix.peiwan.floatingview.FloatingView;
import com.evtenix.peiwan.json.FriendLevelBean;
import com.evtenix.peiwan.manage.SaveOldRoomData;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.ui.common.DataCleanManager;
import com.evtenix.peiwan.ui.common.LoginUtils;
import com.evtenix.peiwan.utils.CuckooSharedPreUtil;

import okhttp3.Call;
import okhttp3.Response;

public class SettingActivityNew extends BaseActivity {

    /**
     * Found in initView and dereferenced by initTopBar, so initView has to have run before
     * initSet.
     */
    private QMUITopBar qmuiTopBar;
    /**
     * Filled by SettingActivityNew_ViewBinding rather than findViewById; initGroupList and the
     * clear-cache case write to it.
     */
    @BindView(R.id.setting_item_cache_size_tv) TextView cacheSizeTv;
    @BindView(R.id.setting_item_ver_name_tv) TextView verNameTv;
    /**
     * Bound to the same privilege row whose taps reach the item_jurisdiction case in onClick.
     */
    @BindView(R.id.item_jurisdiction) RelativeLayout friendLevelRl;
    /**
     * Raw extra string: only the exact value "1" counts, and a missing extra (null) behaves like
     * any other value.
     */
    private String isTalker;

    /**
     * Kept so that a new update check can dismiss the previous dialog first.
     */
    private AppUpdateDialog appUpdateDialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting_new;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        // 修改状态栏字体颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        qmuiTopBar = findViewById(R.id.qmui_top_bar);
        // The key must match the one startSetting writes.
        isTalker = getIntent().getStringExtra("isTalker");
    }

    @Override
    protected void initSet() {
        initTopBar();
        initGroupList();
        // Unlike the rows in @OnClick, these five get the activity itself as listener, so their
        // taps bypass the binding's DebouncingOnClickListener.
        findViewById(R.id.sett_friend_level).setOnClickListener(this);
        findViewById(R.id.sett_user_rule).setOnClickListener(this);
        findViewById(R.id.sett_language).setOnClickListener(this);
        findViewById(R.id.account_security).setOnClickListener(this);
        findViewById(R.id.sett_audio_profile).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    private void initTopBar() {
        // Gives the back button the id all_backbtn so that onClick can recognise it and finish.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left,R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle("设置");
    }

    private void initGroupList() {
        // This is the version code, not the version name: a code of 42 shows as "42".
        String verName = String.valueOf(AppUtils.getAppVersionCode());
        // 清理缓存
        String cache_size = DataCleanManager.getTotalCacheSize(getApplicationContext());
        cacheSizeTv.setText(cache_size);
        // 程序版本号
        verNameTv.setText(verName);
    }

    private void loginOut() {
        // The whole sign-out is handed to LoginUtils; the logout case does its room cleanup before
        // calling this.
        LoginUtils.doLoginOut(this);
    }

    /**
     * 版本升级提示
     */
    private void showUpdateDialog() {
        // Dismissing the old dialog before the reference is replaced keeps repeated taps from
        // stacking dialogs or losing track of one still on screen.
        if (appUpdateDialog != null) {
            appUpdateDialog.dismiss();
        }
        appUpdateDialog = AppUpdateDialog.checkUpdate(true, this);
    }

    @OnClick({R.id.ll_logout,R.id.item_jurisdiction,R.id.item_passenger,R.id.sett_black,R.id.item_feedback_2,
            R.id.sett_clear_cache,R.id.sett_about_me,R.id.version_to_update})
    @Override
    public void onClick(View v) {
        // Ids from both wiring routes land here; an id that has no case is ignored.
        switch (v.getId()) {
            case R.id.account_security:
                startActivity(new Intent(this, CuckooAccountSecureActivity.class));
                break;
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.item_jurisdiction: //特权
                // Putting the constant first keeps a null isTalker from throwing; any value other
                // than "1" goes to the authentication prompt.
                if(!"1".equals(isTalker)){
                    showCerDialog();
                }else{
                    startActivity(new Intent(this, JurisdictionActivity.class));
                }
                break;
            case R.id.sett_audio_profile: //音质设置
                startActivity(new Intent(this, RtcAudioProfileActivity.class));
                break;
            case R.id.item_passenger: //QQ客服
                EvteNixStyleTextDialog passengerDialog = new EvteNixStyleTextDialog(this);
                // The value is read from the config again on confirm, so the copied text is
                // whatever the config holds at that moment.
                passengerDialog.setContent(ConfigModel.getInitData().getCustom_service_qq(), "取消", "确认");
                passengerDialog.show();
                // The listener is attached after show(); it only needs to be in place before a
                // button is pressed.
                passengerDialog.setSelectItemListener(new EvteNixStyleTextDialog.SelectItemListener() {
                    @Override
                    public void onCancleClickListener() {

                    }

                    @Override
                    public void onConfimClickListener() {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label",ConfigModel.getInitData().getCustom_service_qq()));
                        Toast.makeText(SettingActivityNew.this,"复制成功",Toast.LENGTH_SHORT).show();

                    }
                });
                break;
            case R.id.ll_logout: //登出
                new MaterialDialog.Builder(this).content("是否退出登录？").positiveText(R.string.agree).negativeText(R.string.disagree).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // Room cleanup runs only when a room id is saved, and closeOldRoom is
                        // called before loginOut, so the floating view is removed before the
                        // session ends.
                        if (!TextUtils.isEmpty(SaveOldRoomData.getInstance().getRoom_id())) {
                            FloatingView.get().remove();
                            closeOldRoom();
                        }
                        loginOut();
                    }
                }).show();

                break;
            case R.id.sett_black: //黑名单
                startActivity(new Intent(this, BlackListActivity.class));
                break;
            case R.id.item_feedback_2: // 意见反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.sett_about_me: // 关于我们
                WebViewActivity.openH5Activity(this, false, getString(R.string.about_me), ConfigModel.getInitData().getApp_h5().getAbout_me());
                break;
            case R.id.sett_clear_cache: // 清理缓存
                // Reading the size again after clearing shows what actually remains instead of
                // assuming zero.
                DataCleanManager.clearAllCache(getApplicationContext());
                cacheSizeTv.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
                break;
            case R.id.version_to_update: // 更新
                showUpdateDialog();
                break;
            case R.id.sett_friend_level: // 密友等级
                showFriendLevelDialog();
                break;
            case R.id.sett_user_rule: // 隐私政策
                UserRuleDialog ruleDialog = new UserRuleDialog(this);
                // Empty listener: the dialog's button triggers nothing extra on this screen.
                ruleDialog.setRulesClickListener(() -> { });
                ruleDialog.show();
                break;
            case R.id.sett_language: // 语言, applied at the next start
                // Array positions match the labels below, so which = 1 (the second label) saves
                // "zh_traditional" under LANGUAGE.
                final String[] languages = {"zh_simple", "zh_traditional"};
                new AlertDialog.Builder(this).setItems(new String[]{"简体中文", "繁體中文"},
                        (dialog, which) -> CuckooSharedPreUtil.put(this, "LANGUAGE", languages[which])).show();
                break;
        }
    }

    /**
     * Shown when the privilege row is tapped and isTalker is not "1"; confirming opens
     * CertificationActivity, and the cancel callback does nothing here.
     */
    public void showCerDialog(){
        EvteNixStyleTextDialog videoDialog = new EvteNixStyleTextDialog(this);
        videoDialog.setContent("你还未主播认证，请先主播认证!", "取消", "去认证");
        videoDialog.show();
        videoDialog.setSelectItemListener(new EvteNixStyleTextDialog.SelectItemListener() {
            @Override
            public void onCancleClickListener() {

            }

            @Override
            public void onConfimClickListener() {
                Intent intent = new Intent(SettingActivityNew.this,CertificationActivity.class);
                startActivity(intent);
            }
        });
    }

    private void showFriendLevelDialog() {
        // The dialog appears only after the list arrives; code 1 means success, and any other code
        // shows the server message as a toast.
        Api.getFriendLevelList(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                FriendLevelBean json = FriendLevelBean.getJsonObj(s, FriendLevelBean.class);
                if (json.getCode() == 1) {
                    FriendLevelDialog dialog = new FriendLevelDialog(SettingActivityNew.this, json.getData());
                    dialog.setSelectItemListener(position -> { });
                    dialog.show();
                } else {
                    showToastMsg(json.getMsg());
                }
            }
        });
    }

    /**
     * 启动设置
     */
    public static void startSetting(Context mContext,String isTalker) {
        Intent intent = new Intent(mContext, SettingActivityNew.class);
        // The key must match the one initView reads back.
        intent.putExtra("isTalker",isTalker);
        mContext.startActivity(intent);
    }

    private PopupWindow popupWindow;
    /**
     * Restores full opacity (alpha 1) when a popup closes, which undoes a dimmed background.
     */
    private class poponDismissListener implements PopupWindow.OnDismissListener{
        @Override
        public void onDismiss() {
            //popWindow隐藏时恢复屏幕正常亮度
            setBackgroundAlpha(1f);

        }
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, from 0 (transparent) to 1 (opaque); the
        // change takes effect only through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
