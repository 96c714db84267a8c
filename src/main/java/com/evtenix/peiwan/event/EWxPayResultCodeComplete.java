/*
 * Event with two public fields, an int payment result code and a content string.
 */
package com.evtenix.peiwan.event;

public class EWxPayResultCodeComplete {

    public int WxPayResultCode;
    public String content;
}
