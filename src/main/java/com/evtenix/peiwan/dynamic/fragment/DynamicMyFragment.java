/*
 * Shows a paged list of posts: one user's posts when type is "my", otherwise a general feed of the
 * given type near the stored location. Every list request goes through requestGetData with the
 * inherited page counter. The shared stringCallback decides between the list and a permission
 * panel, then passes the page to onLoadDataResult. Row and child taps open the detail screen, like
 * or delete a post, or open chat, profile or order pages. A sent gift plays a banner and an
 * optional SVGA animation, whose handlers start in initView and stop in onDestroy.
 */
package com.evtenix.peiwan.dynamic.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseListFragment;
import com.evtenix.peiwan.base.GlobalVariable;
import com.evtenix.peiwan.dialog.BestFriendDialog;
import com.evtenix.peiwan.dynamic.adaper.DynamicAdapter;
import com.evtenix.peiwan.dynamic.bean.DynamicListModel;
import com.evtenix.peiwan.dynamic.bean.JsonRequestDoGetDynamicList;
import com.evtenix.peiwan.event.RefreshMessageEvent;
import com.evtenix.peiwan.json.DynamicLikeResultBean;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.live.LiveSendGiftBackBean;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.modle.GiftAnimationModel;
import com.evtenix.peiwan.modle.NormalSendGiftMsg;
import com.evtenix.peiwan.modle.custommsg.CustomMsgPrivateGift;
import com.evtenix.peiwan.ui.RewardDynamicActivity;
import com.evtenix.peiwan.ui.WebViewActivity;
import com.evtenix.peiwan.ui.common.Common;
import com.evtenix.peiwan.ui.dialog.GiftFragmentDialog;
import com.evtenix.peiwan.ui.live.view.GiftFragmentView;
import com.evtenix.peiwan.ui.live.view.VoiceRoomSvgaView;
import com.evtenix.peiwan.utils.DialogHelp;
import com.evtenix.peiwan.utils.StringUtils;
import com.evtenix.peiwan.utils.Utils;
import com.evtenix.peiwan.widget.GiftAnimationContentView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicMyFragment extends BaseListFragment<DynamicListModel> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, DynamicAdapter.LookMoreClickListener {
    private DynamicAdapter dynamicAdapter;
    /**
     * The value "my" selects the per-user endpoint filtered by touid. Any other value is sent as
     * the feed type to the general list request.
     */
    private String type;
    /**
     * The user whose posts are listed and who receives gifts. It is compared with the logged-in id
     * to decide whether the visibility check applies.
     */
    private String touid;
    /**
     * Set after the first fetch, so later fetchData calls reload only while the list is still
     * empty.
     */
    private boolean isLoad;

    @BindView(R.id.ll_gift_content)
    GiftAnimationContentView ll_gift_content;
    @BindView(R.id.svga_view)
    VoiceRoomSvgaView svga_view;

    @BindView(R.id.permission_ll)
    public LinearLayout permissionLl;

    @BindView(R.id.permission_hint)
    TextView permissionHintTv;

    public DynamicMyFragment() {

    }

    public DynamicMyFragment(String type) {
        this.type = type;
    }

    public DynamicMyFragment(String type, String touid) {
        this.type = type;
        this.touid = touid;
    }

    /**
     * The first call always loads. A later call loads again only while dataList is empty, for
     * example after a first page that came back with no posts. The loading dialog shown here is
     * hidden by stringCallback.
     */
    @Override
    public void fetchData() {
        if (!isLoad || dataList.size() == 0) {
            showLoadingDialog("加载中...");
            requestGetData(true);
            isLoad = true;
        }
    }

    @Override
    protected void initView(View view) {
        // The base setup runs first, then both animation handlers are started. They keep running
        // until onDestroy stops them.
        super.initView(view);
        ll_gift_content.startHandel();
        svga_view.startSvgaHandel();
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The adapter is built on dataList itself, so list changes followed by a notify call are
        // what the rows display.
        dynamicAdapter = new DynamicAdapter(getContext(), dataList);
        dynamicAdapter.setLookMoreClickListener(this);
        return dynamicAdapter;
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_dynamic_layout, container, false);
    }

    @Override
    protected boolean isRegEvent() {
        return true;
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void requestGetData(boolean showLoading) {
        // The showLoading flag is not read here; callers show the dialog themselves. The current
        // page is sent as it is, so callers set it first: onEvent resets it to 1 and
        // onLoadMoreRequested increments it.
        if ("my".equals(type)) {
            Api.getMyDynamicList(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), page, touid, stringCallback);
        } else {
            Api.getDynamicList(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), page, type, SaveData.getInstance().getLat(), SaveData.getInstance().getLng(), stringCallback);
        }
    }

    /**
     * Shared by both list endpoints. It hides the loading dialog on every reply, then acts on the
     * code only when it equals 1.
     */
    StringCallback stringCallback = new StringCallback() {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            hideLoadingDialog();
            JsonRequestDoGetDynamicList dynamicListJsonObj = (JsonRequestDoGetDynamicList) JsonRequestBase.getJsonObj(s, JsonRequestDoGetDynamicList.class);
            if (StringUtils.toInt(dynamicListJsonObj.getCode()) == 1) {
                // The check runs only for another user's posts. A server flag of "1" shows the
                // list; any other value hides the list and shows the panel with the required
                // friendship level in the hint, so a level of 3 yields a hint about level-3
                // friends.
                if (!touid.equals(SaveData.getInstance().id)) {
                    if ("1".equals(dynamicListJsonObj.getData().getIs_look_info())) {
                        permissionLl.setVisibility(View.GONE);
                        mSwRefresh.setVisibility(View.VISIBLE);
                    } else {
                        mSwRefresh.setVisibility(View.GONE);
                        permissionLl.setVisibility(View.VISIBLE);
                        permissionHintTv.setText("仅Ta的" + dynamicListJsonObj.getData().getFriendship_level() + "级密友可见，");
                    }
                } else {
                    permissionLl.setVisibility(View.GONE);
                    mSwRefresh.setVisibility(View.VISIBLE);
                }
                // The page is handed to the base class even when the permission panel hides the
                // list.
                onLoadDataResult(dynamicListJsonObj.getData().getList());
            } else {
                // Any other code only stops the pull-to-refresh spinner; the dialog was already
                // hidden above.
                mSwRefresh.setRefreshing(false);
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            hideLoadingDialog();
            // Clears both indicators so a failed request does not leave the list spinning.
            mSwRefresh.setRefreshing(false);
        }
    };

    @Override
    public void onLoadMoreRequested() {
        // Utils.isHasNextPageSmall judges from the total number of loaded items. If more may
        // follow, the page advances before the request; otherwise the adapter shows its
        // end-of-list footer.
        if (Utils.isHasNextPageSmall(dataList.size())) {
            page++;
            requestGetData(false);
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the post detail screen with the post id under "DYNAMIC_ID". The reply area and
        // look-more do the same.
        Intent intent = new Intent(getContext(), RewardDynamicActivity.class);
        intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the id of the tapped child view; ids not listed here do nothing.
        if (view.getId() == R.id.item_iv_like_count) {
            // The item is captured when it is clicked. The response carries the whole updated
            // post, which replaces that item wherever it stands when the reply arrives.
            final DynamicListModel likedItem = dataList.get(position);
            Api.doRequestDynamicLike(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), likedItem.getId(), new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Gson gson = new Gson();
                    DynamicLikeResultBean jsonBase = gson.fromJson(s, DynamicLikeResultBean.class);
                    if (StringUtils.toInt(jsonBase.getCode()) == 1) {
                        DynamicListModel model = jsonBase.getData();
                        // If the captured item is no longer found, for example after a reload or a
                        // delete, index is -1 and the reply is dropped.
                        int index = dataList.indexOf(likedItem);
                        if (index >= 0) {
                            dataList.set(index, model);
                            adapter.notifyItemChanged(index);
                        }
                    } else {
                        // On any other code the server message is toasted and the row stays as it
                        // was.
                        ToastUtils.showShort((jsonBase.getMsg()));
                    }
                }
            });
        } else if (view.getId() == R.id.item_del) {
            // Deletion runs only after confirmation, using the position captured when the button
            // was tapped.
            DialogHelp.getConfirmDialog(getContext(), "确定要删除动态？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    clickDelDynamic(position);
                }
            }).show();
        } else if (view.getId() == R.id.item_tv_chat) {
            // If the post carries a player level image, the order page for its author opens.
            // Otherwise a private chat opens when either the current user or the author has a
            // talker or player flag of "1", and the author's profile opens when neither does.
            if (TextUtils.isEmpty(dataList.get(position).getPlayer_level_img())) {
                if ("1".equals(GlobalVariable.getInstance().isTalker) || "1".equals(GlobalVariable.getInstance().isPlayer)) {
                    Common.startPrivatePage(getContext(), dataList.get(position).getUid());
                } else {
                    if ("1".equals(dataList.get(position).getIs_talker()) || "1".equals(dataList.get(position).getIs_player())) {
                        Common.startPrivatePage(getContext(), dataList.get(position).getUid());
                    } else {
                        Common.jumpUserPage(getContext(), dataList.get(position).getUid());
                    }
                }
            } else {
                Common.toBuyAccompanyOrder(getContext(), dataList.get(position).getUid());
            }
        } else if (view.getId() == R.id.item_iv_avatar) {// 点击头像
            Common.jumpUserPage(getContext(), dataList.get(position).getUid());
        } else if (view.getId() == R.id.ll_reply) {
            Intent intent = new Intent(getContext(), RewardDynamicActivity.class);
            intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
            startActivity(intent);
        }
    }

    @Override
    public void onLookMoreClickListener(int position) {
        Intent intent = new Intent(getContext(), RewardDynamicActivity.class);
        intent.putExtra("DYNAMIC_ID", dataList.get(position).getId());
        startActivity(intent);
    }

    /**
     * Delivered on the main thread. Only the message "refresh_dynamic_list" reloads from page 1,
     * without a loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMessageEvent event) {
        if (event.getMessage().equals("refresh_dynamic_list")) {
            page = 1;
            requestGetData(false);
        }
    }

    /**
     * Sends the delete for the post at position. On code 1 that index is removed and the whole
     * list redrawn; any other code leaves the list unchanged.
     */
    private void clickDelDynamic(int position) {
        showLoadingDialog("正在操作...");
        Api.doRequestDelDynamic(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), dataList.get(position).getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase jsonBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (StringUtils.toInt(jsonBase.getCode()) == 1) {
                    dataList.remove(position);
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only the dialog is cleared on failure; the post stays in the list.
                hideLoadingDialog();
            }
        });
    }

    @Override
    @OnClick({R.id.permission_tv})
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.permission_tv) {
            // Confirming refuses when touid is the logged-in user; otherwise it opens the private
            // page with its flag set. "Read more" opens the friend info page whose URL comes from
            // the init config.
            BestFriendDialog dialog = new BestFriendDialog(getContext(), 3);
            dialog.showCenter();
            dialog.setSelectItemListener(new BestFriendDialog.SelectItemListener() {
                @Override
                public void onConfimClickListener() {
                    if (SaveData.getInstance().id.equals(touid)) {
                        ToastUtils.showShort("无法对自己进行打赏");
                        return;
                    }
                    Common.startPrivatePage(getContext(), touid, true);
                }

                @Override
                public void onReacMoreClickListener() {
                    WebViewActivity.openH5Activity(getContext(), true, "了解密友", ConfigModel.getInitData().getApp_h5().getFriend_info());
                }
            });
        }
    }

    /**
     * Kept so the send callback can refresh the bag and dismiss this dialog once the server
     * accepts the gift.
     */
    private GiftFragmentDialog giftDialogFragment;

    private void clickOpenGiftDialog() {
        giftDialogFragment = new GiftFragmentDialog(touid + "");
        giftDialogFragment.setmCallback(new GiftFragmentView.DoSendGiftListen() {
            @Override
            public void onSendGiftData(String order_num, String gift_id, boolean isBag) {
                toRewardDynamic(gift_id, order_num, isBag);
            }
        });
        giftDialogFragment.show(getFragmentManager(), "gif");
    }

    /**
     * Bag gifts use the bag endpoint and other gifts the plain one. On code 1 the bag is
     * refreshed, the dialog dismissed, the banner queued, and the SVGA queued when present, then
     * the current page reloads. Any other code only shows the message and returns without
     * reloading.
     */
    public void toRewardDynamic(String gift_id, String order_num, boolean isBag) {
        String path = "/gift_api/send_gift_giving";
        if (isBag) {
            path = "/gift_api/send_gift_bag_giving";
        }
        Api.toReSendGift(path, "" + touid, "2", "", gift_id, order_num, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveSendGiftBackBean giftBackBean = new Gson().fromJson(s, LiveSendGiftBackBean.class);
                if (giftBackBean.getCode() == 1) {
                    giftDialogFragment.refreshBagData();
                    giftDialogFragment.dismiss();
                    CustomMsgPrivateGift customMsgPrivateGive = new CustomMsgPrivateGift();
                    customMsgPrivateGive.fillData(giftBackBean.getData());

                    if (ll_gift_content != null) {
                        pushGiftMsg(customMsgPrivateGive);
                    }

                    // The animation is queued only when the reply carries a non-empty SVGA path.
                    String svga = giftBackBean.getData().getProp_svga();
                    if (!TextUtils.isEmpty(svga)) {
                        NormalSendGiftMsg sendGiftMsg = new NormalSendGiftMsg();
                        sendGiftMsg.setSvga(svga);
                        svga_view.addSvgaGiftMsg(sendGiftMsg);
                    }
                } else {
                    ToastUtils.showLong(giftBackBean.getMsg());
                    return;
                }
                requestGetData(false);
            }

        });
    }

    private void pushGiftMsg(CustomMsgPrivateGift customMsgPrivateGift) {
        // Copies the sender avatar and nickname, the message and the gift icon into the banner
        // model for the animation queue.
        GiftAnimationModel animationModel = new GiftAnimationModel();
        animationModel.setUserAvatar(customMsgPrivateGift.getSender().getAvatar());
        animationModel.setUserNickname(customMsgPrivateGift.getSender().getUser_nickname());
        animationModel.setMsg(customMsgPrivateGift.getFrom_msg());
        animationModel.setGiftIcon(customMsgPrivateGift.getProp_icon());
        if (ll_gift_content != null) {
            ll_gift_content.addGift(animationModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets these fields to null, so each one is checked before its handler is stopped.
        if (svga_view != null) {
            svga_view.stopSvgaHandel();
        }

        if (ll_gift_content != null) {
            ll_gift_content.stopHandel();
        }
    }
}
