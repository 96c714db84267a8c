package com.evtenix.peiwan.utils.easypermission;

/**
 * 接下来的操作 如何处理弹框
 * 1.忽略弹框
 * 2.next
 * stop
 */
public enum NextActionType {

    /**
     * Ignore the dialog.
     */
    IGNORE,
    /**
     * Continue to prompt the user with a dialog box.
     */
    NEXT,

    /**
     * Stop the request.
     */
    STOP

}
