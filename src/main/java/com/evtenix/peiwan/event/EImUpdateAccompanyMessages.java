/*
 * Event carrying an accompanyMsgNum count through a getter and setter. The package-visible field
 * starts at zero.
 */
package com.evtenix.peiwan.event;

public class EImUpdateAccompanyMessages {
    int accompanyMsgNum;

    public int getAccompanyMsgNum() {
        return accompanyMsgNum;
    }

    public void setAccompanyMsgNum(int accompanyMsgNum) {
        this.accompanyMsgNum = accompanyMsgNum;
    }
}
