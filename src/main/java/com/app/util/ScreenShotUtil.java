/*
 * Finds or creates a per-app directory for screenshots and GIFs, then saves bitmaps into it as
 * JPEG files or clears it. The app-specific external files area is used when external storage is
 * mounted, and the internal files directory is the fallback. Every public method reaches its
 * directory through getSaveDir, which creates the directory on each lookup, so no setup call is
 * needed first. A null directory makes the clear methods do nothing and makes the save return an
 * empty string.
 */
package com.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;
import com.app.extended.ExtendedKt;
import com.app.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

public final class ScreenShotUtil {
    public static final ScreenShotUtil INSTANCE;
    public static String GIF_DIR;
    public static String SCREEN_SHOT_DIR;
    public static String TAG;

    private ScreenShotUtil() {
    }

    static {
        SCREEN_SHOT_DIR = "screen_shot";
        GIF_DIR = "gif_dir";
        TAG = "ScreenShotUtil";
        INSTANCE = new ScreenShotUtil();
    }

    /**
     * Returns true when the path is already a directory or mkdirs creates it; a regular file
     * already at that path gives false, so callers treat the location as unusable.
     */
    private final boolean ensureDirExists(String filePath) {
        File file = new File(filePath);
        return !file.exists() ? file.mkdirs() : file.isDirectory();
    }

    private final File getInstallCacheDir(Context context, String dir) {
        // Builds <internal files dir>/<dir>, for example files/screen_shot, and returns null when
        // that path cannot be made a directory.
        String filePath = context.getFilesDir().toString() + "/" + dir;
        return !ensureDirExists(filePath) ? null : new File(filePath);
    }

    private final File getSaveDir(Context context, String dir) {
        // External storage is tried only when its state is mounted. A null from getSdcardDir drops
        // to internal storage, so the result is null only when both locations fail.
        if (isMediaMounted()) {
            File sdcardTemp = getSdcardDir(context, dir);
            return sdcardTemp == null ? getInstallCacheDir(context, dir) : sdcardTemp;
        }
        return getInstallCacheDir(context, dir);
    }

    private final File getSdcardDir(Context context, String dir) {
        // getExternalFilesDir(null) can return null when shared storage is unavailable, which is
        // why the null check comes before the path is built.
        File filesDir = context.getExternalFilesDir((String) null);
        if (filesDir != null) {
            String sdcardPath = filesDir.getAbsolutePath() + "/" + dir;
            return !ensureDirExists(sdcardPath) ? null : new File(sdcardPath);
        }
        return null;
    }

    private final boolean isMediaMounted() {
        // Any exception from the state query counts as not mounted, which sends the lookup to
        // internal storage.
        try {
            return Intrinsics.areEqual((Object) Environment.getExternalStorageState(), (Object) "mounted");
        } catch (Exception e) {
            return false;
        }
    }

    public final File getMakeGifDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getSaveDir(context, GIF_DIR);
    }

    public final void clearGifCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File it = getSaveDir(context, GIF_DIR);
        if (it != null) {
            // Only the location getSaveDir picks at this moment is cleared, so files written while
            // the other location was in use stay where they are.
            FileUtils.clearDir(it);
            Log.INSTANCE.d(TAG, "clear:" + it.getAbsolutePath());
        }
    }

    public final void clearScreenShotCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File it = getSaveDir(context, SCREEN_SHOT_DIR);
        if (it != null) {
            FileUtils.clearDir(it);
            Log.INSTANCE.d(TAG, "clear:" + it.getAbsolutePath());
        }
    }

    public final void clearScreenShotAndGifCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        clearGifCache(context);
        clearScreenShotCache(context);
    }

    public final String saveScreenShotImgToLocal(Context context, Bitmap bitmap) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            File it = getSaveDir(context, SCREEN_SHOT_DIR);
            if (it != null) {
                // The file name is the package name, then the current time in milliseconds, then
                // .jpeg, so names differ only between calls made in different milliseconds.
                File file = new File(it, ExtendedKt.context().getPackageName() + System.currentTimeMillis() + ".jpeg");
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // Quality 100 is the top of the 0 to 100 JPEG range, and the finally block
                    // closes the stream even when compress or flush throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                Log.INSTANCE.d(TAG, "save image：" + file.getAbsolutePath());
                return file.getAbsolutePath();
            }
            // An empty string, not null, means no directory could be obtained, so callers must
            // test for it before using the path.
            return "";
        } catch (Throwable throwable) {
            // Every failure, including an IOException from opening the file, is rethrown unchanged
            // as an undeclared exception and is not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
