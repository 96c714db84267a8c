/*
 * Shows the room's sound settings in a bottom dialog built from a layout. Each call to show wires
 * three controls to the given RoomCallBack: the in-ear switch, the volume bar and the effect
 * entry. It then shows the dialog at the bottom. The switch's starting state is read from the
 * "voice" preferences under "ear_set"; this class only reads that key and never writes it.
 */
package com.evtenix.peiwan.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;

import com.blankj.utilcode.util.SPUtils;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.BGDialogBase;
import com.evtenix.peiwan.inter.RoomCallBack;

/**
 * Room sound settings at the bottom of the screen: in-ear monitoring, the volume of what is
 * heard, and the sound effects.
 */
public class RoomMoreSetDialog extends BGDialogBase {

    /** Playback volume the RTC engine starts with. */
    private static final int DEFAULT_VOLUME = 100;

    public RoomMoreSetDialog(Context context) {
        super(context);
        setContentView(R.layout.w_dialog_room_more);
        getContentView().setBackgroundColor(context.getResources().getColor(R.color.w_dialog_bg));
        setCanceledOnTouchOutside(true);
    }

    /**
     * The callback must be non-null. Listeners set on a repeated call replace the earlier ones.
     */
    public void show(final RoomCallBack room) {
        Switch ear = findViewById(R.id.w_sw_ear);
        ear.setChecked(SPUtils.getInstance("voice").getBoolean("ear_set", false));
        ear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                room.onRoomCallbackEnableInEarMonitoring(isChecked);
            }
        });
        SeekBar volume = findViewById(R.id.w_sb_volume);
        // The range is 0 to 200 with the thumb at 100, so the middle is the engine's starting
        // volume and the top is twice that.
        volume.setMax(2 * DEFAULT_VOLUME);
        // The bar starts at the default on every show, not at the last volume the user chose.
        volume.setProgress(DEFAULT_VOLUME);
        volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user reach the engine, so programmatic progress changes never
                // send a volume.
                if (fromUser) {
                    room.onRoomCallbackSetVolume(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.w_tv_effect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog closes first, then control passes to the callback for the effect
                // list.
                dismiss();
                room.onRoomCallbackChangeEffectList();
            }
        });
        showBottom();
    }
}
