/*
 * A single-button dialog on BaseDialog with layout dialog_match_failed. Tapping OK hides it and
 * then calls the optional callback's onClickOK.
 */
package com.evtenix.peiwan.oto.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.ui.BaseDialog;

public class MatchFailedDialog extends BaseDialog {

    /**
     * Null unless setCallback is called; OK then only hides the dialog.
     */
    private MatchFailedCallback callback;
    public MatchFailedDialog(Context context) {
        super(context);
    }


    public MatchFailedDialog setCallback(MatchFailedCallback callback) {
        this.callback = callback;
        return this;
    }


    @Override
    public void show() {
        super.show();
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
        return R.layout.dialog_match_failed;
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        hide();
        // btn_ok is the only id bound to this handler.
        switch (view.getId()) {
            case R.id.btn_ok:
                if (callback != null) {
                    callback.onClickOK();
                }
                break;
        }
    }

    public interface MatchFailedCallback {
        void onClickOK();
    }
}
