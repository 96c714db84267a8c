/*
 * Shows the signed-in user's profile tab: header views filled from a user-center request, and a
 * four-column grid of menu entries whose contents depend on whether the user is a player, a
 * talker, or both. initView sets up the grid and sends the first request, and onResume sends it
 * again on later returns. justIsInit stops the first resume from sending a duplicate. Each
 * successful response copies profile fields into the saved UserModel, repaints the header,
 * publishes the role flags to GlobalVariable and rebuilds menuModelList. Taps on header views
 * arrive in onClick, and grid taps arrive in onItemClick, which dispatches on each entry's flag
 * string.
 */
package com.evtenix.peiwan.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.MineMenuAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseFragment;
import com.evtenix.peiwan.base.GlobalVariable;
import com.evtenix.peiwan.dialog.AnchorUnionDialog;
import com.evtenix.peiwan.json.JsonRequestUserCenterInfo;
import com.evtenix.peiwan.json.jsonmodle.UserCenterData;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.MenuModelBean;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.oto.dialog.ConfirmDialog;
import com.evtenix.peiwan.ui.CertificationActivity;
import com.evtenix.peiwan.ui.CuckooFollowAndFansActivity;
import com.evtenix.peiwan.ui.InviteWebViewActivity;
import com.evtenix.peiwan.ui.MyAudioPlayListActivity;
import com.evtenix.peiwan.ui.MyOrderActivity;
import com.evtenix.peiwan.ui.MyTaskActivity;
import com.evtenix.peiwan.ui.MyWallertActivity;
import com.evtenix.peiwan.ui.ReceivingCenterActivity;
import com.evtenix.peiwan.ui.SettingActivityNew;
import com.evtenix.peiwan.ui.WebViewActivity;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.common.LoginUtils;
import com.evtenix.peiwan.ui.live.LevelH5TabActivity;
import com.evtenix.peiwan.utils.GlideUtils;
import com.evtenix.peiwan.utils.LogoutUtils;
import com.evtenix.peiwan.widget.UserInfoLabelView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Also acts as the grid adapter's item click listener, registered in initView.
 */
