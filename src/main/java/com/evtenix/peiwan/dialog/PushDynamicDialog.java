/*
 * Shows a bottom sheet offering a picture post or a video post. Choosing either dismisses the
 * sheet and passes the choice to the DialogClickListener supplied by the caller. Cancel only
 * dismisses the sheet. The listener must be set before the picture or video option is tapped,
 * because it is called without a null check.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtenix.peiwan.R;

public class PushDynamicDialog extends BGDialogBase implements View.OnClickListener {

    @BindView(R.id.push_dynamic_picture_tv)
    TextView pushImgTv;

    @BindView(R.id.push_dynamic_video_tv)
    TextView pushVideoTv;

    @BindView(R.id.push_dynamic_delete_tv)
    TextView deleteImgTv;

    private String type;
    private DialogClickListener dialogClickListener;

    public PushDynamicDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_push_dynamic_layout);
        // Binding runs right after the layout is set, because the annotated fields and click
        // handlers need those views.
        ButterKnife.bind(this);
        showBottom();
        paddings(0);
        initView();
        initData();
    }

    private void initView() {
    }

    private void initData() {
    }

    /**
     * The view's id selects the action. Each option closes the sheet before calling back, so
     * anything the listener opens appears after the sheet is gone.
     */
    @OnClick({R.id.push_dynamic_picture_tv, R.id.push_dynamic_video_tv, R.id.push_dynamic_delete_tv, R.id.push_dynamic_cancel_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.push_dynamic_picture_tv:
                dismiss();
                dialogClickListener.onPictureClickListener();
                break;

            case R.id.push_dynamic_video_tv:
                dismiss();
                dialogClickListener.onVideoClickListener();
                break;

            case R.id.push_dynamic_cancel_tv:
                dismiss();
                break;
        }
    }


    public void setDialogClickListener(DialogClickListener dialogClickListener)
    {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Receives one callback per choice: picture or video.
     */
    public interface DialogClickListener
    {
        void onPictureClickListener();

        void onVideoClickListener();
    }
}
