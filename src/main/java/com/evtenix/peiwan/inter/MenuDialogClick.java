/*
 * Callback for a menu dialog that receives the dialog and the chosen item index.
 */
package com.evtenix.peiwan.inter;

import android.content.DialogInterface;

public interface MenuDialogClick {
    void OnMenuItemClick(DialogInterface dialog, int which);
}
