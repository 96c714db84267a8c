// Stand-in (stubs/) for the Tencent IM SDK v4 image element: on send/receive its local file stands for the upload.
package com.tencent.imsdk;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private final ArrayList<TIMImage> imageList = new ArrayList<>();
    private String path = "";

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    /** Empty until the message is sent or received; then the one image of the local file. */
    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    @Override
    int prepare() {
        if (!imageList.isEmpty()) {
            return BaseConstants.ERR_SUCC;
        }
        File file = new File(path);
        if (path.isEmpty() || !file.isFile()) {
            return BaseConstants.ERR_SDK_COMM_FILE_NOT_FOUND;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        imageList.add(new TIMImage(Uri.fromFile(file).toString(), Math.max(opts.outWidth, 0), Math.max(opts.outHeight, 0)));
        return BaseConstants.ERR_SUCC;
    }
}
