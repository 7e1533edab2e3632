/*
 * Serializable title and value pair, a display label with its content value, with plain accessors
 * and a no-argument constructor.
 */
package com.app.data.parser;

import java.io.Serializable;

public final class VodInfo implements Serializable {

    public String title;

    public String value;


    /**
     * 展示标题
     */
    final public String getTitle() {

        return title;

    }

    /**
     * 内容值
     */
    final public String getValue() {

        return value;

    }

    /**
     * 展示标题
     */
    final public void setTitle(String title) {

        this.title = title;

    }

    /**
     * 内容值
     */
    final public void setValue(String value) {

        this.value = value;

    }

    public VodInfo() {
    }
}
