/*
 * Shows the end-of-call screen. For a call that came from a random match, it also offers to start
 * another random 1v1 room with the filters the caller passed in. start packs the flag and four
 * integer filters into the intent, and showContent reads them back from the same extras.
 */
package com.evtenix.peiwan.oto.activity;

import android.app.Activity;
import android.content.Intent;

import com.evtenix.peiwan.ui.common.DetailActivity;

/**
 * Shown when a random voice match has ended; it can start a new match with the same filters.
 */
public class OtoChatRoomEndActivity extends DetailActivity {

    private static final String IS_RANDOM = "isRandom";
    private static final String FILTER_SEX = "filterSex";
    private static final String FILTER_ADDRESS = "filterAddress";
    private static final String FILTER_COIN_SMALL = "filterCoinSmall";
    private static final String FILTER_COIN_BIG = "filterCoinBig";

    /**
     * The extra keys must match between this method and showContent; an extra that is missing
     * reads back as false or 0.
     */
    public static void start(Activity activity, boolean isRandom, int sex, int address, int coinSmall, int coinBig) {
        Intent intent = new Intent(activity, OtoChatRoomEndActivity.class);
        intent.putExtra(IS_RANDOM, isRandom);
        intent.putExtra(FILTER_SEX, sex);
        intent.putExtra(FILTER_ADDRESS, address);
        intent.putExtra(FILTER_COIN_SMALL, coinSmall);
        intent.putExtra(FILTER_COIN_BIG, coinBig);
        activity.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "通话结束";
    }

    /**
     * The title from getTitleText is replaced here by a message saying the other side ended the
     * call; without the random flag, no "match again" action is added.
     */
    @Override
    protected void showContent() {
        setTitleText("对方已结束通话");
        if (getIntent().getBooleanExtra(IS_RANDOM, false)) {
            setAction("再次匹配", v -> {
                Intent intent = getIntent();
                OtoChatRoomActivity.startRandomMatch1v1ChatRoom(this, intent.getIntExtra(FILTER_SEX, 0),
                        intent.getIntExtra(FILTER_ADDRESS, 0), intent.getIntExtra(FILTER_COIN_SMALL, 0),
                        intent.getIntExtra(FILTER_COIN_BIG, 0));
                // The end screen closes after starting the new match, so going back from the new
                // room does not return here.
                finish();
            });
        }
    }
}
