package com.evtenix.peiwan.modle;

/**
 * Holds one menu entry; flag is stored as given and never checked.
 */
public class MenuModelBean {
    private int menuIconRes;//图标资源ID
    private String menuNameStr;//名字字符串
    private String flag;


    /**
     * All arguments are stored as given; a null name or flag is accepted.
     */
    public MenuModelBean(int menuIconRes, String menuNameStr,String flag) {
        this.menuIconRes = menuIconRes;
        this.menuNameStr = menuNameStr;
        this.flag=flag;
    }

    public int getMenuIconRes() {
        return menuIconRes;
    }

    public void setMenuIconRes(int menuIconRes) {
        this.menuIconRes = menuIconRes;
    }

    public String getMenuNameStr() {
        return menuNameStr;
    }

    public void setMenuNameStr(String menuNameStr) {
        this.menuNameStr = menuNameStr;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
