package com.evtenix.peiwan.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base of the room dialogs: holds a Dialog showing the subclass's layout (setRes), with the
 * subclass's views bound, and helpers for its window. The layout is bound and init runs when the
 * dialog is made; a subclass that is a DialogInterface.OnDismissListener hears the dismissal.
 */
public abstract class BaseDialog {

    protected Context context;
    protected Dialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(setRes(), null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        if (this instanceof DialogInterface.OnDismissListener) {
            dialog.setOnDismissListener((DialogInterface.OnDismissListener) this);
        }
        init();
    }

    /** The layout of the dialog. */
    public abstract int setRes();

    /** Runs once the layout is bound. */
    public void init() {
    }

    public void show() {
        dialog.show();
    }

    /** Closes the dialog. */
    public void hide() {
        dialog.dismiss();
    }

    /** A transparent window, so the layout's own background shows. */
    public void setTrans() {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setCancel(boolean cancel) {
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /** Width as a share of the screen width, such as 0.8f. */
    public void setWith(float ratio) {
        setWithSize((int) (context.getResources().getDisplayMetrics().widthPixels * ratio));
    }

    /** Width in px. */
    public void setWithSize(int width) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        dialog.getWindow().setAttributes(params);
    }

    /** As wide as the screen. */
    public void setFullDialog() {
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        setWithSize(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setBottomPop() {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setTopPop() {
        dialog.getWindow().setGravity(Gravity.TOP);
    }
}
