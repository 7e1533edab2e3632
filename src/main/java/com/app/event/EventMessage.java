package com.app.event;

import java.util.List;

/**
 * Message posted on the EventBus. Receivers tell messages apart by mCode (an int id such as
 * 393299 or a hashCode of the sender) or by mTag (a string id); mObj carries one payload, mList a
 * list payload.
 */
public class EventMessage<T> {
    public int mCode;
    public String mTag;
    public T mObj;
    public List<T> mList;

    public EventMessage(int code) {
        this.mCode = code;
    }

    public EventMessage(int code, T obj) {
        this.mCode = code;
        this.mObj = obj;
    }

    public EventMessage(int code, List<T> list) {
        this.mCode = code;
        this.mList = list;
    }

    public EventMessage(String tag) {
        this.mTag = tag;
    }

    public EventMessage(String tag, int code) {
        this.mTag = tag;
        this.mCode = code;
    }

    public EventMessage(String tag, T obj) {
        this.mTag = tag;
        this.mObj = obj;
    }

    public EventMessage(String tag, List<T> list) {
        this.mTag = tag;
        this.mList = list;
    }

    public EventMessage(String tag, int code, T obj) {
        this.mTag = tag;
        this.mCode = code;
        this.mObj = obj;
    }

    public EventMessage(String tag, int code, List<T> list) {
        this.mTag = tag;
        this.mCode = code;
        this.mList = list;
    }
}
