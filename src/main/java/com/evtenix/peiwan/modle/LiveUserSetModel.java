/*
 * Pairs a menu title with an int action code; the only constructor needs both, and the setters can
 * replace either afterwards.
 */
package com.evtenix.peiwan.modle;

/**
 * 麦位操作菜单项：title 为显示文字，action 为操作码
 */
public class LiveUserSetModel {

    private String title;
    private int action;

    public LiveUserSetModel(String title, int action) {
        this.title = title;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
