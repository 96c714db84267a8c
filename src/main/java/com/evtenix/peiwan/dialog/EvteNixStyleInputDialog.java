/*
 * Shows a centred text prompt with an optional title and a confirm button, and hands the trimmed
 * text to a SelectItemListener. The constructor builds the view straight away, so the setters can
 * be called right after construction and before show(). Confirm checks the text for emptiness and
 * against the optional maxLenth limit. If a check fails it shows a toast and stays open; otherwise
 * it calls the listener and then dismisses.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.drawable.BGDrawable;
import com.evtenix.peiwan.utils.BGViewUtil;

public class EvteNixStyleInputDialog extends BGDialogBase implements View.OnClickListener {

    @BindView(R.id.content_tip_text_tv)
    TextView titleTv;
    @BindView(R.id.confim_text_tv)
    TextView confimTv;
    @BindView(R.id.content_input_et)
    EditText inputEt;
    private Context context;
    private SelectItemListener selectItemListener;
    // -1 means no length limit
    private int maxLenth = -1;

    public EvteNixStyleInputDialog(@NonNull Context context) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        init();
    }

    private void init() {
        // The layout must be set before ButterKnife.bind, because the bind looks up the annotated
        // views in the window and would find no required views if it ran first.
        setContentView(R.layout.dialog_evtenix_style_input_layout);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(0xffffffff).cornerAll(10));

        padding(60, 0, 60, 0);

        initView();
        initClassData();
    }

    @OnClick({R.id.confim_text_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confim_text_tv:
                // Leading and trailing whitespace is dropped before both checks, so "  ab " counts
                // as two characters and an all-space entry counts as empty.
                String inputStr = inputEt.getText().toString().trim();
                if (TextUtils.isEmpty(inputStr)) {
                    ToastUtils.showShort("请先输入内容");
                    return;
                }
                // Only -1 turns the limit off. With setMaxLength(10), a 12-character entry shows
                // the limit toast and keeps the dialog open; with 0, every non-empty entry is
                // rejected.
                if (maxLenth != -1) {
                    if (inputStr.length() > maxLenth) {
                        ToastUtils.showShort("最多可输入" + maxLenth + "个字符");
                        return;
                    }
                }
                // Without a listener the valid text is simply discarded when the dialog closes.
                if (selectItemListener != null) {
                    selectItemListener.onConfimClickListener(inputStr);
                }
                dismiss();
                break;
        }
    }


    public void setContent(String content) {
        inputEt.setText(content);
    }

    public void setRighttContent(String rightText) {
        confimTv.setText(rightText);
    }

    public void setMaxLength(int maxLenth) {
        this.maxLenth = maxLenth;
    }

    public void setContent(String title, String hint, String rightText) {
        inputEt.setHint(hint);
        confimTv.setText(rightText);
        // An empty or null title leaves the title view's visibility as it was.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    private void initClassData() {

    }

    private void initView() {

    }

    public interface SelectItemListener {
        void onConfimClickListener(String content);

    }
}
