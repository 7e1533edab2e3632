// Stand-in for Log4a (me.pqpo.librarylog4a): a Logger writing every line to all its appenders.
package me.pqpo.librarylog4a.logger;

import java.util.ArrayList;
import java.util.List;

import me.pqpo.librarylog4a.appender.Appender;

public class AppenderLogger implements Logger {
    private final List<Appender> appenderList = new ArrayList<>();

    public void addAppender(Appender appender) { if (appender != null) appenderList.add(appender); }

    public List<Appender> getAppenderList() { return appenderList; }

    @Override public void println(int priority, String tag, String msg) {
        for (Appender a : appenderList) a.append(priority, tag, msg);
    }

    @Override public void flush() { for (Appender a : appenderList) a.flush(); }

    @Override public void release() {
        for (Appender a : appenderList) a.release();
        appenderList.clear();
    }

    public static class Builder {
        private final AppenderLogger logger = new AppenderLogger();

        public Builder addAppender(Appender appender) {
            logger.addAppender(appender);
            return this;
        }

        public AppenderLogger create() { return logger; }
    }
}
