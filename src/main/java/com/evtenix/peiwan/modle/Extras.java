package com.evtenix.peiwan.modle;

public interface Extras {

    final static String EXTRA_DATA = "data";

    final static String EXTRA_FROM = "from";

    final static String EXTRA_ACCOUNT = "account";

    final static String EXTRA_FROM_NOTIFICATION = "from_notification";

    /**
     * Unlike the other keys, this value is the same as its constant name.
     */
    final static String EXTRA_JUMP_P2P = "EXTRA_JUMP_P2P";

}
