/*
 * Base logger that passes each message through a list of filters and, if no filter rejects it,
 * hands it to the subclass's printLine. Text longer than maxMessageLength is split into
 * consecutive pieces. The constructor registers a LogConfig as the first filter, so setLevel acts
 * through the same filter pass as filters added later.
 */
package com.app;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractLogger implements LogPrinter {
    public static final int MAX_LENGTH_OF_SINGLE_MESSAGE = 4063;
    /**
     * Also registered in filters by the constructor, so assigning a new config here leaves the
     * original one in the filter list.
     */
    public LogConfig config;
    public int maxMessageLength;
    public List<LogFilter> filters;

    public AbstractLogger() {
        maxMessageLength = MAX_LENGTH_OF_SINGLE_MESSAGE;
        filters = new ArrayList<>();

        config = new LogConfig();
        addFilter(config);
    }

    public void setLevel(int level) {
        config.setLevel(level);
    }

    public void setMaxLength(int max) {
        maxMessageLength = max;
    }

    public void addFilters(List<LogFilter> filters) {
        if (filters != null && !filters.isEmpty())
            this.filters.addAll(filters);
    }

    public void addFilter(LogFilter filter) {
        if (filter != null)
            filters.add(filter);
    }

    @Override
    public void flush() {

    }

    @Override
    public void log(int level, String tag, String text) {
        LogItem item = LogItem.obtain(level, tag, text);

        boolean canLog = true;

        // Every filter's accept is called even after one has rejected the item, and one rejection
        // is enough to suppress printing.
        for (LogFilter filter : filters) {
            if (!filter.accept(item))
                canLog = false;
        }

        if (canLog) {
            printChunked(item.level, item.tag, item.message);
        }

        // Runs on both the printed and the suppressed path.
        item.recycle();
    }

    @Override
    public void release() {

    }

    public abstract void printLine(int level, String tag, String text);

    // Messages longer than maxMessageLength are printed in several pieces
    public final void printChunked(int level, String tag, String text) {
        if (text.length() <= maxMessageLength) {
            printLine(level, tag, text);
        } else {
            int contentLength = text.length();
            int chunkIndex, max;

            // With maxMessageLength 4063 and a 10000-character text, the pieces are [0,4063),
            // [4063,8126) and [8126,10000), because max is capped at the text length and the last
            // piece is shorter.
            for (chunkIndex = 0, max = maxMessageLength; chunkIndex < contentLength; chunkIndex = max, max = Math.min(maxMessageLength + chunkIndex, contentLength)) {
                printLine(level, tag, text.substring(chunkIndex, max));
            }
        }
    }
}
