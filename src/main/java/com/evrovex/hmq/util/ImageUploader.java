package com.evrovex.hmq.util;

/** Processing suffixes for pictures on the image server (imageMogr2-style url parameters). */
public class ImageUploader {

    /** Crop of width x height at (x, y), JPEG quality q; the source is scaled to sourceWidth first. */
    public static String getCropSuffix(int sourceWidth, int height, int x, int y, int quality) {
        return "?imageMogr2/thumbnail/" + sourceWidth + "x/crop/!" + sourceWidth + "x" + height + "a" + x + "a" + y
                + "/quality/" + quality;
    }

    /** Scaled to width x height, JPEG quality q. */
    public static String getResizeSuffix(int width, int height, int quality) {
        return "?imageMogr2/thumbnail/" + width + "x" + height + "/quality/" + quality;
    }
}
