/*
 * Requests Android permissions through EasyPermission and turns the per-permission results into a
 * single success or failure call on the caller's listener. With type 1 it asks for the storage and
 * location groups and adds rationale handlers for two permissions. Those handlers read a flag that
 * the grant callback sets, so once a denial has been recorded, later rationale prompts stop the
 * request instead of continuing.
 */
package com.evtenix.peiwan.utils.easypermission;

import android.app.Activity;

import java.util.Map;
import java.util.Set;

/**
 * 权限请求工具类
 */
public class MyPermissionUtils {

    /**
     * Set on the first denial seen in onGrant and never cleared here, so it affects every later
     * request made through this instance.
     */
    private boolean isHavePerMiss;
    private PermissionListener permissionListener;

    /**
     * Replaces the stored listener, so a request still pending on this instance reports to the
     * newest listener.
     */
    public  void  checkPermissionStatus(Activity activity,int type,final PermissionListener permissionListener){
        this.permissionListener=permissionListener;
        EasyPermission easyPermission= EasyPermission.with(activity);

        // type 1 requests storage and location permissions
        if (type==1){
            easyPermission.addPermissions(Permission.Group.STORAGE).addPermissions(Permission.Group.LOCATION)
                    .addRequestPermissionRationaleHandler("android.permission.ACCESS_FINE_LOCATION", (permissionGroup, isFirstTime, nextAction) -> {
                        if (isHavePerMiss){
                            nextAction.next(NextActionType.STOP);
                        }else {
                            nextAction.next(NextActionType.NEXT);
                        }
                    }).addRequestPermissionRationaleHandler("android.permission.READ_EXTERNAL_STORAGE", (permissionGroup, isFirstTime, nextAction) -> {
                        if (isHavePerMiss){
                            nextAction.next(NextActionType.STOP);
                        }else {
                            nextAction.next(NextActionType.NEXT);
                        }
            });
        }
        // The request is sent for any type, but only type 1 adds permissions in this method.
        easyPermission.request(new PermissionRequestListener() {
            @Override
            public void onGrant(Map<String, GrantResult> permissionStatus) {
                // Success needs no value equal to -1, so an empty result map also reaches
                // onSuccess.
                Set<String> keys=permissionStatus.keySet();
                for (String key:keys){
                    // a value of -1 means the permission was denied
                    if(permissionStatus.get(key).getValue()==-1){
                        // Returns on the first denial after reporting failure to the listener.
                        isHavePerMiss=true;
                        MyPermissionUtils.this.permissionListener.onFaild();
                        return;
                    }
                }
                MyPermissionUtils.this.permissionListener.onSuccess();

            }
            @Override
            public void onCancel(String requestCode) {
                // Cancellation is reported as failure but does not set isHavePerMiss.
                MyPermissionUtils.this.permissionListener.onFaild();
            }
        });

    }

    /**
     * Each onGrant or onCancel callback produces exactly one of these two calls.
     */
    public interface PermissionListener{
        void onSuccess();
        void onFaild();


    }

}
