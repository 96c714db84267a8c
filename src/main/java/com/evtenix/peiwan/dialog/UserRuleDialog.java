/*
 * Asks the user to accept the privacy terms. It shows text from ConfigModel's init data as HTML
 * and offers agree and disagree buttons. Agree calls RulesClickListener and then dismisses;
 * disagree only dismisses.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.drawable.BGDrawable;
import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.utils.BGViewUtil;

public class UserRuleDialog extends BGDialogBase implements View.OnClickListener {

    @BindView(R.id.dialog_rules_tv)
    TextView dialogRulesTv;

    /**
     * Must be set before the agree button is tapped, because onClick calls it without a null
     * check.
     */
    RulesClickListener rulesClickListener;

    public UserRuleDialog(@NonNull Context context) {
        super(context, R.style.dialogBlackBg);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_user_rule_layout);
        // Binding needs the content view set on the line above so that the rules text view and
        // both buttons can be found.
        ButterKnife.bind(this);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(0xffffffff).cornerAll(15));
        // 90% of the screen width and 60% of its height; a 1080×1920 screen gives 972 by 1152.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.9d));
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.6d));
        paddings(0);
        initView();
        initData();
    }

    private void initView() {
        // The value of getPrivacy_policy_url() is parsed as HTML, so its tags become formatting in
        // the text view instead of being shown literally.
        dialogRulesTv.setText(Html.fromHtml(ConfigModel.getInitData().getPrivacy_policy_url()));
    }

    private void initData() {
    }

    @OnClick({R.id.dialog_rules_disagree, R.id.dialog_rules_agree})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_rules_disagree:

                dismiss();
                break;
            case R.id.dialog_rules_agree:
                rulesClickListener.onAgreeCliclListener();
                dismiss();
                break;
        }
    }

    public void setRulesClickListener(RulesClickListener rulesClickListener) {
        this.rulesClickListener = rulesClickListener;
    }

    public interface RulesClickListener {
        void onAgreeCliclListener();
    }

}
