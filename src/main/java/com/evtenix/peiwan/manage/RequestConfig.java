package com.evtenix.peiwan.manage;

import com.evtenix.peiwan.modle.ConfigModel;

/**
 * The app configuration loaded from the server on the splash page.
 */
public class RequestConfig {

    public static ConfigModel getConfigObj() {
        return ConfigModel.getInitData();
    }
}
