/*
 * Shows one mic user's gift ranking in a bottom dialog by hosting a
 * VoiceUserTicketRankListFragment inside a FrameLayout built in code. onCreateDialog makes the
 * dialog with a transparent bottom theme. onCreateView builds the container, and onViewCreated
 * adds the list fragment into it together with the room data and a dismiss hook. onStart then pins
 * the window to the bottom edge at full width. The constructor values live only in fields, so an
 * instance re-created by the framework holds false and nulls and relies on the restored child
 * fragment.
 */
package com.evtenix.peiwan.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.fragment.VoiceUserTicketRankListFragment;
import com.evtenix.peiwan.inter.RoomCallBack;

/**
 * Bottom dialog with one mic user's gift ranking in the room. Managers may clear the ranking,
 * which closes this dialog.
 */
@SuppressLint("ValidFragment")
public class RankDialogFragment extends DialogFragment {

    /** Closes the rank dialog once its ranking has been cleared. */
    public interface RankDialogDismiss {
        void onRankDialogDismiss();
    }

    /**
     * Passed to the child list fragment only. They are not saved to a Bundle, so the no-argument
     * constructor leaves them false and null.
     */
    private final boolean isManager;
    private final String toUserId;
    private final String roomId;
    private final String name;
    private final RoomCallBack roomCallBack;

    /** Used by the framework on re-creation; the restored child fragment keeps its own state. */
    public RankDialogFragment() {
        this(false, null, null, null, null);
    }

    public RankDialogFragment(boolean isManager, String toUserId, String roomId, String name, RoomCallBack roomCallBack) {
        this.isManager = isManager;
        this.toUserId = toUserId;
        this.roomId = roomId;
        this.name = name;
        this.roomCallBack = roomCallBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.BottomViewTheme_Transparent);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // With this id the child fragment manager can find and restore the list fragment in this
        // container.
        root.setId(R.id.w_fragment_container);
        root.setBackgroundColor(getResources().getColor(R.color.w_dialog_bg));
        // Half the screen height; for example, a 1920 px tall display gives a minimum of 960 px.
        root.setMinimumHeight(getResources().getDisplayMetrics().heightPixels / 2);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After re-creation the child manager has already restored the list fragment here, so
        // adding another would stack two lists. The check keeps exactly one.
        if (getChildFragmentManager().findFragmentById(R.id.w_fragment_container) == null) {
            VoiceUserTicketRankListFragment fragment = VoiceUserTicketRankListFragment.newInstance(isManager, toUserId, roomId, name);
            fragment.setRoomCallBack(roomCallBack);
            fragment.setOnDismiss(new RankDialogDismiss() {
                @Override
                public void onRankDialogDismiss() {
                    // Allowing state loss lets a finished clear close the dialog even if the
                    // host's state has already been saved.
                    dismissAllowingStateLoss();
                }
            });
            fragment.setUserVisibleHint(true);
            getChildFragmentManager().beginTransaction().replace(R.id.w_fragment_container, fragment).commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is non-null here because onCreateDialog has run. The gravity and width
        // override whatever the theme's window attributes set.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
