/*
 * Event carrying a wantKnowMsgNum count through a getter and setter. The field starts at zero when
 * nothing sets it.
 */
package com.evtenix.peiwan.event;

public class EImUpdateWantKnowMessages {
    int wantKnowMsgNum;

    public int getWantKnowMsgNum() {
        return wantKnowMsgNum;
    }

    public void setWantKnowMsgNum(int wantKnowMsgNum) {
        this.wantKnowMsgNum = wantKnowMsgNum;
    }
}
