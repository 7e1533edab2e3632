/*
 * Sets up Log4a with a single logger that sends each entry both to the Android console and to
 * log.txt inside the app's log directory.
 */
package com.app.log4a;

import com.app.extended.ExtendedKt;
import me.pqpo.librarylog4a.Log4a;
import me.pqpo.librarylog4a.appender.AndroidAppender;
import me.pqpo.librarylog4a.appender.FileAppender;
import me.pqpo.librarylog4a.logger.AppenderLogger;
import com.app.utils.FileUtils;

import java.io.File;

/**
 *
 * 日志管理初始化
 */
public final class LogInit {
    public static final LogInit INSTANCE = new LogInit();

    public final void init() {
        AndroidAppender consoleAppender = new AndroidAppender.Builder().create();

        File log = FileUtils.getLogDir(ExtendedKt.context());
        // The file appender writes to this fixed file name inside the directory FileUtils returns.
        String pathTemp = log.getAbsolutePath() + File.separator + "log.txt";
        FileAppender.Builder fileAppenderBuilder = new FileAppender.Builder(ExtendedKt.context());
        fileAppenderBuilder.setLogFilePath(pathTemp);
        FileAppender fileAppender = fileAppenderBuilder.create();
        AppenderLogger.Builder builder = new AppenderLogger.Builder();
        builder.addAppender(consoleAppender);
        builder.addAppender(fileAppender);
        // Installs the combined logger, replacing whatever logger Log4a held.
        Log4a.setLogger(builder.create());
    }
}
