/*
 * A two-button confirm dialog on BaseDialog with layout dialog_confirm; ConfirmDialog_ViewBinding
 * fills its view fields and click handling. The setters write into the bound views and return
 * this, so calls can be chained. Either button hides the dialog and then tells the callback which
 * side was tapped.
 */
package com.evtenix.peiwan.oto.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.ui.BaseDialog;

public class ConfirmDialog extends BaseDialog {

    /**
     * May stay null; a click then only hides the dialog.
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
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;

    public ConfirmDialog(Context context) {
        super(context);
    }


    public ConfirmDialog setCallback(ConfirmDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public ConfirmDialog setContent(String title) {
        tvContent.setText(title);
        return this;
    }

    public ConfirmDialog setLeftButton(String btnText) {
        btnLeft.setText(btnText);
        return this;
    }

    public ConfirmDialog setRightButton(String btnText) {
        btnRight.setText(btnText);
        return this;
    }

    /**
     * Live-room look: both divider lines are hidden, and the buttons get their own text colours
     * and backgrounds. It uses the context held by BaseDialog.
     */
    public ConfirmDialog setLiveRoomType() {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        btnLeft.setTextColor(context.getResources().getColor(R.color.color_666666));
        btnRight.setTextColor(context.getResources().getColor(R.color.white));

        btnLeft.setBackgroundResource(R.drawable.bg_live_dialog_cancel);
        btnRight.setBackgroundResource(R.drawable.bg_live_dialog_ok);
        return this;
    }


    @Override
    public void show() {
        super.show();
        // setWith runs after super.show(), once the dialog is shown.
        setWith(0.8f);
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        setCancel(true);
    }

    @Override
    public int setRes() {
        return R.layout.dialog_confirm;
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        // The dialog hides before any callback runs, for both buttons.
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
     * Left and right map to btn_left and btn_right in onViewClicked.
     */
    public interface ConfirmDialogCallback {
        void onClickLeft();
        void onClickRight();
    }
}
