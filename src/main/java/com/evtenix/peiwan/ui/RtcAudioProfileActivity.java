/*
 * Lists the four sound-quality choices as rows and ticks the stored one. Tapping a row stores its
 * index and redraws the ticks.
 */
package com.evtenix.peiwan.ui;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.evtenix.peiwan.ui.common.DetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the sound quality of the voice rooms; kept as "audio_profile" of the "voice" preferences,
 * which the voice engine applies when it starts.
 */
public class RtcAudioProfileActivity extends DetailActivity {

    /**
     * The array index is the stored value, so reordering entries changes what saved choices mean.
     */
    private static final String[] PROFILES = {"自动（WiFi下高音质）", "标准音质", "高音质", "高音质立体声"};

    private final List<TextView> rows = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "音质设置";
    }

    @Override
    protected void showContent() {
        for (int i = 0; i < PROFILES.length; i++) {
            // Copied to a final local so each lambda keeps its own index.
            final int type = i;
            rows.add(addOption(PROFILES[i], v -> select(type)));
        }
        showSelected();
    }

    private void select(int type) {
        SPUtils.getInstance("voice").put("audio_profile", type);
        showSelected();
    }

    private void showSelected() {
        // With nothing stored, index 0 (the first entry) is ticked. For example, a stored 2 ticks
        // the third row.
        int selected = SPUtils.getInstance("voice").getInt("audio_profile", 0);
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setText(PROFILES[i] + (i == selected ? "  ✓" : ""));
        }
    }
}
