/*
 * A dialog fragment that sends gifts to one user. The user id from the constructor and the send
 * callback from setmCallback go to the GiftFragmentView in initView. From onStart to onStop the
 * fragment subscribes to EventBus and forwards gift and own-gift selection events to that view. A
 * pull on the swipe refresh layout closes the dialog instead of reloading.
 */
package com.evtenix.peiwan.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.CuckooBaseDialogFragment;
import com.evtenix.peiwan.ui.CuckooSelectGiftEvent;
import com.evtenix.peiwan.ui.CuckooSelectMyGiftEvent;
import com.evtenix.peiwan.ui.live.view.GiftFragmentView;
import com.evtenix.peiwan.widget.swip_refresh.SwipeRefresh;
import com.evtenix.peiwan.widget.swip_refresh.VerticalSwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class PivateGiftDialogFragment extends CuckooBaseDialogFragment implements SwipeRefresh.OnRefreshListener {
    private GiftFragmentView live_send_gift_view;

    /**
     * Read only in initView, so setmCallback must run before the view is created; a later call
     * does not reach the GiftFragmentView.
     */
    private GiftFragmentView.DoSendGiftListen mCallback;
    @BindView(R.id.sw_refresh)
    protected VerticalSwipeRefreshLayout mSwRefresh;


    private int type = 3;
    private String to_user_id;

    /**
     * Leaves to_user_id null, which makes onCreate dismiss the dialog at once.
     */
    public PivateGiftDialogFragment() {
    }

    public PivateGiftDialogFragment(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialogGift);
        if (to_user_id == null) {
            // The state-loss variant lets the dismissal go ahead even if the fragment's state was
            // already saved.
            dismissAllowingStateLoss();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_private_gift_dialog;
    }

    @Override
    public void initView(View view) {
        // Found with findViewById rather than the butterknife binding; the event handlers and
        // refreshBagData use it, so they expect initView to have run.
        live_send_gift_view = (GiftFragmentView) view.findViewById(R.id.live_send_gift_view);
        live_send_gift_view.setToUserId(to_user_id);
        live_send_gift_view.setDoSendGiftListen(mCallback);
        mSwRefresh.setOnRefreshListener(this);  // 刷新
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setmCallback(GiftFragmentView.DoSendGiftListen mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // The refresh gesture only stops the spinner and closes the dialog.
        mSwRefresh.setRefreshing(false);
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {
        // Passes the gift selection event to the view so it updates which gift is selected.
        live_send_gift_view.refreshGiftSelectStatus(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMyGiftEvent(CuckooSelectMyGiftEvent event) {
        live_send_gift_view.refreshMyGiftSelectStatus(event);
    }

    /**
     * Reloads the bag gifts in the view; it must not be called before initView.
     */
    public void refreshBagData(){
        live_send_gift_view.refreshBagData();
    }
}
