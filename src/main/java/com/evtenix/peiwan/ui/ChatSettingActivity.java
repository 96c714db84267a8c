/*
 * Chat settings for one other user, whose id arrives as the "uid" extra. initData loads that
 * user's profile through Api.getUserHomePageInfo and fills the avatar, nickname, sex/age label,
 * talker level label and blacklist checkbox from it. Tapping the checkbox toggles the blacklist:
 * adding asks for confirmation first and removing does not, and both go through toMoveBlackList,
 * which flips the local flag and mirrors the change in the IM SDK blacklist. Other taps open the
 * user's page or a report screen.
 */
package com.evtenix.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseActivity;
import com.evtenix.peiwan.dialog.ToBlackDialog;
import com.evtenix.peiwan.im.IMHelp;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestTarget;
import com.evtenix.peiwan.json.jsonmodle.TargetUserData;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.utils.GlideUtils;
import com.evtenix.peiwan.widget.UserInfoLabelView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChatSettingActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    @BindView(R.id.chat_setting_head_iv)
    ImageView headImgIv;
    @BindView(R.id.ming_name)
    TextView nickNameTv;
    @BindView(R.id.user_level_label_view)
    UserInfoLabelView chatWithLabelView;
    @BindView(R.id.sex_age_usa)
    UserInfoLabelView ageLabelView;
    @BindView(R.id.checkbox_state_iv)
    ImageView blackStateIv;

    /**
     * Null until the profile request succeeds; the checkbox handler and toMoveBlackList both read
     * its is_black flag.
     */
    private TargetUserData targetUserData;
    /**
     * The other user's id, read in initView; the profile request and every click branch use it, so
     * it must be set before initData sends the request.
     */
    private String toUid;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_chat_setting_layout;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle("聊天设置");
        toUid = getIntent().getStringExtra("uid");
    }

    @Override
    protected void initData() {
        requestTargetUserData();
    }

    private void requestTargetUserData() {
        // uId and uToken are not declared here; they come from BaseActivity and identify the
        // current user.
        Api.getUserHomePageInfo(toUid, uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The loading dialog is hidden on both success and error, so it cannot stay on
                // screen after the reply arrives.
                hideLoadingDialog();
                JsonRequestTarget homeDatas = (JsonRequestTarget) JsonRequestTarget.getJsonObj(s, JsonRequestTarget.class);
                if (homeDatas.getCode() == 1) {
                    targetUserData = homeDatas.getData();
                    GlideUtils.loadRoundToView(targetUserData.getAvatar(), headImgIv, 5);
                    nickNameTv.setText(targetUserData.getUser_nickname());
                    // The level label is visible only when is_talker is "1"; it is still filled
                    // two lines below even when hidden.
                    chatWithLabelView.setVisibility("1".equals(targetUserData.getIs_talker()) ? View.VISIBLE : View.GONE);
                    // Age and level name are joined to an empty string so that non-string values
                    // become text for setDatas.
                    ageLabelView.setDatas("sex", targetUserData.getSex(), "" + targetUserData.getAge());
                    chatWithLabelView.setDatas("user", targetUserData.getSex(), "" + targetUserData.getTalker_level_name());
                    // is_black 1 shows the checked icon and any other value shows unchecked;
                    // toMoveBlackList repeats the same expression after a toggle.
                    blackStateIv.setImageResource(targetUserData.getIs_black() == 1 ? R.mipmap.checkbox_on_icon : R.mipmap.checkbox_off_icon);
                } else {
                    showToastMsg(homeDatas.getMsg());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });

    }

    @Override
    @OnClick({R.id.to_user_page_tv, R.id.chat_setting_report_rl, R.id.checkbox_state_iv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.to_user_page_tv:
                Common.jumpUserPage(this, toUid);
                break;
            case R.id.chat_setting_report_rl:
                Intent intent = new Intent(this, ReportNewActivity.class);
                intent.putExtra("REPORT_USER_ID", toUid);
                startActivity(intent);
                break;
            case R.id.checkbox_state_iv:
                // Taps before the profile loads are ignored, because both branches below and
                // toMoveBlackList read targetUserData.
                if (targetUserData == null) {
                    break;
                }
                // Only adding to the blacklist (is_black 0) asks for confirmation; any other value
                // removes the block at once.
                if (targetUserData.getIs_black() == 0) {
                    ToBlackDialog dialog = new ToBlackDialog(ChatSettingActivity.this);
                    dialog.setContent("拉黑后，你将不再收到对方的消息，并且你们互相看不到对方的动态更新", "取消", "确定");
                    dialog.show();
                    dialog.setSelectItemListener(new ToBlackDialog.SelectItemListener() {
                        @Override
                        public void onConfimClickListener() {
                            toMoveBlackList();
                        }

                        @Override
                        public void onCancleClickListener() {

                        }
                    });
                } else {
                    toMoveBlackList();
                }
                break;
        }
    }

    /**
     * One server endpoint serves both directions, and the direction is taken from the local
     * is_black flag after the reply. On code 1 the flag flips, for example 0 becomes 1 and
     * IMHelp.addBlackUser runs, then the checkbox icon is redrawn from the new flag.
     */
    private void toMoveBlackList() {
        Api.doRequestBlackUser(SaveData.getInstance().id, SaveData.getInstance().token, toUid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase userModel = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (userModel.getCode() == 1) {
                    if (targetUserData.getIs_black() == 1) {
                        targetUserData.setIs_black(0);
                        // The IM SDK call runs asynchronously; its result is only logged and does
                        // not change the local flag, which has already been flipped.
                        IMHelp.deleteBlackUser(toUid, new TIMValueCallBack<List<TIMFriendResult>>() {
                            @Override
                            public void onError(int i, String s) {
                                LogUtils.i("解除拉黑用户失败:" + s);
                            }

                            @Override
                            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                                LogUtils.i("解除拉黑用户成功");
                            }
                        });
                        LogUtils.i("解除拉黑用户成功");
                    } else {
                        targetUserData.setIs_black(1);
                        IMHelp.addBlackUser(toUid, new TIMValueCallBack<List<TIMFriendResult>>() {
                            @Override
                            public void onError(int i, String s) {
                                LogUtils.i("拉黑用户失败:" + s);
                            }

                            @Override
                            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                                LogUtils.i("拉黑用户成功");
                            }
                        });
                        LogUtils.i("拉黑用户成功");
                    }
                    blackStateIv.setImageResource(targetUserData.getIs_black() == 1 ? R.mipmap.checkbox_on_icon : R.mipmap.checkbox_off_icon);
                } else {
                    ToastUtils.showShort(userModel.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    @Override
    protected void onUserLeaveChatRoom(String tUid) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }
}
