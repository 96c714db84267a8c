/*
 * Shows a bottom, full-width gift panel for rewarding one user: a GiftFragmentView plus a title
 * that shows the nickname given to the constructor. The user id and the callback from setmCallback
 * are passed to the view in initView, so the callback has to be set before the view is built. From
 * onStart to onStop the dialog is registered on the default EventBus and relays gift and my-gift
 * selection events to the view on the main thread. refreshBagData forwards to the same view and
 * needs initView to have run first.
 */
package com.evtenix.peiwan.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.CuckooBaseDialogFragment;
import com.evtenix.peiwan.ui.CuckooSelectGiftEvent;
import com.evtenix.peiwan.ui.CuckooSelectMyGiftEvent;
import com.evtenix.peiwan.ui.live.view.GiftFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class GiftRewardFragmentDialog extends CuckooBaseDialogFragment {

    private GiftFragmentView live_send_gift_view;
    private String to_user_id;
    private GiftFragmentView.DoSendGiftListen mCallback;
    private String nickName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reward_gift_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This uses the dialogGiftNew style and is set in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.evtenix.peiwan.R.style.dialogGiftNew);
        // A framework rebuild goes through the no-argument constructor, which leaves to_user_id
        // null, so the dialog dismisses itself without throwing if state was already saved.
        if (to_user_id == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        live_send_gift_view = (GiftFragmentView) view.findViewById(R.id.live_send_gift_view);
        live_send_gift_view.setToUserId(to_user_id);
        live_send_gift_view.setDoSendGiftListen(mCallback);
        TextView reward_gift_title_tv = view.findViewById(R.id.reward_gift_title_tv);
        // The nickname is shown as it was passed in; the no-argument constructor leaves it null.
        reward_gift_title_tv.setText(nickName);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Bottom gravity plus MATCH_PARENT width gives a full-width sheet. dimAmount is not
        // touched here, so the dim comes from the window's current attributes.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.LiveGiftDialogAnimation);
        // The transparent background lets only the layout's own shapes show.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // This registration is undone in onStop, so the handlers below run only while the dialog
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {
        live_send_gift_view.refreshGiftSelectStatus(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMyGiftEvent(CuckooSelectMyGiftEvent event) {
        live_send_gift_view.refreshMyGiftSelectStatus(event);
    }

    /**
     * The value is only kept; it reaches the view in initView, so call this before the dialog is
     * shown.
     */
    public void setmCallback(GiftFragmentView.DoSendGiftListen mCallback) {
        this.mCallback = mCallback;
    }

    public GiftRewardFragmentDialog() {
    }

    public GiftRewardFragmentDialog(String to_user_id,String nickName) {
        this.to_user_id = to_user_id;
        this.nickName=nickName;
    }

    public void refreshBagData() {
        live_send_gift_view.refreshBagData();
    }
}
