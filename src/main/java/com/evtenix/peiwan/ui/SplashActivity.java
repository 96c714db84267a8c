/*
 * Splash screen: it fetches the app configuration, then counts down open_app_time seconds before
 * it checks storage and location permissions and leaves for the main screen or the login screen. A
 * tap on the splash image may open a web page, and a tap on the skip button ends the countdown
 * early. The end of the timer, the skip button and, once adTimeIsEnd is set, each return through
 * onResume all lead to checkPermissionStatus, and navigation happens only when every requested
 * permission is granted. A failed config request sets requestStatus to 2 so that
 * BGTimedTaskManage's periodic onRunTask requests the config again.
 */
package com.evtenix.peiwan.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.dialog.PremissionDialog;
import com.evtenix.peiwan.json.JsonRequestConfig;
import com.evtenix.peiwan.manage.RequestConfig;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.ui.live.service.RtcManager;
import com.evtenix.peiwan.utils.BGTimedTaskManage;
import com.evtenix.peiwan.utils.GlideUtils;
import com.evtenix.peiwan.utils.RestartUtils;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.utils.easypermission.EasyPermission;
import com.evtenix.peiwan.utils.easypermission.GrantResult;
import com.evtenix.peiwan.utils.easypermission.NextActionType;
import com.evtenix.peiwan.utils.easypermission.Permission;
import com.evtenix.peiwan.utils.easypermission.PermissionRequestListener;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 开屏页
 */
public class SplashActivity extends BaseActivity implements BGTimedTaskManage.BGTimeTaskRunnable {

