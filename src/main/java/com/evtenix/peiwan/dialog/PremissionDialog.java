/*
 * Shows a centered dialog with a caller-supplied title and one action. That action opens the app's
 * settings page through EasyPermission and then closes the dialog. The constructor inflates,
 * binds, positions and fills the title, so the dialog is ready to show when it returns.
 */
package com.evtenix.peiwan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.utils.easypermission.EasyPermission;

public class PremissionDialog extends BGDialogBase implements View.OnClickListener {

    @BindView(R.id.premission_title_tv)
    TextView titleTv;

    private Context context;
    private String title;
    public PremissionDialog(@NonNull Context context, String title) {
        super(context);
        this.context = context;
        // The title is stored before init runs, because initView reads it.
        this.title = title;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_city_select_layout);
        ButterKnife.bind(this);
        showCenter();
        // Insets the dialog 50 from each side after centering it.
        paddingLeft(50);
        paddingRight(50);

        initView();
        initData();
    }

    private void initView() {
        titleTv.setText(title);
    }

    private void initData() {
    }

    @Override
    @OnClick({R.id.to_open_premission_tv})
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.to_open_premission_tv:
                // Uses the Context passed to the constructor to open the settings page, then
                // closes the dialog.
                EasyPermission.openSettingPage(context);
                dismiss();
                break;
        }
    }
}
