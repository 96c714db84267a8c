package com.evtenix.peiwan.utils.easypermission;

import android.content.pm.PackageManager;

/**
 * Result of one requested permission.
 */
public enum GrantResult {

    /** Granted. */
    GRANT(PackageManager.PERMISSION_GRANTED),
    /** Denied by the user. */
    DENIED(PackageManager.PERMISSION_DENIED),
    /** Not asked, because its rationale handler chose {@link NextActionType#IGNORE}. */
    IGNORE(-2);

    private final int value;

    GrantResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
