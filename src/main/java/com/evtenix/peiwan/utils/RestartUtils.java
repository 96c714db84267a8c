package com.evtenix.peiwan.utils;

/**
 * Holds the app's start status, which the splash screen sets once it has run.
 */
public class RestartUtils {

    private static final RestartUtils INSTANCE = new RestartUtils();

    private int appStatus;

    public static RestartUtils getInstance() {
        return INSTANCE;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
