/*
 * Shows a bottom, full-width gift panel for sending gifts to one user, built around a
 * GiftFragmentView from the layout. The target user id comes from the constructor and the send
 * callback from setmCallback, and initView passes both to the view. So setmCallback must be called
 * before the view is built, or the view gets null. While the dialog is started it is registered on
 * the default EventBus and passes gift-selection events on to the view. refreshBagData also goes
 * to that view, so it can only work after initView has run.
 */
package com.evtenix.peiwan.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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
public class GiftFragmentDialog extends CuckooBaseDialogFragment {

    private GiftFragmentView live_send_gift_view;
    private String to_user_id;
    private GiftFragmentView.DoSendGiftListen mCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_private_gift_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it is in place before the dialog is built from it.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.evtenix.peiwan.R.style.dialogGift);
        // A fragment the framework rebuilds uses the no-argument constructor, so to_user_id is
        // null and the dialog closes itself. The state-loss variant does not throw if state was
        // already saved.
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
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // These attributes are set in onStart, when the dialog's window exists. Bottom gravity
        // with MATCH_PARENT width gives a full-width sheet, and a dimAmount of 0 leaves the screen
        // behind it undimmed.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.dimAmount = 0.0f;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.LiveGiftDialogAnimation);
        // With a fully transparent window background, only the layout's own drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // This is paired with unregister in onStop, so events reach the handlers below only
        // between start and stop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {
        // This is delivered on the main thread because it changes view state, and it needs
        // live_send_gift_view to be set by initView.
        live_send_gift_view.refreshGiftSelectStatus(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMyGiftEvent(CuckooSelectMyGiftEvent event) {
        live_send_gift_view.refreshMyGiftSelectStatus(event);
    }

    /**
     * The callback is only stored here; it reaches the view in initView.
     */
    public void setmCallback(GiftFragmentView.DoSendGiftListen mCallback) {
        this.mCallback = mCallback;
    }

    public GiftFragmentDialog() {
    }

    public GiftFragmentDialog(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public void refreshBagData() {
        live_send_gift_view.refreshBagData();
    }
}
