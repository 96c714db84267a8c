/*
 * Key-value record with a Long id, a key and a val string. Build it empty and fill it with the
 * setters, or pass all three values to the second constructor.
 */
package com.evtenix.peiwan.modle;

/**
 * 本地数据库中的一条键值记录(值为 JSON)
 */
public class JsonData {

    /**
     * A boxed Long, so the id can be null.
     */
    private Long id;
    private String key;
    private String val;

    public JsonData() {
    }

    public JsonData(Long id, String key, String val) {
        this.id = id;
        this.key = key;
        this.val = val;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