    private boolean isJumpOver = false;
    /**
     * Set only after a successful config response; until then the skip path shows a toast and does
     * nothing more.
     */
    private boolean isLoadingConfigSuccess = false;
    /**
     * Created only on a successful config response, so it stays null until then.
     */
    private CountDownTimer timer;
    private ImageView splashImg;
    private LinearLayout timeBtn;
    private TextView timeText, splashBottomText;
    private BGTimedTaskManage bgTimedTaskManage;
    /**
     * True once the ad time is over (countdown finished, skipped, or splash link opened); from
     * then on onResume runs the permission check again.
     */
    public boolean adTimeIsEnd = false;
    /**
     * 0 means no failure is pending (idle or request in flight), 1 a successful load, and 2 a
     * failed request that onRunTask will retry.
     */
    private int requestStatus = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash_page;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        RestartUtils.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //如果Activity在Stop的时候，用户点击icon，该flag会被系统设置，表明当前的这次触发是由于用户点击icon所致。
            finish();
            // Returning here skips view setup and the config request, so this instance does
            // nothing before it closes.
            return;
        }
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        // 修改状态栏字体颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        splashImg = (ImageView) findViewById(R.id.splash_img);
        splashBottomText = (TextView) findViewById(R.id.splash_bottom_text);
        timeBtn = (LinearLayout) findViewById(R.id.text_timebtn);
        timeText = (TextView) findViewById(R.id.time_text);

        splashImg.setOnClickListener(this);
        timeBtn.setOnClickListener(this);

        LogUtils.i(Utils.sHA1(this));
        Utils.getSign(this);

        // Everything that follows the config, including the countdown, starts from this request.
        requestConfigData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the return from the splash web page opened by doJumpImg, and any later return
        // once the ad time has ended.
        if (adTimeIsEnd) {
            checkPermissionStatus();
        }
    }

    private void doJumpMainActivity() {
        if (!isLoadingConfigSuccess) {    //加载配置信息成功才执行跳转
            ToastUtils.showShort("wait");
            return;
        }
        checkPermissionStatus();
    }

    /**
     * Set when the last grant result held a denial; the rationale handlers then stop the request
     * instead of going on.
     */
    private boolean isHavePerMiss;
    private PremissionDialog premissionDialog;

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

    @Override
    protected void initSet() {

    }

    /**
     * The saved login flag picks the destination: the main screen when logged in, the code-login
     * screen otherwise.
     */
    private void startMainActivity() {
        if (SaveData.getInstance().isIsLogin()) {
            doJumpOver(true);
        } else {
            doJumpOver(false);
        }
    }

    private void doJumpOver(boolean isLogin) {
        isJumpOver = true;
        // Stops the countdown so that onFinish cannot start the permission check again after
        // leaving.
        timer.cancel();
        if (isLogin) {
            goActivity(MainActivityNewActivity.class).finish();
        } else {
            goActivity(BogoVoiceCodeLoginActivity.class).finish();
        }
    }

    private void doJumpImg() {
        // Does nothing unless the config carries a non-empty splash URL.
        if (RequestConfig.getConfigObj().getSplashUrl() != null && !TextUtils.isEmpty(RequestConfig.getConfigObj().getSplashUrl())) {
            if (timer != null) {
                timer.cancel();
            }
            // Marking the ad time as over lets onResume go on to the permission check when the web
            // page closes.
            adTimeIsEnd = true;
            WebViewActivity.openH5Activity(this, false, "", RequestConfig.getConfigObj().getSplashUrl());
        }
    }

    private void requestConfigData() {
        Api.getConfigData(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestConfig json_data = JsonRequestConfig.getJsonObj(s);
                if (json_data.getCode() == 1) {
                    ConfigModel data = json_data.getData();
                    // Saved first, because the timer setup below reads open_app_time back through
                    // getInitData.
                    ConfigModel.saveInitData(data);

                    // 初始化 RTC
                    RtcManager.init();

                    // 底部文字
                    splashBottomText.setText(data.getSplash_content());

                    // 启动页
                    if (data.getSplash_img_url() != null) {
                        // The image is replaced only when the URL is non-null; otherwise the
                        // layout's own image stays.
                        GlideUtils.loadImgToViewNoEmpty(data.getSplash_img_url(), splashImg);
                    }

                    isLoadingConfigSuccess = true;

                    Log.e("requestConfigData",StringUtils.toInt(ConfigModel.getInitData().getOpen_app_time())+"");
                    // Reuses a task manager that an earlier failed request may have created,
                    // instead of starting a second one.
                    if (bgTimedTaskManage == null) {
                        bgTimedTaskManage = new BGTimedTaskManage();
                    }
                    bgTimedTaskManage.setTimeTaskRunnable(SplashActivity.this);
                    // Seconds are turned into milliseconds: an open_app_time of "3" gives 3000.
                    bgTimedTaskManage.setTime(StringUtils.toInt(ConfigModel.getInitData().getOpen_app_time()) * 1000);
                    bgTimedTaskManage.startRunnable(true);

                    // Counts down the same span in one-second ticks; onFinish ends the ad time and
                    // starts the permission check.
                    timer = new CountDownTimer(StringUtils.toInt(ConfigModel.getInitData().getOpen_app_time()) * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division truncates, so 2500 ms left shows "2".
                            timeText.setText(millisUntilFinished / 1000 + "");

                        }

                        @Override
                        public void onFinish() {
                            adTimeIsEnd = true;
                            checkPermissionStatus();

                        }
                    };
                    timer.start();
                    // Marks success, so onRunTask sends no further requests.
                    requestStatus = 1;
                } else {
                    showToastMsg(json_data.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Marks failure so the next timed run of onRunTask requests config again; the
                // first failure starts that task, each second.
                requestStatus = 2;
                // Only the first failure creates and starts the task; later failures leave the
                // running one as it is.
                if (bgTimedTaskManage == null) {
                    bgTimedTaskManage = new BGTimedTaskManage();
                    bgTimedTaskManage.setTimeTaskRunnable(SplashActivity.this);
                    bgTimedTaskManage.startRunnable(false);
                }
                ToastUtils.showLong(R.string.request_service_error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first, then the two splash views are checked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.splash_img:
                doJumpImg();
                break;
            case R.id.text_timebtn:
                // Skipping works only once the countdown exists, which means after a successful
                // config load.
                if (timer != null) {
                    timer.cancel();
                    adTimeIsEnd = true;
                    doJumpMainActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean currentPageFinsh() {
        return true;
    }

    @Override
    public void onRunTask() {
        // Only a failed request is retried, once until it answers; a success or an error code
        // from the server is not.
        if (requestStatus == 2) {
            requestStatus = 0;
            requestConfigData();
        }
    }

    private void checkPermissionStatus() {
        // Asks for the storage and location groups in one request; the outcome arrives in onGrant
        // or onCancel below.
        EasyPermission.with(this).addPermissions(
                        Permission.Group.STORAGE
                ).addPermissions(
                        Permission.Group.LOCATION
                ).addRequestPermissionRationaleHandler(Manifest.permission.ACCESS_FINE_LOCATION, (permission, shouldShow, nextAction) -> {
                    // Once a denial has been seen, the rationale step for fine location stops the
                    // request instead of going on; read storage below follows the same rule.
                    if (isHavePerMiss) {
                        nextAction.next(NextActionType.STOP);
                    } else {
                        nextAction.next(NextActionType.NEXT);
                    }
                })
                .addRequestPermissionRationaleHandler(Manifest.permission.READ_EXTERNAL_STORAGE, (permission, shouldShow, nextAction) -> {
                    if (isHavePerMiss) {
                        nextAction.next(NextActionType.STOP);
                    } else {
                        nextAction.next(NextActionType.NEXT);
                    }
                })
                .request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> grantResults) {
                        // A single denial, for example storage granted but location denied, sets
                        // the flag and returns without leaving the splash.
                        for (String permission : grantResults.keySet()) {
                            if (grantResults.get(permission).getValue() == PackageManager.PERMISSION_DENIED) {
                                isHavePerMiss = true;
                                return;
                            }
                        }
                        startMainActivity();
                        isHavePerMiss = false;
                    }

                    @Override
                    public void onCancel(String permission) {
                        // A permission dialog already on screen is not stacked with another one.
                        if (premissionDialog != null && premissionDialog.isShowing()) {
                            return;
                        }
                        premissionDialog = new PremissionDialog(getNowContext(), "为了进行必要的账号数据完善和储存内容，请授权我们使用存储,定位权限");
                        premissionDialog.show();
                        // With both calls, the dialog cannot be closed by the back key or by a tap
                        // outside it.
                        premissionDialog.setCancelable(false);
                        premissionDialog.setCanceledOnTouchOutside(false);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the retry task and the countdown so they do not run after the activity is gone.
        if (bgTimedTaskManage != null) {
            bgTimedTaskManage.stopRunnable();
        }
        if (timer != null) {
            timer.cancel();
        }
        bgTimedTaskManage = null;
    }
}
