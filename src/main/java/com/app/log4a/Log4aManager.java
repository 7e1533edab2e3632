/*
 * Sets up app-wide logging with Log4a. The static block works out two log file paths from the app
 * context and sets the three tag names. init installs a logger that writes both to the Android log
 * and to the system log file. e and i log one line and flush it. release deletes the system log
 * file and then releases Log4a.
 */
package com.app.log4a;

import com.app.extended.ExtendedKt;
import me.pqpo.librarylog4a.Log4a;
import kotlin.jvm.internal.Intrinsics;
import me.pqpo.librarylog4a.appender.AndroidAppender;
import me.pqpo.librarylog4a.appender.FileAppender;
import kotlin.Metadata;
import me.pqpo.librarylog4a.logger.AppenderLogger;
import com.app.utils.FileUtils;

import java.io.File;

/**
 * Log4a 日志记录
 * Log4a 初始化
 */
@Metadata
public final class Log4aManager {

    /**
     * The single shared instance, created when the class is first loaded.
     */
    public static final Log4aManager INSTANCE;

    /**
     * Lies under the app files directory at videop2p/p2p.log. Here it is only computed and
     * returned by its getter.
     */
    public static final String P2P_LOG_PATH;

    /**
     * The file the installed FileAppender writes to: log.txt inside the directory from
     * FileUtils.getLogDir.
     */
    public static final String SYSTEM_LOG_PATH;

    static {
        Log4aManager log4aManager = new Log4aManager();
        INSTANCE = log4aManager;
        DOWNLOAD_TAG = "LOG4A-DOWNLOAD";
        PLAY_TAG = "LOG4A-PLAY";
        CONFIG_TAG = "LOG4A-CONFIG";
        // The app context from ExtendedKt.context() must already be available when this class is
        // first loaded, since both paths are built from it.
        File filesDir = ExtendedKt.context().getFilesDir();
        Intrinsics.checkExpressionValueIsNotNull(filesDir, "context().filesDir");
        P2P_LOG_PATH = filesDir.getPath() + "/videop2p/p2p.log";
        File logDir = FileUtils.getLogDir(ExtendedKt.context());
        Intrinsics.checkExpressionValueIsNotNull(logDir, "FileUtils.getLogDir(context())");
        SYSTEM_LOG_PATH = logDir.getAbsolutePath() + File.separator + "log.txt";
    }

    /**
     * Removes only the system log file and leaves the P2P log alone. A missing file is skipped,
     * and the result of delete is ignored.
     */
    public final void deleteLogFiles() {
        File file = new File(SYSTEM_LOG_PATH);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Both appenders use their builders' defaults apart from the file path. Logging calls made
     * before this one do not reach this logger.
     */
    public final void init() {
        AndroidAppender j81Config = new AndroidAppender.Builder().create();
        FileAppender.Builder l81Builder = new FileAppender.Builder(ExtendedKt.context());
        l81Builder.setLogFilePath(SYSTEM_LOG_PATH);
        FileAppender l81Config = l81Builder.create();
        AppenderLogger.Builder q81Builder = new AppenderLogger.Builder();
        q81Builder.addAppender(j81Config);
        q81Builder.addAppender(l81Config);
        Log4a.setLogger(q81Builder.create());
    }

    public final void release() {
        deleteLogFiles();
        Log4a.release();
    }

    public final void e(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Log4a.e(tag, msg);
        // Flushing after every message gets each line into the file at once, at the cost of a
        // write per call. i does the same.
        Log4a.flush();
    }

    public final void i(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Log4a.i(tag, msg);
        Log4a.flush();
    }

    public final String getSYSTEM_LOG_PATH() {
        return SYSTEM_LOG_PATH;
    }

    public final String getP2P_LOG_PATH() {
        return P2P_LOG_PATH;
    }

    public final String getDOWNLOAD_TAG() {
        return DOWNLOAD_TAG;
    }

    public final String getPLAY_TAG() {
        return PLAY_TAG;
    }

    public final String getCONFIG_TAG() {
        return CONFIG_TAG;
    }

    /**
     * The three tags are static but not final. They are set once in the static block, and the
     * getters return whatever they hold now.
     */
    public static String DOWNLOAD_TAG;

    public static String PLAY_TAG;

    public static String CONFIG_TAG;
}
