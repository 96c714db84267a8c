/*
 * Serializable pair of a user id and a nickname, so it can go where Java serialization is needed.
 * The empty constructor leaves both fields null until the setters run.
 */
package com.evtenix.peiwan.json;

import java.io.Serializable;

public class AtUserBean implements Serializable {

    private String uid;
    private String nickName;

    public AtUserBean() {
    }

    public AtUserBean(String uid, String nickName) {
        this.uid = uid;
        this.nickName = nickName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
