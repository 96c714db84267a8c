/*
 * Server answer with one integer follow value, which is 0 when the key is absent.
 */
package com.evtenix.peiwan.json;

public class JsonRequestDoLoveTheUser extends JsonRequestBase {

    private int follow;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
