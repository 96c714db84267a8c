package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.json.JsonRequestBase;

public class AuthBean extends JsonRequestBase{

    /**
     * is_auth is held as a String; its value is not checked here.
     */
    private String is_auth;

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }
}
