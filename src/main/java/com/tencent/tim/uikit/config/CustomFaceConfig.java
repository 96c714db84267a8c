package com.tencent.tim.uikit.config;

/**
 * Custom emoji groups of the kit. The app adds none, so the default set is used.
 */
public class CustomFaceConfig {
}
