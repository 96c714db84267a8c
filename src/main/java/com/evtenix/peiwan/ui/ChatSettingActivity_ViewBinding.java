/*
 * Binds ChatSettingActivity's views and clicks. It looks up the top bar, avatar, nickname and two
 * label views, then attaches debouncing listeners to the blacklist checkbox, the user-page text
 * and the report row that forward each tap to target.onClick. unbind clears the activity's fields
 * and removes the three listeners, and it can run only once.
 */
package com.evtenix.peiwan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity_ViewBinding;
import com.evtenix.peiwan.widget.UserInfoLabelView;

public class ChatSettingActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set to null in unbind; a null value there means the bindings were already cleared.
     */
    private ChatSettingActivity target;

    /**
     * The three view fields hold the clicked views so that unbind can detach their listeners.
     */
    private View view2131296616;

    private View view2131298334;

    private View view2131296601;

    @UiThread
    public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
        // Searches the whole activity layout through the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
        target.headImgIv = Utils.findRequiredViewAsType(source, R.id.chat_setting_head_iv, "field 'headImgIv'", ImageView.class);
        target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.ming_name, "field 'nickNameTv'", TextView.class);
        target.ageLabelView = Utils.findRequiredViewAsType(source, R.id.sex_age_usa, "field 'ageLabelView'", UserInfoLabelView.class);
        target.chatWithLabelView = Utils.findRequiredViewAsType(source, R.id.user_level_label_view, "field 'chatWithLabelView'", UserInfoLabelView.class);
        View view;
        // The checkbox is both a bound field and a click target, so it is looked up once, cast to
        // ImageView for blackStateIv, and also given the click listener.
        view = Utils.findRequiredView(source, R.id.checkbox_state_iv, "field 'blackStateIv' and method 'onClick'");
        target.blackStateIv = Utils.castView(view, R.id.checkbox_state_iv, "field 'blackStateIv'", ImageView.class);
        view2131296616 = view;
        // Debouncing drops a second tap that arrives before the first has been handled on the main
        // thread, so a fast double tap sends one toggle, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_user_page_tv, "method 'onClick'");
        view2131298334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_setting_report_rl, "method 'onClick'");
        view2131296601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatSettingActivity target = this.target;
        // A second unbind call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiTopBar = null;
        target.headImgIv = null;
        target.nickNameTv = null;
        target.ageLabelView = null;
        target.chatWithLabelView = null;
        target.blackStateIv = null;


        // Clearing the listeners drops their references to the activity.
        view2131296616.setOnClickListener(null);
        view2131296616 = null;

        view2131298334.setOnClickListener(null);
        view2131298334 = null;

        view2131296601.setOnClickListener(null);
        view2131296601 = null;

        super.unbind();

    }

}
