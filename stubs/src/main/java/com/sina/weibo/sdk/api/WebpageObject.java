// Stand-in for Sina Weibo SDK: web page attached to a Weibo share (thumbnail kept as JPEG bytes, as the SDK does).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;

public class WebpageObject {
    public String title;
    public String description;
    public String actionUrl;
    public byte[] thumbData;

    public void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }
}
