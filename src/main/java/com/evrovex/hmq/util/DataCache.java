/*
 * Keeps text on disk under a file named by the key's md5 in the data_cache folder. One lazily made
 * instance owns that folder: put writes the value's UTF-8 bytes, and get reads them back. A failed
 * write is only logged, and a failed read gives null.
 */
package com.evrovex.hmq.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** Text kept on disk by key (cacheDir/data_cache/<md5 of key>), e.g. the last detail answer of a show for offline use. */
public class DataCache {
    private static DataCache instance;
    private final File dir;

    private DataCache(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "data_cache");
        dir.mkdirs();
    }

    /**
     * Synchronized so that two first calls at once cannot build two instances; the context only
     * matters on the very first call.
     */
    public static synchronized DataCache getInstance(Context context) {
        if (instance == null) instance = new DataCache(context);
        return instance;
    }

    public void put(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(new File(dir, SignUtils.md5(key)))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The text kept under the key, or null. */
    public String get(String key) {
        File file = new File(dir, SignUtils.md5(key));
        if (!file.exists()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length. The loop keeps reading because one read
            // may return fewer bytes, and an early end of stream stops it with n bytes filled.
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(data, 0, n, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
