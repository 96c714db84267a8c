/*
 * Event carrying a tab position. The no-argument constructor leaves it at zero, and the other
 * constructor sets it directly.
 */
package com.evtenix.peiwan.event;

/**
 * 底部tab点击的位置
 */

public class VideoBottomTabClickEvent {
    public VideoBottomTabClickEvent(){

    }

    public VideoBottomTabClickEvent(int tabPosi){
        this.tabPosi = tabPosi;
    }

    public int getTabPosi() {
        return tabPosi;
    }

    public void setTabPosi(int tabPosi) {
        this.tabPosi = tabPosi;
    }

    private int tabPosi ;
}
