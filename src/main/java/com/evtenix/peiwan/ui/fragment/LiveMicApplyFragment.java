/*
 * Lists the room's up-mic applications as one page of a BaseListFragment. fetchData calls
 * requestGetData, which asks Api.getUpMicApplyList with the current room id and passes the parsed
 * list to onLoadDataResult, or calls onLoadDataError and shows the server message. Each row shows
 * an avatar, a nickname and an agree button. A tap on that button goes through the child-click
 * listener to agree, which takes a free seat id, calls agreeMic, and on success informs the room
 * and closes the hosting dialog. setCallBack must be called before any agree succeeds, because
 * both listeners are used without null checks.
 */
package com.evtenix.peiwan.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseListFragment;
import com.evtenix.peiwan.base.LiveInformation;
import com.evtenix.peiwan.inter.RoomCallBack;
import com.evtenix.peiwan.modle.AddVoiceWheatBean;
import com.evtenix.peiwan.modle.MicManBean;
import com.evtenix.peiwan.ui.dialog.LiveBaseTabDialogFragment;
import com.evtenix.peiwan.utils.BGViewUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The room's up-mic applications, in the mic manager. Agreeing puts the user on the first free seat
 * and tells the room through the room callback.
 */
public class LiveMicApplyFragment extends BaseListFragment<MicManBean.ListBean> {

    /**
     * Both are set through setCallBack and used without a null check in agree's success path.
     */
    private RoomCallBack roomCallBack;
    private LiveBaseTabDialogFragment.OnDialogFragmentListener onDialogFragmentListener;

    /**
     * Returns this so the call can be chained onto creation.
     */
    public LiveMicApplyFragment setCallBack(RoomCallBack roomCallBack, LiveBaseTabDialogFragment.OnDialogFragmentListener onDialogFragmentListener) {
        this.roomCallBack = roomCallBack;
        this.onDialogFragmentListener = onDialogFragmentListener;
        return this;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BaseQuickAdapter<MicManBean.ListBean, BaseViewHolder>(R.layout.live_common_list_item, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, MicManBean.ListBean item) {
                BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.icon));
                helper.setText(R.id.name, item.getUser_nickname());
                helper.setText(R.id.btn, "同意");
                // Registering btn sends its taps to the child-click listener set in initView
                // instead of the item click.
                helper.addOnClickListener(R.id.btn);
            }
        };
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList, the same list the adapter displays.
                agree(dataList.get(position));
            }
        });
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    public String getTitle() {
        return "上麦申请";
    }

    @Override
    public void fetchData() {
        requestGetData(true);
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        // The room info and its voice part must already be loaded, since neither is checked for
        // null.
        Api.getUpMicApplyList(LiveInformation.getInstance().getRoomInfo().getVoice().getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MicManBean bean = new Gson().fromJson(s, MicManBean.class);
                // Only code 1 counts as success; any other code ends loading with an error and
                // shows the server's message.
                if (bean.getCode() == 1) {
                    onLoadDataResult(bean.getData());
                } else {
                    onLoadDataError();
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    /**
     * The whole list comes at once.
     */
    @Override
    public void onLoadMoreRequested() {
        // Load-more ends at once because the first response already holds the whole list.
        baseQuickAdapter.loadMoreEnd();
    }

    private void agree(final MicManBean.ListBean bean) {
        // The seat comes from the room info. An empty value stops here with a "seats full" toast
        // and no request.
        final String wid = LiveInformation.getInstance().getRoomInfo().getEmptWheatId();
        if (TextUtils.isEmpty(wid)) {
            ToastUtils.showShort("座位已满");
            return;
        }
        // wid and bean are final, so the response reports the same seat and user the request was
        // made for.
        Api.agreeMic(LiveInformation.getInstance().getRoomInfo().getVoice().getId(), wid, bean.getUser_id(), true, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AddVoiceWheatBean result = new Gson().fromJson(s, AddVoiceWheatBean.class);
                if (result.isOk()) {
                    // The applicant, the seat and the gift earnings from the response go to the
                    // room, then the hosting dialog closes. The list itself is not reloaded here.
                    roomCallBack.onRoomCallbackManagerOtherMic(true, bean, wid, result.getGift_earnings(), "");
                    onDialogFragmentListener.onClose();
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }
        });
    }
}
