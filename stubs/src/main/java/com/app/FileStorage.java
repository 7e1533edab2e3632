// Stand-in for the Testin "youguo" ad SDK (relocated to com.app): its storage folder and stream helper.
package com.app;

import android.content.Context;

import java.io.Closeable;

public class FileStorage {
    public static String getStorageDir(Context ctx) {
        return ctx.getFilesDir().getAbsolutePath();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
