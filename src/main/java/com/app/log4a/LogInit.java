package com.app.log4a;

import com.app.extended.ExtendedKt;
import com.app.j31;
import com.app.m31;
import com.app.o31;
import com.app.t31;
import com.app.utils.FileUtils;

import java.io.File;

/**
 *
 * 日志管理初始化
 */
public final class LogInit {
    public static final LogInit INSTANCE = new LogInit();

    /**
     * Sends logs both to the console and to log.txt in the app's log directory, then passes the
     * combined setup to j31.
     */
    public final void init() {
        m31 consoleAppender = new m31.a().a();

        File log = FileUtils.getLogDir(ExtendedKt.context());
        String pathTemp = log.getAbsolutePath() + File.separator + "log.txt";
        o31.a fileAppenderBuilder = new o31.a(ExtendedKt.context());
        fileAppenderBuilder.a(pathTemp);
        o31 fileAppender = fileAppenderBuilder.a();
        t31.a builder = new t31.a();
        builder.a(consoleAppender);
        builder.a(fileAppender);
        j31.a(builder.a());
    }
}
