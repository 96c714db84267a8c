/*
 * Centred two-button confirmation dialog with a main message, an optional tip line and an optional
 * small note. After construction, callers fill the texts through a setContent overload or the
 * single-text setters, and register a SelectItemListener to learn which button closed the dialog.
 * Each button dismisses first and then calls its listener method. Closing by a tap outside calls
 * neither method.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.drawable.BGDrawable;
import com.evtenix.peiwan.utils.BGViewUtil;

public class ToBlackDialog extends BGDialogBase implements View.OnClickListener {

    @BindView(R.id.content_text_tv)
    TextView contentTv;
    @BindView(R.id.cancel_text_tv)
    TextView cancelTv;
    @BindView(R.id.confim_text_tv)
    TextView confimTv;
    @BindView(R.id.content_tip_text_tv)
    TextView tipTv;
    @BindView(R.id.content_small_text_tv)
    TextView comtentSmallTv;
    private Context context;
    private SelectItemListener selectItemListener;

    public ToBlackDialog(@NonNull Context context) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_to_black_layout);
        // The content view must exist before binding, because ButterKnife looks up all five text
        // views in the window.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(0xffffffff).cornerAll(30));

        padding(120, 0, 120, 0);

        initView();
        initClassData();
    }

    @OnClick({R.id.cancel_text_tv, R.id.confim_text_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_text_tv:
                // Dismiss is requested before the callback, so the listener runs after the close
                // has begun. Without a listener, the button only closes the dialog.
                dismiss();
                if (selectItemListener != null)
                    selectItemListener.onCancleClickListener();
                break;
            case R.id.confim_text_tv:
                dismiss();
                if (selectItemListener != null) {
                    selectItemListener.onConfimClickListener();
                }
                break;
        }
    }


    public void setContent(String content) {
        contentTv.setText(content);
    }

    public void setLeftContent(String leftText) {
        cancelTv.setText(leftText);
    }

    public void setRighttContent(String rightText) {
        confimTv.setText(rightText);
    }

    /**
     * Sets the three texts that are always shown; the tip and small note keep their current
     * visibility.
     */
    public void setContent(String content, String leftText, String rightText) {
        contentTv.setText(content);
        cancelTv.setText(leftText);
        confimTv.setText(rightText);
    }

    public void setContent(String tip, String content, String smallContent, String leftText, String rightText) {
        contentTv.setText(content);
        cancelTv.setText(leftText);
        confimTv.setText(rightText);
        // The tip and small note become visible only for non-empty text. Passing empty or null
        // leaves them as they were, so one shown earlier stays shown.
        if (!TextUtils.isEmpty(tip)) {
            tipTv.setVisibility(View.VISIBLE);
            tipTv.setText(tip);
        }
        if (!TextUtils.isEmpty(smallContent)) {
            comtentSmallTv.setVisibility(View.VISIBLE);
            comtentSmallTv.setText(smallContent);
        }

    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    private void initClassData() {

    }

    private void initView() {

    }

    /**
     * One method fires per button tap, and neither fires when a tap outside cancels the dialog.
     */
    public interface SelectItemListener {

        void onConfimClickListener();

        void onCancleClickListener();

    }
}
