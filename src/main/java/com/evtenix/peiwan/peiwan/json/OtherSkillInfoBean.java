package com.evtenix.peiwan.peiwan.json;

/**
 * A name and value pair of strings, both null until set.
 */
public class OtherSkillInfoBean {

    private String name;
    private String val;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
