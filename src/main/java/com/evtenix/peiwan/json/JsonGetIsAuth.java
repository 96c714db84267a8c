/*
 * Server answer with one integer is_auth flag, which reads 0 when absent.
 */
package com.evtenix.peiwan.json;

public class JsonGetIsAuth extends JsonRequestBase {

    private int is_auth;

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }
}
