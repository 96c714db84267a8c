/*
 * Two callbacks, doNo and doYes, each receiving a QMUIDialog and an index.
 */
package com.evtenix.peiwan.inter;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public interface MsgDialogClick {
    void doNo(QMUIDialog dialog, int index);
    void doYes(QMUIDialog dialog, int index);
}
