// Stand-in (stubs/) for the Tencent IM SDK v4 custom (app-defined bytes) element.
package com.tencent.imsdk;

/**
 * Holds app-defined data and extension bytes plus a description, storing null as empty.
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private byte[] ext = new byte[0];
    private String desc = "";

    public TIMCustomElem() {
        type = TIMElemType.Custom;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc == null ? "" : desc;
    }

    public byte[] getExt() {
        return ext;
    }

    public void setExt(byte[] ext) {
        this.ext = ext == null ? new byte[0] : ext;
    }
}
