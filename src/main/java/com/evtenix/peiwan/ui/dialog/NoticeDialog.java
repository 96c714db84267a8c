/*
 * Shows a notice card at the top of the screen, 98% of its width, with a name and the current
 * HH:mm time, and closes it after four seconds. Tapping the card closes it and calls
 * Common.enterLiveRoom with the voice id saved by setData. The caller's DialogDiss callback runs
 * on the timeout, on a tap and on dismissal, and dismissal also cancels the timer.
 */
package com.evtenix.peiwan.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.ui.BaseDialog;
import com.evtenix.peiwan.ui.common.Common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoticeDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private Context mContext;

    private CountDownTimer matchTimer;
    /**
     * Set by show(); the callback may run more than once for one notice, for example on a tap and
     * again in onDismiss.
     */
    private DialogDiss dialogDiss;

    private String voice_id;

    @Override
    public int setRes() {
        return R.layout.view_fans_notice;
    }

    public NoticeDialog(Context context) {
        super(context);
        this.mContext = context;
    }


    @Override
    public void init() {
        super.init();
        setTrans();
    }

    public void show(String name, String voiceId, DialogDiss dialogDiss) {
        super.show();
        setTopPop();
        setWith(0.98f);
        setTrans();
        this.dialogDiss=dialogDiss;
        // The timer lasts 4 × 1000 = 4000 ms with 1000 ms ticks; onTick does nothing, so only
        // onFinish matters: it runs the callback, then hides the dialog.
        matchTimer = new CountDownTimer(4 * 1000, 1000) {
            @Override
            public void onFinish() {
                if(NoticeDialog.this.dialogDiss!=null){
                    NoticeDialog.this.dialogDiss.onDiss();
                }
                hide();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        };
        matchTimer.start();
        // Runs after super.show(), which the bound TextViews need before setText can be called.
        setData(name,voiceId);
    }


    public void setData(String name,String voiceId){
        voice_id=voiceId;
        tv_name.setText(name);
        // Uses the device clock with a 24-hour pattern, so a quarter past two in the afternoon
        // shows as 14:15.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        tv_time.setText(format.format(curDate));
    }

    @OnClick(R.id.card)
    public void onViewClicked() {
        if(NoticeDialog.this.dialogDiss!=null){
            NoticeDialog.this.dialogDiss.onDiss();
        }
        hide();
        // Uses the voice_id stored by the last setData call.
        Common.enterLiveRoom(mContext,voice_id);
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {


        if(NoticeDialog.this.dialogDiss!=null){
            NoticeDialog.this.dialogDiss.onDiss();
        }

        // Cancelling stops a pending onFinish from hiding or calling back after dismissal; nulling
        // makes a repeat dismiss skip this block.
        if (null != matchTimer) {
            matchTimer.cancel();
            matchTimer = null;
        }
    }

    /**
     * Lets the caller react when a notice closes by timeout, tap or dismissal.
     */
    public interface DialogDiss {
        void onDiss();
    }
}
