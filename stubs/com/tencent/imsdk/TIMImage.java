// Stand-in (stubs/) for the Tencent IM SDK v4 image of an image element; its "url" is the local file it came from.
package com.tencent.imsdk;

public class TIMImage {
    private final String url;
    private final long width;
    private final long height;

    TIMImage(String url, long width, long height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }
}
