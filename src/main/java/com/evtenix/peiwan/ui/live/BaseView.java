/*
 * Base frame for live-room widgets: each constructor calls init, which inflates the layout id that
 * a subclass returns from setRes and adds it as the only child with getLP's params. It then binds
 * ButterKnife fields and passes the inflated root to initView.
 */
package com.evtenix.peiwan.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * 直播间的基本View 类
 */
public abstract class BaseView extends FrameLayout {

    public BaseView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 对XML布局的初始化
     */
    protected void init(){
        // The layout is inflated with no parent, so its root's own layout_ attributes are dropped
        // and getLP supplies the params instead.
        View view = LayoutInflater.from(getContext()).inflate(setRes(),null,false);
        addView(view,getLP());
        // Binding must follow inflation and come before initView, so the annotated fields are set
        // when initView reads them.
        ButterKnife.bind(this,view);
        initView(view);
    }

    public ViewGroup.LayoutParams getLP(){
        return  new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public abstract void initView(View view);

    protected abstract int setRes();
}
