/*
 * Shows the screen for becoming a companion: the action button opens MoreGamesActivity with a
 * title and a model extra of 1. It does so only after the user has ticked the agreement check box.
 * The back button and the action button share one onClick, which branches on the view id.
 */
package com.evtenix.peiwan.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.base.BaseActivity;

/**
 * @Description 入驻认证(成为陪玩)
 */
public class BecomeAccompanyActivity extends BaseActivity {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    /**
     * Not filled by an annotation; initView assigns it with findViewById, so onClick relies on
     * initView having run first.
     */
    CheckBox checkBox;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_become_accompany;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);// 状态栏透明（约定：需要把topbar作为头提前到contentview布局中时，意味着不再需要系统为我们预留状态栏空间了，因此这里要自行调用translucent把状态栏预留空间去掉）
        StatusBarUtil.setLightMode(this);
        // The back button reaches onClick through this listener rather than through @OnClick,
        // which lists only the action button.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle("成为陪玩");
        checkBox = findViewById(R.id.become_check_box_cb);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String content) {

    }

    @Override
    @OnClick(R.id.accompany_home_top_attribute_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.accompany_home_top_attribute_iv:
                // With the box unticked, the click only shows a toast and nothing opens.
                if (!checkBox.isChecked()){
                    ToastUtils.showShort("请先勾选陪玩协议");
                    return;
                }
                // The extras below give the games screen its title and model value of 1.
                Intent intent = new Intent(this, MoreGamesActivity.class);
                intent.putExtra("title", "选择游戏");
                intent.putExtra("model", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
