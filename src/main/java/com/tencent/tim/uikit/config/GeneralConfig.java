package com.tencent.tim.uikit.config;

/**
 * General kit settings. The app keeps the defaults.
 */
public class GeneralConfig {
}
