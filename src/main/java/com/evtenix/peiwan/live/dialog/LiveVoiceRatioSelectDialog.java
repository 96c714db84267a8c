/*
 * Lets the user pick from a wheel of eleven strings, "0" to "100". The chosen value sits in the
 * ratio field, which the picker's listener updates on each scroll; the confirm button passes it to
 * the callback and closes the dialog.
 */
package com.evtenix.peiwan.live.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.dialog.BGDialogBase;
import com.evtenix.peiwan.drawable.BGDrawable;
import com.evtenix.peiwan.peiwan.dialog.PickerView;
import com.evtenix.peiwan.utils.BGViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the host's share of a room's gifts, in percent from 0 to 100 in steps of 10; confirm
 * hands the value to the callback.
 */
public class LiveVoiceRatioSelectDialog extends BGDialogBase {

    /**
     * Holds the shown choice; it starts at the initial value, so confirming without scrolling
     * still returns a string from the list.
     */
    private String ratio;

    public interface LiveVoiceRatioSelectCallback {
        void onSelected(String ratio);
    }

    public LiveVoiceRatioSelectDialog(Context context, String currentRatio, boolean isMoreVoice,
                                      final LiveVoiceRatioSelectCallback callback) {
        super(context);
        setContentView(R.layout.w_dialog_picker);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(0xffffffff).cornerAll(10));
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.w_tv_title)).setText(R.string.w_pick_ratio);
        List<String> ratios = new ArrayList<>();
        for (int i = 0; i <= 100; i += 10) {
            ratios.add(String.valueOf(i));
        }
        PickerView picker = findViewById(R.id.w_picker);
        picker.setData(ratios, false);
        // The match is on exact text: "50" is kept, while "5", "50.0" or null fall back to "0".
        ratio = ratios.contains(currentRatio) ? currentRatio : ratios.get(0);
        picker.setSelectedItem(ratio);
        picker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                ratio = text;
            }
        });
        findViewById(R.id.w_tv_confirm).setOnClickListener(new View.OnClickListener() {
            // Closing by touching outside skips this, so the callback only hears confirmed picks.
            @Override
            public void onClick(View v) {
                callback.onSelected(ratio);
                dismiss();
            }
        });
    }
}
