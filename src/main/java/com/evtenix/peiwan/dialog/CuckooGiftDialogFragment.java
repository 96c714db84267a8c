/*
 * Bottom-anchored gift dialog that hosts a LiveSendGiftView and passes it the live id, the live
 * user id and a callback when the view is created. While the dialog is started it listens on
 * EventBus for gift selection events and forwards the selected gift id to the view.
 */
package com.evtenix.peiwan.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.ui.CuckooSelectGiftEvent;
import com.evtenix.peiwan.widget.LiveSendGiftView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class CuckooGiftDialogFragment extends CuckooBaseDialogFragment {

    private String lid;
    private String liveUserId;

    private LiveSendGiftView live_send_gift_view;

    private LiveSendGiftView.SendGiftViewCallback mCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialogGift);
        // Only the two-argument constructor sets lid. An instance the system recreates through the
        // no-argument constructor therefore has lid null and dismisses itself.
        if (lid == null) {
            dismissAllowingStateLoss();
        }
    }

    public CuckooGiftDialogFragment() {
    }

    public CuckooGiftDialogFragment(String lid, String liveUserId) {
        this.liveUserId = liveUserId;
        this.lid = lid;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_gift_dialog;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        live_send_gift_view = view.findViewById(R.id.live_send_gift_view);
        live_send_gift_view.setLid(lid);
        live_send_gift_view.setLiveUid(liveUserId);
        live_send_gift_view.setCallback(mCallback);
    }

    /**
     * Must be called before the view is created. initView hands the callback to the view once, so
     * a later call does not reach it.
     */
    public void setmCallback(LiveSendGiftView.SendGiftViewCallback callBack) {
        this.mCallback = callBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window becomes full-width at the bottom, with no background dimming and a
        // transparent background.
        Window w = getDialog().getWindow();
        WindowManager.LayoutParams params = w.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0f;
        w.setAttributes(params);
        w.setWindowAnimations(R.style.LiveGiftDialogAnimation);
        w.setBackgroundDrawable(new ColorDrawable(0));

        // Registered in onStart and unregistered in onStop so events are handled only while the
        // dialog is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {
        live_send_gift_view.refreshGiftSelectStatus(event.getGiftId());
    }

}
