/*
 * Hosts the gift-sending view in a full-width, bottom-anchored dialog without dimming. Room id,
 * room type and room callback come from the constructor; the send callback and receiver must be
 * set before the view is created, since onCreateView copies them into the new LiveSendGiftNewView.
 * While started, the fragment listens on the default EventBus and forwards gift and own-gift
 * selection events to that view on the main thread.
 */
package com.evtenix.peiwan.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.inter.RoomCallBack;
import com.evtenix.peiwan.ui.CuckooSelectGiftEvent;
import com.evtenix.peiwan.ui.CuckooSelectMyGiftEvent;
import com.evtenix.peiwan.ui.live.view.LiveSendGiftNewView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The voice room's gift panel (LiveSendGiftNewView) at the bottom of the screen. Gift picks
 * arrive as events while the dialog is started.
 */
@SuppressLint("ValidFragment")
public class GiftDialogFragment extends DialogFragment {

    private final String roomId;
    private final int roomType;
    private final RoomCallBack roomCallBack;
    private LiveSendGiftNewView.SendGiftViewCallback mCallback;
    private String toUserId;
    private LiveSendGiftNewView giftView;

    /**
     * Used when the system recreates the fragment; it leaves roomCallBack null, which onCreate
     * turns into an immediate dismiss.
     */
    public GiftDialogFragment() {
        this(null, 0, null);
    }

    public GiftDialogFragment(String roomId, int roomType, RoomCallBack roomCallBack) {
        this.roomId = roomId;
        this.roomType = roomType;
        this.roomCallBack = roomCallBack;
    }

    public void setmCallback(LiveSendGiftNewView.SendGiftViewCallback mCallback) {
        this.mCallback = mCallback;
    }

    /** The user picked as receiver; call before the dialog is shown. */
    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialogGift);
        // A dialog built without a room callback is closed at once, which covers the no-argument
        // constructor.
        if (roomCallBack == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        giftView = new LiveSendGiftNewView(inflater.getContext());
        giftView.setRoomId(roomId);
        giftView.setRoomCallback(roomCallBack);
        giftView.setCallback(mCallback);
        giftView.setType(roomType);
        // The receiver is passed on only when one was set before creation.
        if (toUserId != null) {
            giftView.setToUserId(toUserId);
        }
        return giftView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A dim amount of 0 keeps the room behind at full brightness, and the transparent
        // background leaves only the panel's own drawing.
        params.dimAmount = 0f;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.LiveGiftDialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Registered in onStart and unregistered in onStop, so selection events reach giftView
        // only while the dialog is started and registrations stay paired across restarts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectGift(CuckooSelectGiftEvent event) {
        giftView.refreshGiftSelectStatus(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMyGift(CuckooSelectMyGiftEvent event) {
        giftView.refreshMyGiftSelectStatus(event);
    }
}
