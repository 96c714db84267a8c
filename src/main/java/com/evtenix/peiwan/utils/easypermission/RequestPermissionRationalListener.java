package com.evtenix.peiwan.utils.easypermission;

/**
 * 拒绝后点击再请求按钮回调调用该监听。决定是否继续提示请求权限
 */
public interface RequestPermissionRationalListener {

    /**
     * Asked user whether to display dialog box.
     *
     * @param isFirstTime  whether this is the first request.
     * @param nextAction   next action indication.
     * @param permissionGroup permission group.
     */
    void onRequestPermissionRational(String permissionGroup, boolean isFirstTime, NextAction nextAction);

}
