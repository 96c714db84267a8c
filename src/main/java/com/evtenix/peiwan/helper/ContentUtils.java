package com.evtenix.peiwan.helper;

/**
 * Values of the chat SDK set at start-up.
 */
public class ContentUtils {

    public static class TxContent {
        /**
         * App id of the IM SDK, from the integer resource tencent_sdk_app_id.
         */
        public static int SDK_APPID;
    }
}
