/*
 * Picks image URLs for list items, rewrites them with a size suffix for the requested layout, and
 * loads ad images through Fresco at a given decode size. chooseUrl(BaseItem, ...) dispatches on
 * the item's runtime type. VOD items pick an image field by layout, and live items get a
 * time-bucketed query string. Any other item goes through the string overload, which inserts the
 * suffix from getPhotoSpecByType before the file extension.
 */
package com.app.util;

import android.net.Uri;
import android.text.TextUtils;

import com.app.TvApplication;
import com.app.data.entity.BaseItem;
import com.app.data.entity.LiveItem;
import com.app.data.entity.VodItem;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 决定使用不同的图片规格
 */
public final class ImageChooseStrategy {

    public static final ImageChooseStrategy INSTANCE = new ImageChooseStrategy();

    public enum ImageType {
        TYPE_THUMB_NAIL, TYPE_THREE_IN_A_ROW, TYPE_TWO_IN_A_ROW, TYPE_SCREEN_WIDE, TYPE_FULL_SCREEN
    }

    public static final int IMAGE_ORIGIN = 720;
    public static final int IMAGE_BIG = 360;
    public static final int IMAGE_MEDIUM = 240;
    public static final int IMAGE_SMALL = 120;

    /**
     * True when the application window is wider than 1080 pixels, as reported by AppUtils.
     */
    private boolean is2k() {
        return AppUtils.INSTANCE.getWinWidth(TvApplication.Companion.getApplication()) > 1080;
    }

    public static String chooseUrl(String url, ImageType imageType) {

        //不为空 并且 不是以.gif结尾
        if (!TextUtils.isEmpty(url) && !url.endsWith(".gif")) {
            String photoSpec = getPhotoSpecByType(imageType);
            if (hasSuffix(url)) {
                url = url.substring(0, url.lastIndexOf('.')) + photoSpec + url.substring(url.lastIndexOf('.'));
            } else {
                url = url + photoSpec;
            }
        }
        return url;
    }


    /**
     * 按图片类型返回尺寸后缀
     */
    public static String getPhotoSpecByType(ImageType type) {

        // Types whose case sets nothing keep this empty default.
        String photoSpec = "";

        switch (type) {
            case TYPE_FULL_SCREEN:
                break;
            case TYPE_SCREEN_WIDE:
                break;
            case TYPE_TWO_IN_A_ROW:
                photoSpec = "@w500_h286";
                break;
            case TYPE_THREE_IN_A_ROW:
                photoSpec = "@w300_h420";
                break;
            case TYPE_THUMB_NAIL:
                photoSpec = "@w300_h300";
                break;
        }

        return photoSpec;
    }

    /**
     * 判断是否包含后缀
     */
    public static boolean hasSuffix(String url) {
        if (TextUtils.isEmpty(url)) return false;
        // Only the last path segment is tested, so a dot in a directory name such as "/v1.2/pic"
        // does not count as an extension.
        url = url.substring(url.lastIndexOf('/') + 1);
        return !TextUtils.isEmpty(url) && url.contains(".");
    }

    public static void setAdImageURI(SimpleDraweeView view, String url, int width, int height) {

        if(url == null) return;

        // ResizeOptions asks Fresco to decode at about width by height rather than full size, and
        // passing the view's current controller lets Fresco reuse it for the new request.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build();
        view.setController(controller);

    }

    public static String chooseUrl(VodItem channel, ImageType imageType) {

        // Three-in-a-row tiles use getVideoImageY, while two-in-a-row and thumbnail use getImage.
        // Every other type yields an empty string without reading either field.
        if (imageType == ImageType.TYPE_THREE_IN_A_ROW) {
            return chooseUrl(channel.getVideoImageY(), imageType);
        } else if (imageType == ImageType.TYPE_TWO_IN_A_ROW || imageType == ImageType.TYPE_THUMB_NAIL) {
            return chooseUrl(channel.getImage(), imageType);
        } else {
            return "";
        }
    }

    public static String chooseUrl(LiveItem channel) {
        // Ignores any size type and appends the current time in 30-second buckets, so the URL
        // changes every 30 seconds. For example, at 95,000 ms the query is "?3".
        return channel.getImage() + "?" + (System.currentTimeMillis() / 30000);
    }

    public static String chooseUrl(BaseItem item, ImageType imageType) {
        String url;

        if (item instanceof VodItem) {
            url = chooseUrl((VodItem) item, imageType);
        } else if (item instanceof LiveItem) {
            url = chooseUrl((LiveItem) item);
        } else {
            // A null item or a null image becomes "", which the string overload returns unchanged.
            String image = item != null ? item.getImage() : null;
            url = chooseUrl(image != null ? image : "", imageType);
        }

        return url;
    }
}
