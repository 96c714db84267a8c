/*
 * A two-button dialog on BaseDialog using layout dialog_oto_money_5_minutes, built like
 * ConfirmDialog but with no divider views and no live-room styling. The setters write into the
 * bound views and chain. A click hides the dialog and then calls the callback's left or right
 * method.
 */
package com.evtenix.peiwan.oto.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.ui.BaseDialog;
import com.evtenix.peiwan.utils.BGViewUtil;

public class OtoRoomMoney5MinuteDialog extends BaseDialog {
    /**
     * This is the nested interface below, not ConfirmDialog's, so a ConfirmDialog callback cannot
     * be passed here.
     */
    private ConfirmDialogCallback callback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;

    public OtoRoomMoney5MinuteDialog(Context context) {
        super(context);
    }


    public OtoRoomMoney5MinuteDialog setCallback(ConfirmDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public OtoRoomMoney5MinuteDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public OtoRoomMoney5MinuteDialog setContent(String title) {
        tvContent.setText(title);
        return this;
    }

    public OtoRoomMoney5MinuteDialog setLeftButton(String btnText) {
        btnLeft.setText(btnText);
        return this;
    }

    public OtoRoomMoney5MinuteDialog setRightButton(String btnText) {
        btnRight.setText(btnText);
        return this;
    }


    @Override
    public void show() {
        super.show();
        // The size is 288 dp run through BGViewUtil.dp2px, applied after super.show(). The width
        // stays the same on every screen, unlike ConfirmDialog's setWith(0.8f).
        setWithSize(BGViewUtil.dp2px(288.0f));
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        setCancel(true);
    }

    @Override
    public int setRes() {
        return R.layout.dialog_oto_money_5_minutes;
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        // It hides before either callback runs.
        hide();
        switch (view.getId()) {
            case R.id.btn_left:
                if (callback != null) {
                    callback.onClickLeft();
                }
                break;
            case R.id.btn_right:
                if (callback != null) {
                    callback.onClickRight();
                }
                break;
        }
    }

    /**
     * Same shape as ConfirmDialog.ConfirmDialogCallback but a separate type.
     */
    public interface ConfirmDialogCallback {
        void onClickLeft();
        void onClickRight();
    }
}
