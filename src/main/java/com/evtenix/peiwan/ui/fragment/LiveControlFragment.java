/*
 * A room console tab with three actions: open the admin list dialog, open LiveBimaiListDialog, or,
 * after a confirm, reset the charm value of the guests on mic. Opening a dialog, or a successful
 * reset, closes the host through onDialogFragmentListener.onClose, so setCallBack must supply that
 * listener before any click. The reset builds a comma-separated id list from the room's even_wheat
 * users, minus the creator. It sends that list with the voice id to voice_reset and, on success,
 * notifies roomCallBack.
 */
package com.evtenix.peiwan.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseFragment;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.inter.RoomCallBack;
import com.evtenix.peiwan.modle.EvenWheatBean;
import com.evtenix.peiwan.modle.HintBean;
import com.evtenix.peiwan.oto.dialog.ConfirmDialog;
import com.evtenix.peiwan.ui.dialog.LiveAdminListDialog;
import com.evtenix.peiwan.ui.dialog.LiveBaseTabDialogFragment;
import com.evtenix.peiwan.ui.dialog.LiveBimaiListDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LiveControlFragment extends BaseFragment {
    /**
     * roomCallBack may be null, which only skips the clear notification; onDialogFragmentListener
     * is called without a null check.
     */
    private RoomCallBack roomCallBack;
    private LiveBaseTabDialogFragment.OnDialogFragmentListener onDialogFragmentListener;

    /**
     * A scratch list refilled on every getSendUID call; it carries nothing between calls.
     */
    private List<EvenWheatBean> users = new ArrayList<>();

    public BaseFragment setCallBack(RoomCallBack roomCallBack, LiveBaseTabDialogFragment.OnDialogFragmentListener onDialogFragmentListener) {
        this.roomCallBack = roomCallBack;
        this.onDialogFragmentListener = onDialogFragmentListener;
        return this;
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    protected void initDate(View view) {
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_live_control, container, false);
    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    protected void initView(View v) {

    }

    @Override
    public String getTitle() {
        return "控制台";
    }

    @Override
    public void fetchData() {

    }

    @OnClick({R.id.clear_admin_list, R.id.clear_ticket, R.id.jinyan_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_admin_list:
                new LiveAdminListDialog(getContext()).show();
                // The host dialog closes right after this one opens.
                onDialogFragmentListener.onClose();
                break;
            case R.id.jinyan_list:
                new LiveBimaiListDialog(getContext()).show();
                onDialogFragmentListener.onClose();
                break;
            case R.id.clear_ticket:
                new ConfirmDialog(getContext()).setTitle("清空魅力值")
                        .setContent("是否确定清零本场嘉宾的魅力值？")
                        .setLeftButton("否")
                        .setLiveRoomType()
                        .setRightButton("是")
                        .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                            @Override
                            public void onClickRight() {
                                // getSendUID runs twice, once to test and once to send; both calls
                                // read the room info at the moment of the click.
                                if (TextUtils.isEmpty(getSendUID())) {
                                    ToastUtils.showShort("没有可重置的普通嘉宾");
                                    return;
                                }
                                clearData(getSendUID());
                            }

                            @Override
                            public void onClickLeft() {
                            }
                        }).show();
                break;

        }
    }

    /**
     * The creator is left out by user_id, so with A, B and creator C on mic this returns "A,B";
     * with only the creator on mic it returns an empty string.
     */
    private String getSendUID() {
        users.clear();
        for (EvenWheatBean user : LiveInformation.getInstance().getRoomInfo().getEven_wheat()) {
            if (!user.getUser_id().equals(LiveInformation.getInstance().getCreaterId())) {
                users.add(user);
            }
        }
        if (users.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < users.size(); i++) {
            // A comma goes before every id except the first, which is detected by the builder
            // still being empty.
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append(users.get(i).getUser_id());
        }
        LogUtils.i("getSendUID: " + sb.toString());
        return sb.toString();
    }

    private void clearData(final String to_user_id) {
        Api.voice_reset(LiveInformation.getInstance().getRoomInfo().getVoice().getId(), to_user_id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Only a successful reply notifies and closes; the reply is parsed again for the
                // toast, which shows in both cases.
                if (HintBean.get(s).isOk()) {
                    if (roomCallBack != null) {
                        roomCallBack.onRoomCallbackClearTicket(to_user_id);
                    }
                    onDialogFragmentListener.onClose();
                }
                ToastUtils.showShort(HintBean.get(s).getMsg());
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {

    }
}
