/*
 * Shows a centered, white, rounded dialog telling the user the balance is too low, with price text
 * for chat or for calls. Confirming closes it and opens the recharge screen. The constructor
 * inflates, binds and styles everything, so setDialogType can be called on the new object before
 * it is shown.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.drawable.BGDrawable;
import com.evtenix.peiwan.ui.RechargeActivity;
import com.evtenix.peiwan.utils.BGViewUtil;

public class InsufficientBalanceDialog extends BGDialogBase implements View.OnClickListener {

    @BindView(R.id.content_text_tv)
    ImageView topImgIv;

    @BindView(R.id.chat_price_tv)
    TextView chatPriceTv;

    @BindView(R.id.confim_text_tv)
    TextView confimTv;

    private Context context;
    public InsufficientBalanceDialog(@NonNull Context context) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_insuffcient_balance_layout);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);

        // Fills the content white with all corners rounded by 30; the padding call then insets the
        // dialog by 50 on the left and right.
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(Color.WHITE).cornerAll(30.0F));
        padding(50,0,50,0);

        initView();
        initData();
    }

    /**
     * The type "text" selects the chat icon and a single private-chat price line. Any other value,
     * including null, selects the call icon and two lines, one for voice and one for video. dwg
     * fills both currency slots on every line, so "5" gives 私聊(5心币/5友币/条). Comparing with
     * "text".equals(type) keeps a null type from throwing.
     */
    public void setDialogType(String type,String dwg)
    {
        topImgIv.setBackgroundResource("text".equals(type)?R.mipmap.chat_text_icon:R.mipmap.chat_videoline_icon);
        chatPriceTv.setText("text".equals(type)?("私聊("+dwg+"心币/"+dwg+"友币/条)"):
                ("语音通话("+dwg+"心币/"+dwg+"友币/条) \n 视频通话("+dwg+"心币/"+dwg+"友币/条)"));
    }

    private void initView() {
    }

    private void initData() {
    }

    @OnClick({R.id.confim_text_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.confim_text_tv:
                // Closes the dialog before starting the recharge screen, so it is already gone
                // when the user returns.
                dismiss();
                RechargeActivity.startRechargeActivity(getContext());
                break;
        }
    }
}
