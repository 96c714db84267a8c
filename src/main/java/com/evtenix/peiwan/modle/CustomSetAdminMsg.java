package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

/**
 直播间管理员更改自己的类型信息
 */

public class CustomSetAdminMsg extends CustomMsg {

    //1表示设置为管理员 0为取消管理员
    private int is_admin;

    /**
     * Returns the raw flag; values other than 0 or 1 are not checked.
     */
    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }
}
