/*
 * Shows a paged list of feed posts on top of BaseListFragment. fetchData starts the first load,
 * the shared stringCallback passes each parsed page to onLoadDataResult, and onLoadMoreRequested
 * raises page before it requests again. Taps on a row or on its child views lead to like, delete,
 * chat, profile or detail screens, each found through the row's position in dataList. Like and
 * delete replies change dataList in place and then notify the adapter. A "refresh_dynamic_list"
 * event resets page to 1 and reloads.
 */
package com.evtenix.peiwan.dynamic.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseListFragment;
import com.evtenix.peiwan.base.GlobalVariable;
import com.evtenix.peiwan.dynamic.adaper.DynamicAdapter;
import com.evtenix.peiwan.dynamic.bean.DynamicListModel;
import com.evtenix.peiwan.dynamic.bean.JsonRequestDoGetDynamicList;
import com.evtenix.peiwan.event.RefreshMessageEvent;
import com.evtenix.peiwan.json.DynamicLikeResultBean;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.ui.RewardDynamicActivity;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.utils.DialogHelp;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.Utils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicChildFragment extends BaseListFragment<DynamicListModel> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, DynamicAdapter.LookMoreClickListener {

    /**
     * Set to true after the first fetchData call. While it is true and dataList holds rows, later
     * fetchData calls return without sending a request.
     */
    public boolean isLoad;
    private DynamicAdapter dynamicAdapter;
    private String touid;

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected boolean isRegEvent() {
        return true;
    }

    /**
     * The adapter wraps the same dataList instance the fragment edits, so the set and remove calls
     * below show on screen once the adapter is notified. This fragment also receives the adapter's
     * "look more" taps.
     */
    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        dynamicAdapter = new DynamicAdapter(getContext(), dataList);
        dynamicAdapter.setLookMoreClickListener(this);
        return dynamicAdapter;
    }

    @Override
    public void fetchData() {
        // Both conditions must hold to skip the request. If isLoad is true but the list is empty,
        // for example after an empty first page, the loading dialog shows and a request is sent
        // again.
        if (isLoad && dataList.size() != 0) {
            return;
        }
        showLoadingDialog("加载中...");
        requestGetData(true);
        isLoad = true;
    }

    @Override
    protected void requestGetData(boolean isshowload) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //动态喜欢
        if (view.getId() == R.id.item_iv_like_count) {
            // The item is captured at tap time and looked up again when the reply arrives.
            final DynamicListModel likedItem = dataList.get(position);
            Api.doRequestDynamicLike(SaveData.getInstance().getId(),
                    SaveData.getInstance().getToken(),
                    likedItem.getId(), new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The server code is converted with StringUtils.toInt, and only 1
                            // counts as success. On any other code the server's message is shown
                            // as a toast and the list stays unchanged.
                            DynamicLikeResultBean resultbean = new Gson().fromJson(s, DynamicLikeResultBean.class);
                            if (StringUtils.toInt(resultbean.getCode()) == 1) {
                                DynamicListModel dynamicListModel = resultbean.getData();
                                // The row is found again here rather than reusing position,
                                // because the list may have shifted while the request was running.
                                // If the captured item is no longer in the list, indexOf gives -1
                                // and the returned model is dropped instead of overwriting some
                                // other row.
                                int index = dataList.indexOf(likedItem);
                                if (index >= 0) {
                                    // The row is replaced with the server's copy, so the like
                                    // count and like state come from the reply and are not toggled
                                    // locally.
                                    dataList.set(index, dynamicListModel);
                                    adapter.notifyItemChanged(index);
                                }
                            } else {
                                ToastUtils.showShort(resultbean.getMsg());
                            }

                        }
                    });
        } else if (view.getId() == R.id.item_del) {//删除


            // The confirm listener deletes the row at the position from the original tap. No
            // request is sent until the user confirms.
            DialogHelp.getConfirmDialog(getContext(), "确定要删除动态？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clickDelDynamic(position);
                        }
                    }).show();
        } else if (view.getId() == R.id.item_tv_chat) {
            //聊天
            if (TextUtils.isEmpty(dataList.get(position).getPlayer_level_img())) {
                if ("1".equals(GlobalVariable.getInstance().isTalker)||"1".equals(GlobalVariable.getInstance().isPlayer)){
                    Common.startPrivatePage(getContext(), dataList.get(position).getUid());
                }else {
                    if ("1".equals(dataList.get(position).getIs_talker())||"1".equals(dataList.get(position).getIs_player())){
                        Common.startPrivatePage(getContext(), dataList.get(position).getUid());
                    }else {
                        Common.jumpUserPage(getContext(),dataList.get(position).getUid());
                    }
                }

            } else {
                Common.toBuyAccompanyOrder(getContext(), dataList.get(position).getUid());
            }

        } else if (view.getId() == R.id.item_iv_avatar) {
            Common.jumpUserPage(getContext(), dataList.get(position).getUid());

        } else if (view.getId() == R.id.ll_reply) {
            // The reply button opens the same detail screen as a row tap, but also sets
            // IS_SHOWGIFT_DIALOG to true.
            Intent intent = new Intent(getContext(), RewardDynamicActivity.class);
            intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
            intent.putExtra("IS_SHOWGIFT_DIALOG",true);
            startActivity(intent);
        }
    }

    @Override
    public void onLookMoreClickListener(int i) {
        Intent intent = new Intent(getContext(), RewardDynamicActivity.class);
        intent.putExtra("DYNAMIC_ID", dataList.get(i).getId());
        startActivity(intent);
    }


    /**
     * Shared callback for list requests. It hides the loading dialog first in both the success and
     * error paths. On code 1 the returned list goes to onLoadDataResult; on any other code, or on
     * a network error, only the pull-to-refresh spinner is stopped.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            hideLoadingDialog();
            JsonRequestDoGetDynamicList and = (JsonRequestDoGetDynamicList) JsonRequestBase.getJsonObj(s, JsonRequestDoGetDynamicList.class);
            if (StringUtils.toInt(and.getCode()) == 1) {
                onLoadDataResult(and.getData().getList());
            } else {
                mSwRefresh.setRefreshing(false);
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            hideLoadingDialog();
            mSwRefresh.setRefreshing(false);
        }
    };

    /**
     * Runs on the main thread because it changes the paging state. Only the "refresh_dynamic_list"
     * message acts: page goes back to 1 and a reload starts without the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMessageEvent event) {
        if (event.getMessage().equals("refresh_dynamic_list")) {
            page = 1;
            requestGetData(false);
        }
    }

    /**
     * Sends the delete request for the row's id. On code 1 the row is removed locally and the
     * whole adapter is redrawn, because every later row moves up by one. On other codes, or on an
     * error, only the loading dialog is dismissed.
     */
    private void clickDelDynamic(int position) {
        showLoadingDialog("正在操作...");
        Api.doRequestDelDynamic(SaveData.getInstance().getId(),
                SaveData.getInstance().getToken(), dataList.get(position).getId(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();
                        JsonRequestBase and = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        if (StringUtils.toInt(and.getCode()) == 1) {
                            dataList.remove(position);
                            baseQuickAdapter.notifyDataSetChanged();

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
    public void onLoadMoreRequested() {
        // When Utils.isHasNextPageSmall accepts the current row count, page is raised before
        // requestGetData runs, so the next request uses the new page number. Otherwise the adapter
        // is told that no more pages will come.
        if (Utils.isHasNextPageSmall(dataList.size())) {
            page++;
            requestGetData(false);
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
    }


    /**
     * Opens the detail screen for the tapped post by its id, without the gift dialog flag.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//跳转到详情
        Intent intent = new Intent(getContext(), RewardDynamicActivity.class);
        intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
        startActivity(intent);
    }


}
