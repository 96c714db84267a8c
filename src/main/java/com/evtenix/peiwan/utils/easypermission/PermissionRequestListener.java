package com.evtenix.peiwan.utils.easypermission;

import java.util.Map;

/**
 * 权限请求监听
 * Call back the request listener.
 */
public abstract class PermissionRequestListener {

    /**
     * Called with the grant result of each requested permission.
     */
    public abstract void onGrant(Map<String,GrantResult> permissionStatus);

    /**
     * Called when the request is cancelled.
     */
    public abstract void onCancel(String requestCode);

}