public class MainMineFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.ming_icon)
    ImageView icon;

    @BindView(R.id.acatar_fram_iv)
    ImageView avatarFramIv;

    @BindView(R.id.ming_name)
    TextView ming_name;

    @BindView(R.id.count_follow)
    TextView count_follow;
    @BindView(R.id.count_fans)
    TextView count_fans;
    @BindView(R.id.ming_id)
    TextView tv_user_id;
    @BindView(R.id.mine_level_ll)
    LinearLayout mineLevelLl;
    @BindView(R.id.accompany_level_label_view)
    UserInfoLabelView accompanyLevelView;
    @BindView(R.id.user_level_label_view)
    UserInfoLabelView userLevelView;

    @BindView(R.id.user_nuble_iv)
    ImageView nubleIv;

    @BindView(R.id.mine_menu_rv)
    RecyclerView mineMenuRv;

    /**
     * Latest user-center payload. It stays null until the first response with code 1, so code that
     * reads it checks for null first.
     */
    private UserCenterData userCenterData;
    /**
     * True only between initView's own request and the next onResume, which clears it. It stops
     * that first resume from sending a second identical request.
     */
    private boolean justIsInit;
    private MineMenuAdapter mineMenuAdapter;
    /**
     * Handed to mineMenuAdapter in initView. onItemClick indexes this list with the adapter
     * position, so its order must match what the grid shows.
     */
    List<MenuModelBean> menuModelList = new ArrayList<>();

    /**
     * Reassigned before every startActivity call. Nothing else reads it.
     */
    private Intent intent;

    @Override
    protected int getRes() {
        return R.layout.main_mine_fragment;
    }

    @Override
    protected void initSet(View view) {
        // The play-list entry carries no binding annotation, so the fragment registers itself here
        // as its listener. onClick handles it under R.id.my_play_list.
        view.findViewById(R.id.my_play_list).setOnClickListener(this);
    }

    @Override
    protected void initView(View view) {
        // Four entries per row. With six to nine entries the grid takes two or three rows; for
        // example, a player who is not a talker gets eight entries, which fill two full rows.
        mineMenuRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mineMenuAdapter = new MineMenuAdapter(getContext(), menuModelList);
        mineMenuRv.setAdapter(mineMenuAdapter);

        mineMenuAdapter.setOnItemClickListener(this);

        // The flag is set before the request, so the first onResume sees true and skips its own
        // fetch. That resume then resets the flag so every later resume refreshes.
        justIsInit = true;
        requestUserData();
    }

    @Override
    protected void initDate(View view) {
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions follow the order in which initMineMenu added entries, and that order varies
        // with the roles, so dispatch goes by flag rather than by index. For example, position 2
        // is "rec_order" for a player who is not a talker but "task" for a user with neither role.
        String flag = menuModelList.get(position).getFlag();
        Log.e("MainMineFragment", position + "=" + flag);

        switch (flag) {
            case "level":
                WebViewActivity.openH5Activity(getContext(), true, "我的等级", ConfigModel.getInitData().getApp_h5().getAnchor_level());
                break;
            case "my_order":
                intent = new Intent(getActivity(), MyOrderActivity.class);
                startActivity(intent);
                break;
            case "rec_order":
                intent = new Intent(getActivity(), ReceivingCenterActivity.class);
                startActivity(intent);
                break;
            case "certification":
                intent = new Intent(getActivity(), CertificationActivity.class);
                startActivity(intent);
                break;
            case "task":
                intent = new Intent(getActivity(), MyTaskActivity.class);
                startActivity(intent);
                break;
            case "dress":
                WebViewActivity.openH5Activity(getContext(), true, "装扮商城", ConfigModel.getInitData().getApp_h5().getDress_up(), true);
                break;
            case "anchor":
                getAnchorUnion();
                break;
            case "help":
                WebViewActivity.openH5Activity(getContext(), true, "帮助与反馈", ConfigModel.getInitData().getApp_h5().getHelp_url());
                break;
            case "setting":
                // Passes the talker flag, or null while no user data has arrived yet.
                SettingActivityNew.startSetting(getContext(), userCenterData == null ? null : userCenterData.getIs_talker());
                break;
            default:
                ToastUtils.showShort(position + "");
                break;
        }

    }

    /**
     * Asks the server for the guild state and branches on the returned status string. "1" opens
     * the guild page, "4" shows AnchorUnionDialog, and "2" shows the server message and then the
     * dialog. Any other status, or a code other than 1, only shows the message.
     */
    private void getAnchorUnion() {
        Api.getAnchorUnionData(new StringCallback() {
            @Override
            public void onSuccess(String t, okhttp3.Call call, Response response) {
                JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(t);
                if (jsonObj.getCode() == 1) {
                    UserCenterData data = jsonObj.getData();
                    if ("4".equals(data.getStatus())) {
                        new AnchorUnionDialog(getContext()).show();
                    } else if ("1".equals(data.getStatus())) {
                        WebViewActivity.openH5Activity(getContext(), true, "我的工会", ConfigModel.getInitData().getApp_h5().getMy_guild());
                    } else if ("2".equals(data.getStatus())) {
                        showToastMsg(getContext(), jsonObj.getMsg());
                        new AnchorUnionDialog(getContext()).show();
                    } else {
                        showToastMsg(getContext(), jsonObj.getMsg());
                    }
                } else {
                    //失败提示
                    showToastMsg(getContext(), jsonObj.getMsg());
                }
            }

            @Override
            public void onError(okhttp3.Call call, Response response, Exception e) {
                // A network failure only shows a toast; no dialog or page opens.
                ToastUtils.showLong("刷新用户数据失败!");
            }
        });
    }

    @Override
    @OnClick({R.id.ming_icon, R.id.ming_name, R.id.click_follow, R.id.click_fans, R.id.mine_get_money_ll,
            R.id.mine_my_order_ll, R.id.mine_order_market_ll,
            R.id.mine_nuble_ll, R.id.mine_wallet_market_ll, R.id.mine_attestation_ll,
            R.id.mine_task_ll, R.id.mine_clother_market_ll, R.id.mine_help_ll,
            R.id.mine_setting_ll, R.id.mine_level_ll})
    public void onClick(View view) {
        // Handles both the header views bound by annotation and the play-list view registered in
        // initSet.
        switch (view.getId()) {
            case R.id.ming_icon:
            case R.id.ming_name:
                // Avatar and name both open the current user's own page. The id comes from
                // SaveData rather than from the fetched data, so this works before any response
                // arrives.
                Common.jumpUserPage(getContext(), SaveData.getInstance().id);
                break;
            case R.id.mine_wallet_market_ll: //钱包
                intent = new Intent(getActivity(), MyWallertActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_get_money_ll:
                InviteWebViewActivity.openH5Activity(getContext(), true, "邀请好友", ConfigModel.getInitData().getApp_h5().getInvited_share_url());
                break;
            case R.id.mine_nuble_ll:
                WebViewActivity.openH5Activity(getContext(), true, "贵族", ConfigModel.getInitData().getApp_h5().getNoble_url());
                break;
            case R.id.mine_level_ll:
                LevelH5TabActivity.start(getContext());
                break;
            case R.id.mine_setting_ll:
                SettingActivityNew.startSetting(getContext(), userCenterData == null ? null : userCenterData.getIs_talker());
                break;
            case R.id.click_fans: //粉丝
                // Both counters open the same activity; the trailing value is 1 for fans and 0 for
                // follows.
                goActivity(getContext(), CuckooFollowAndFansActivity.class, 1);
                break;
            case R.id.click_follow: // 关注
                goActivity(getContext(), CuckooFollowAndFansActivity.class, 0);
                break;
            case R.id.my_play_list:
                // Reads the VIP flag from the saved UserModel, which requestUserData keeps
                // current. Any value other than 1 counts as not VIP and brings up the purchase
                // prompt.
                if (SaveData.getInstance().getUserInfo().getIs_vip() != 1) {
                    new ConfirmDialog(getContext()).setTitle("购买会员").setContent("需要购买会员才能开启该功能，是否开通会员？").setLeftButton("否")
                            .setRightButton("是").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickRight() {
                            // Only the right button leads anywhere; the left callback is empty.
                            Common.jumpVip(getContext());
                        }

                        @Override
                        public void onClickLeft() {
                        }
                    }).show();
                } else {
                    MyAudioPlayListActivity.start(getContext());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as returning from an activity launched here, fetch again so changes
        // made there show up.
        if (!justIsInit) {
            requestUserData();
        }
        justIsInit = false;
    }

    private void requestUserData() {

        // uId and uToken are not declared in this class; they come from BaseFragment.
        Api.getUserDataByMe(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String t, okhttp3.Call call, Response response) {
                JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(t);
                // Only code 1 updates state. Code 10001 hands off to the re-login flow with an
                // "account signed in elsewhere" notice. Any other code shows the server message
                // and leaves the previous data on screen.
                if (jsonObj.getCode() == 1) {
                    //code=1成功，10001重新登录
                    userCenterData = jsonObj.getData();
                    // Copies the fetched fields onto the saved user model and persists it, so
                    // readers of SaveData, such as the VIP check in onClick, see current values.
                    UserModel userInfo = SaveData.getInstance().getUserInfo();

                    userInfo.setAvatar(userCenterData.getAvatar());
                    userInfo.setUser_nickname(userCenterData.getUser_nickname());
                    userInfo.setIs_vip(userCenterData.getIs_vip());
                    // String.valueOf turns the fetched auth value into its text form before it is
                    // stored.
                    userInfo.setUser_auth_status(String.valueOf(userCenterData.getIs_auth()));
                    userInfo.setLevel(userCenterData.getLevel());
                    userInfo.setSignature(userCenterData.getSignature());
                    userInfo.setIs_voice_online(userCenterData.getIs_voice_online());
                    userInfo.setAge(userCenterData.getAge());
                    userInfo.setProvince(userCenterData.getProvince());
                    userInfo.setCity(userCenterData.getCity());

                    SaveData.getInstance().saveData(userInfo);
                    refreshUserData();
                } else if (jsonObj.getCode() == 10001) {
                    //弹窗
                    LogoutUtils.doAgainLogin(getContext(), "下线通知", "当前账号在其它设备登录,请重新登录!");
                } else {
                    //失败提示
                    showToastMsg(getContext(), jsonObj.getMsg());
                }
                // Runs for every response code, so the grid is rebuilt even on failure from
                // whatever userCenterData already holds. On code 1, refreshUserData has already
                // rebuilt it once.
                initMineMenu();
            }

            @Override
            public void onError(okhttp3.Call call, Response response, Exception e) {
                ToastUtils.showLong("刷新用户数据失败!");
                // Still builds the menu on a network failure. With no earlier data, this yields
                // the six entries that need no role.
                initMineMenu();
            }
        });
    }

    /**
     * Called only after a code-1 response, so userCenterData is non-null here.
     */
    private void refreshUserData() {

        ming_name.setText(userCenterData.getUser_nickname());
        // Uses the server's colour string when it is present and otherwise white. Color.parseColor
        // takes a form such as "#RRGGBB".
        if (userCenterData.getUser_name_colors() != null
                && !TextUtils.isEmpty(userCenterData.getUser_name_colors())) {
            ming_name.setTextColor(Color.parseColor(userCenterData.getUser_name_colors()));
        } else {
            ming_name.setTextColor(Color.parseColor("#ffffff"));
        }
        // Appending "" turns each count into text; for example, 12 becomes "12".
        count_follow.setText(userCenterData.getFocus_count() + "");
        count_fans.setText(userCenterData.getFans_count() + "");
        tv_user_id.setText("ID" + userCenterData.getId());
        // Each level label is shown only when its role flag equals "1". Any other value, or null,
        // hides it.
        accompanyLevelView.setVisibility("1".equals(userCenterData.getIs_player()) ? View.VISIBLE : View.GONE);
        userLevelView.setVisibility("1".equals(userCenterData.getIs_talker()) ? View.VISIBLE : View.GONE);
        accompanyLevelView.setDatas("accompany", userCenterData.getSex(), userCenterData.getPlayer_level_name() + "");
        userLevelView.setDatas("user", userCenterData.getSex(), userCenterData.getTalker_level_name() + "");
        // Hidden when the noble image URL is null or empty; the image load below runs either way.
        nubleIv.setVisibility(!TextUtils.isEmpty(userCenterData.getNoble_img()) ? View.VISIBLE : View.GONE);

        GlideUtils.loadNubleToView(userCenterData.getNoble_img(), nubleIv);
        GlideUtils.loadAvatarFramToView(userCenterData.getUser_avatar_frame(), avatarFramIv);
        GlideUtils.loadNoERoundToView(userCenterData.getAvatar(), icon, 6);

        // Publishes the role flags in the shared GlobalVariable singleton so code outside this
        // fragment can read them.
        GlobalVariable.getInstance().isPlayer = userCenterData.getIs_player();
        GlobalVariable.getInstance().isTalker = userCenterData.getIs_talker();

        initMineMenu();
    }

    private void initMineMenu() {
        // Clears the list first so that repeated calls do not duplicate entries.
        menuModelList.clear();

        // the user data may not have been loaded yet when a request fails
        boolean isPlayer = userCenterData != null && "1".equals(userCenterData.getIs_player());
        boolean isTalker = userCenterData != null && "1".equals(userCenterData.getIs_talker());

        // Entry order sets grid positions. For example, a talker who is not a player gets level,
        // my_order, certification, task, dress, anchor, help and setting, eight in all; a user who
        // is both gets nine.
        if (isPlayer || isTalker) {
            menuModelList.add(new MenuModelBean(R.mipmap.mine_grade_icon, "等级", "level"));
        }
        menuModelList.add(new MenuModelBean(R.mipmap.mine_order_icon, "我的订单", "my_order"));
        if (isPlayer) {
            menuModelList.add(new MenuModelBean(R.mipmap.mine_order_talk_icon, "接单中心", "rec_order"));
        }

        menuModelList.add(new MenuModelBean(R.mipmap.mine_attestation_icon, "认证", "certification"));
        menuModelList.add(new MenuModelBean(R.mipmap.mine_mission_icon, "任务", "task"));
        menuModelList.add(new MenuModelBean(R.mipmap.mine_dress_icon, "装扮中心", "dress"));

        if (isTalker) {
            menuModelList.add(new MenuModelBean(R.mipmap.anchor_union_icon, "主播工会", "anchor"));
        }
        menuModelList.add(new MenuModelBean(R.mipmap.mine_help_icon, "帮助", "help"));
        menuModelList.add(new MenuModelBean(R.mipmap.mine_setting_icon, "设置", "setting"));

        // Refreshes the whole grid, because entries can be inserted or removed in the middle of
        // the list.
        mineMenuAdapter.notifyDataSetChanged();
    }

    private void doLogout() {
        LoginUtils.doLoginOut(getContext());
    }
}
