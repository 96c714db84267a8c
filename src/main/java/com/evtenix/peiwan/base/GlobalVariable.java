package com.evtenix.peiwan.base;

/**
 * Flags of the signed-in user read on several screens: whether the user is a player ("1") and a
 * talker ("1"). The mine page sets them from the user centre data.
 */
public class GlobalVariable {

    private static GlobalVariable instance;

    public String isPlayer;
    public String isTalker;

    public static GlobalVariable getInstance() {
        if (instance == null) {
            instance = new GlobalVariable();
        }
        return instance;
    }
}
