// Stand-in for the P2P SDK's data controller: no P2P; tasks are plain HTTP downloads to a file.
package com.app;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MobileDataController {
    public static final int RESUME_ACTION = 1;
    public static final int PAUSE_ACTION = 2;

    /** States reported to ProgressListener.onProgress (DownloadManager stores them as they are). */
    public static final int STATE_PAUSE = 2;
    public static final int STATE_DOWNLOADING = 3;
    public static final int STATE_SUCCESS = 4;
    public static final int STATE_ERROR = 5;

    public interface ProgressListener {
        void onProgress(String taskId, String url, long soFarBytes, long totalBytes, int state, String info);
    }

    private static final MobileDataController INSTANCE = new MobileDataController();

    private final Map<String, Task> mTasks = new ConcurrentHashMap<>();
    private final Map<String, Float> mSpeeds = new ConcurrentHashMap<>();
    private volatile ProgressListener mProgressListener;
    private volatile boolean mOnMobileNetwork;
    private volatile boolean mMobileNetwork;
    private volatile String mUserId;

    public static MobileDataController getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setOnMobileNetwork(boolean onMobileNetwork) {
        mOnMobileNetwork = onMobileNetwork;
    }

    public void setMobileNetwork(boolean mobileNetwork) {
        mMobileNetwork = mobileNetwork;
    }

    /**
     * In this stub, speeds, the user id and both network flags are only stored. No download reads
     * them.
     */
    public void setSpeed(String id, float speed) {
        mSpeeds.put(id, speed);
    }

    public void updateSpeed(String id, float speed) {
        mSpeeds.put(id, speed);
    }

    /** The playable address for a P2P source: plain http(s) sources pass through; others have none. */
    public String buildP2pUrl(String id, String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        return null;
    }

    public void setProgressListener(ProgressListener listener) {
        mProgressListener = listener;
    }

    /**
     * In this stub, blockSize and threadCount are ignored. Each task is a single thread reading
     * one HTTP response.
     */
    public void addTask(String taskId, String url, String path, int blockSize, int threadCount) {
        Task old = mTasks.remove(taskId);
        if (old != null) {
            old.cancelled = true;
        }
        Task task = new Task(taskId, url, path);
        mTasks.put(taskId, task);
        task.start();
    }

    public void sendAction(String taskId, int action) {
        Task task = mTasks.get(taskId);
        if (task == null) {
            return;
        }
        if (action == PAUSE_ACTION) {
            synchronized (task) {
                task.cancelled = true;
                report(task, STATE_PAUSE, "pause");
            }
        } else if (action == RESUME_ACTION && (task.cancelled || !task.isAlive())) {
            Task resumed = new Task(task.taskId, task.url, task.path);
            mTasks.put(taskId, resumed);
            resumed.start();
        }
    }

    public void removeTask(String taskId) {
        Task task = mTasks.remove(taskId);
        if (task != null) {
            task.cancelled = true;
            new File(task.path).delete();
        }
    }

    private void report(Task task, int state, String info) {
        ProgressListener listener = mProgressListener;
        if (listener != null) {
            listener.onProgress(task.taskId, task.url, task.soFar, task.total, state, info);
        }
    }

    private final class Task extends Thread {
        final String taskId;
        final String url;
        final String path;
        volatile boolean cancelled;
        long soFar;
        long total = -1;

        Task(String taskId, String url, String path) {
            super("download-" + taskId);
            this.taskId = taskId;
            this.url = url;
            this.path = path;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                File file = new File(path);
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                soFar = file.exists() ? file.length() : 0;
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (soFar > 0) {
                    connection.setRequestProperty("Range", "bytes=" + soFar + "-");
                }
                int code = connection.getResponseCode();
                if (code != 200 && code != 206) {
                    throw new java.io.IOException("HTTP " + code);
                }
                if (code == 200) {
                    soFar = 0;
                }
                long length = connection.getContentLengthLong();
                total = length >= 0 ? soFar + length : -1;
                try (InputStream in = connection.getInputStream();
                     RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(soFar);
                    out.seek(soFar);
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while (!cancelled && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        soFar += n;
                        synchronized (this) {
                            // a pause reported meanwhile is the task's last report
                            if (!cancelled) {
                                report(this, STATE_DOWNLOADING, "");
                            }
                        }
                    }
                }
                if (!cancelled) {
                    total = soFar;
                    report(this, STATE_SUCCESS, path);
                }
            } catch (Exception e) {
                if (!cancelled) {
                    report(this, STATE_ERROR, String.valueOf(e.getMessage()));
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
