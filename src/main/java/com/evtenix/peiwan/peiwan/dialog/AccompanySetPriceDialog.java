/*
 * Shows a bottom-anchored dialog where the user types a price. Tapping the finish button trims the
 * text and rejects it with a short toast if it is empty. Otherwise it hands the string to the
 * registered SetMoneyListener and closes. setSetMoneyListener must be called before the button is
 * tapped, because onClick calls the listener without checking it.
 */
package com.evtenix.peiwan.peiwan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.BGDialogBase;

public class AccompanySetPriceDialog extends BGDialogBase implements View.OnClickListener{
    @BindView(R.id.dialog_set_money_et)
    EditText setMoneyEt;

    SetMoneyListener payMoneyListener;
    private Context context;

    public AccompanySetPriceDialog(@NonNull Context context) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_accompany_set_money_layout);
        // Binding must follow setContentView so that the layout's EditText and finish button exist
        // to be looked up.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        showBottom();
        padding(20,0,20,20 );
        initData();
    }

    private void initData() {

    }

    @OnClick({R.id.dialog_set_money_finish})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_set_money_finish) {
            // Trimming makes input of only spaces count as empty, so it is refused; the text is
            // passed on as a string and is never parsed as a number.
            String  money = setMoneyEt.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                ToastUtils.showShort("请输入价格");
                return;
            }
            payMoneyListener.onSetMoneyListener(money);
            dismiss();
        }
    }

    public interface SetMoneyListener {
        void onSetMoneyListener(String money);
    }

    public void setSetMoneyListener(SetMoneyListener payMoneyListener) {
        this.payMoneyListener = payMoneyListener;
    }
}
