// Stand-in for the Testin "youguo" ad SDK's disk cache (relocated to com.app): one file per key and value index,
// least recently used files removed past the size limit.
package com.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

public final class DiskLruCache {
    private final File directory;
    private final int valueCount;
    private final long maxSize;

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /**
     * appVersion is ignored here; DiskLruCache clears its entries when it changes.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new DiskLruCache(directory, valueCount, maxSize);
    }

    private File file(String key, int index) {
        return new File(directory, key + "." + index);
    }

    public synchronized Snapshot get(String key) {
        for (int i = 0; i < valueCount; i++) {
            if (!file(key, i).isFile()) {
                return null;
            }
        }
        file(key, 0).setLastModified(System.currentTimeMillis());
        return new Snapshot(key);
    }

    public synchronized Editor edit(String key) {
        return new Editor(key);
    }

    /**
     * Trims only on flush, file by file, oldest modified first and .tmp files included, so one
     * value of a key can go while others stay; DiskLruCache evicts whole entries.
     */
    public synchronized void flush() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public final class Snapshot {
        private final String key;

        Snapshot(String key) {
            this.key = key;
        }

        public String getPath(int index) {
            return file(key, index).getAbsolutePath();
        }

        public long getLength(int index) {
            return file(key, index).length();
        }

        public InputStream getInputStream(int index) throws IOException {
            return new FileInputStream(file(key, index));
        }
    }

    public final class Editor {
        private final String key;

        Editor(String key) {
            this.key = key;
        }

        private File temp(int index) {
            return new File(directory, key + "." + index + ".tmp");
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return new FileOutputStream(temp(index));
        }

        public void commit() throws IOException {
            for (int i = 0; i < valueCount; i++) {
                if (!temp(i).renameTo(file(key, i))) {
                    throw new IOException("cannot commit " + key);
                }
            }
        }

        public void abort() {
            for (int i = 0; i < valueCount; i++) {
                temp(i).delete();
            }
        }
    }
}
