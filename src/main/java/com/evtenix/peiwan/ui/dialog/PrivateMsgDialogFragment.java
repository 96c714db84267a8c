/*
 * A message dialog fragment that sits at the bottom of the screen, full width, 400 dp tall and
 * with no dimming. Its contacts icon opens CuckooSearchActivity. The window layout is applied
 * again each time onStart runs, and the EventBus subscription lasts from onStart to onStop.
 */
package com.evtenix.peiwan.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.CuckooBaseDialogFragment;
import com.evtenix.peiwan.event.EImOnNewMessages;
import com.evtenix.peiwan.ui.CuckooSearchActivity;
import com.evtenix.peiwan.utils.BGViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class PrivateMsgDialogFragment extends CuckooBaseDialogFragment {
    private ImageView iv_contacts;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialogPrivateMsg);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_private_msg_dialog;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getChildFragmentManager().beginTransaction().commit();
        iv_contacts = (ImageView) view.findViewById(R.id.iv_contacts);
        // The contacts icon launches CuckooSearchActivity from the host activity.
        iv_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CuckooSearchActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the dialog's window exists by then; dp2px turns 400 dp into
        // pixels for the screen density.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = BGViewUtil.dp2px(400.0f);
        // A dim amount of 0 leaves the content behind the dialog undimmed.
        attributes.dimAmount = 0.0f;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        // 设置Window的动画

        window.setWindowAnimations(R.style.LiveGiftDialogAnimation);
        // Registered here and unregistered in onStop, so registrations never stack across
        // restarts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEventThread(EImOnNewMessages event) {
    }
}
