/*
 * Centred dialog that shows a sign-in result: the type and amount from the SignInfoBean.dataBean
 * passed to the constructor, in a window sized relative to the screen. The data is stored before
 * init runs because initView reads it right after the views are bound. The confirm button or a tap
 * outside closes the dialog.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.tim.uikit.utils.ScreenUtil;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.SignInfoBean;

public class SignInSuccessDialog extends BGDialogBase implements View.OnClickListener {

    @BindView(R.id.gift_money_type_tv)
    TextView giftTypeTv;
    @BindView(R.id.gift_money_tv)
    TextView moneyTv;

    private Context context;
    private SignInfoBean.dataBean data;

    public SignInSuccessDialog(@NonNull Context context, SignInfoBean.dataBean data) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        this.data = data;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_evtenix_sign_success_layout);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        // On a 1080×1920 screen this gives 810 by 864 pixels; the int cast drops any fraction.
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.75));
        setHeight((int) (ScreenUtil.getScreenHeight(context) * 0.45));

        initView();
        initClassData();
    }

    @OnClick({R.id.confim_text_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confim_text_tv:
                dismiss();
                break;
        }
    }

    private void initView() {
        // With no data, both text views keep whatever text the layout sets.
        if (data == null)
            return;

        // Concatenating with an empty string turns the type into text whatever its declared type.
        giftTypeTv.setText("" + data.getType());
        // The amount gets a leading plus sign, so 5 is shown as "+5".
        moneyTv.setText("+" + data.getNumber());
    }

    private void initClassData() {

    }
}
