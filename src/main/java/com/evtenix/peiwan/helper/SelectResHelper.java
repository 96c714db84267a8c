package com.evtenix.peiwan.helper;

import com.evtenix.peiwan.R;

/**
 * Picks resources by state.
 */
public class SelectResHelper {

    /**
     * The online badge: green when isOnline is 1, grey otherwise.
     */
    public static int getOnLineRes(int isOnline) {
        return isOnline == 1 ? R.color.live_green : R.color.color_999999;
    }
}
