/*
 * Empties the internal and external cache directories through one shared instance, deleting their
 * contents depth-first but keeping the directories themselves.
 */
package com.evrovex.hmq.util;

import android.content.Context;

import java.io.File;

/** Clears the app's cache folders (internal and external). */
public class CacheUtils {
    private static final CacheUtils INSTANCE = new CacheUtils();

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    public void clearCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        // A plain file lists as null, which ends the recursion; a missing external cache directory
        // is null too.
        if (children == null) return;
        for (File f : children) {
            clear(f);
            f.delete();
        }
    }
}
