package com.evtenix.peiwan.inter;

import android.view.View;

/**
 * Item click callback. viewName says which part of the item at position was tapped.
 */
public interface AdapterOnItemClick {
    enum ViewName{
        ROOT_LAYOUT,//item点击
        HEAD_PORTRAIT,//头像
        RETRY,//重试
        Close,//关闭
        lastItem,//填充一个空白
        loveBtn,//关注
        Masking//遮罩
    }
    void onItemClick(View view, ViewName viewName, int position);
}
