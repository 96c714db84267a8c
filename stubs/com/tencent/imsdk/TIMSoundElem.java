// Stand-in (stubs/) for the Tencent IM SDK v4 sound element: on send/receive its local file stands for the upload.
package com.tencent.imsdk;

import java.io.File;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;

    public TIMSoundElem() {
        type = TIMElemType.Sound;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    int prepare() {
        return path.isEmpty() || !new File(path).isFile() ? BaseConstants.ERR_SDK_COMM_FILE_NOT_FOUND : BaseConstants.ERR_SUCC;
    }
}
