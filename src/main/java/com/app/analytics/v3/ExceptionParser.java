package com.app.analytics.v3;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Describes an exception for an analytics event: the tag, the exception and its stack trace.
 */
public class ExceptionParser {

    public String getDescription(String tag, Throwable ex) {
        if (ex == null) {
            return tag;
        }
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        return tag + ": " + writer;
    }
}
