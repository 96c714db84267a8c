/*
 * Image message of type 101. The sender builds it with a local path, and TIMMsgModel fills the URL
 * and size on receipt. getAvailableUri chooses what to load, and getViewWidth and getViewHeight
 * fit the known size into a square box for the message list.
 */
package com.evtenix.peiwan.modle.custommsg;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

/**
 * 直播间图片消息：path 为发送方本地图片，url 为收到的图片地址，width、height 为图片原始尺寸。
 * 发送时带一个图片元素和一个记录类型等信息的自定义元素。
 */
public class CustomMsgImage extends CustomMsg {

    //消息列表中图片的最长边(dp)
    private static final int MAX_VIEW_SIZE_DP = 120;

    private String path;
    private String url;
    private int width;
    private int height;

    public CustomMsgImage() {
        setType(101);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 可加载的图片地址：有收到的地址用收到的地址，否则用本地图片
     */
    public String getAvailableUri() {
        // A non-empty url wins over path. When both are empty or null, it returns an empty string,
        // never null.
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return TextUtils.isEmpty(path) ? "" : path;
    }

    /**
     * 显示宽度(px)：按原图比例缩放到最长边 MAX_VIEW_SIZE_DP，尺寸未知时自适应
     */
    public int getViewWidth() {
        // A width or height that is not positive means the size is unknown, so WRAP_CONTENT lets
        // the loaded image size itself. Otherwise the longer side gets the full box and the
        // shorter is scaled with integer division. Example: 800x400 in a 360 px box gives 360 wide
        // and 360*400/800 = 180 high.
        if (width <= 0 || height <= 0) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        int max = ConvertUtils.dp2px(MAX_VIEW_SIZE_DP);
        return width >= height ? max : max * width / height;
    }

    /**
     * 显示高度(px)，规则同 getViewWidth
     */
    public int getViewHeight() {
        // Same rule as the width. A 300x600 image in a 360 px box gets 360 high and 360*300/600 =
        // 180 wide.
        if (width <= 0 || height <= 0) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        int max = ConvertUtils.dp2px(MAX_VIEW_SIZE_DP);
        return height >= width ? max : max * height / width;
    }

    @Override
    public TIMMessage parseToTIMMessage() {
        // The image element comes first, and the custom element from the base class's message
        // comes second. TIMMsgModel finds both by element class, so their order does not matter
        // when decoding.
        TIMImageElem imageElem = new TIMImageElem();
        imageElem.setPath(path);
        TIMMessage message = new TIMMessage();
        message.addElement(imageElem);
        message.addElement(super.parseToTIMMessage().getElement(0));
        return message;
    }
}
