package com.evtenix.peiwan.ui.dialog;

import android.content.Context;

import com.evtenix.peiwan.dialog.BGDialogBase;

/**
 * The room's emoji panel dialog; the room hides it once an emoji is sent.
 */
public class EmojDialog extends BGDialogBase {

    public EmojDialog(Context context) {
        super(context);
    }
}
