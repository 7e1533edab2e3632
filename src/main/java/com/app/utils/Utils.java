package com.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Random;

/**
 * Small helpers: dp to px, the camera capture intent and a random number for request flags.
 */
public class Utils {
    private static final Random RANDOM = new Random();

    /** dp value to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Intent that asks the camera app to save a photo at uri. */
    public static Intent createPhotoCaptureIntent(Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    /** A random number from 0 to 9999. */
    public static int getRandom() {
        return RANDOM.nextInt(10000);
    }
}
