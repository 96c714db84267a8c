package com.evtenix.peiwan.utils;

/**
 * Object the live room web pages reach as window.JavaScriptInterface.
 */
public class JavaScriptInterface {
}
