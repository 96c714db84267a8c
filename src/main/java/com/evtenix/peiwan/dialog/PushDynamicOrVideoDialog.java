/*
 * Shows a bottom sheet with two choices, push dynamic and push video. It finds its own two click
 * targets with findViewById. Tapping either one dismisses the sheet and then calls the matching
 * method on the SelectItemListener. setSelectItemListener must be called before either choice is
 * tapped, because the listener is used without a null check.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.evtenix.peiwan.R;

public class PushDynamicOrVideoDialog extends BGDialogBase implements View.OnClickListener {


    private Context context;
    private SelectItemListener selectItemListener;

    public PushDynamicOrVideoDialog(@NonNull Context context) {
        // The animation style is passed to the base dialog before init inflates the layout.
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_push_dynamic_video_layout);
        // Touching outside the sheet closes it without any listener call.
        setCanceledOnTouchOutside(true);
        showBottom();
        paddings(0);
        initView();
        initData();
    }

    private void initView() {

        // Both ids must exist in the inflated layout, or findViewById returns null and setting the
        // listener throws.
        findViewById(R.id.push_dynamic_ll).setOnClickListener(this);
        findViewById(R.id.push_video_ll).setOnClickListener(this);

    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {

        // The view's id picks the callback. The sheet is closed first, so whatever the listener
        // opens appears after it is gone.
        switch (v.getId()) {
            case R.id.push_dynamic_ll:
                dismiss();
                selectItemListener.onPushDynamicListener();
                break;

            case R.id.push_video_ll:
                dismiss();
                selectItemListener.onPushVideoListener();
                break;
        }

    }


    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * Receives one callback per choice, chosen by which item was tapped.
     */
    public interface SelectItemListener {
        void onPushDynamicListener();

        void onPushVideoListener();
    }
}
