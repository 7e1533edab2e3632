/*
 * Holds a two-level forum location as a first path and a second path. Both are set by the
 * constructor and can be changed through the setters. The constants give two first-level labels
 * and three second-level labels. The constructor and setters accept any string and do no checks,
 * so either path may be null.
 */
package com.app.integral;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ForumSwitchPathBean {
    public static final String FIRST_THREAD_PATH = "话题";
    public static final String FIRST_TOPIC_PATH = "部落";
    public static final String SECOND_HOT = "热门";
    public static final String SECOND_MY_ATTENTION = "我的关注";
    public static final String SECOND_RECOMMEND = "推荐";
    public String firstPath;
    public String secondPath;
    public static final ForumSwitchPathBean.Companion Companion = new ForumSwitchPathBean.Companion((DefaultConstructorMarker)null);

    public final String getFirstPath() {
        return this.firstPath;
    }

    public final String getSecondPath() {
        return this.secondPath;
    }

    public final void setFirstPath(String firstPath) {
        this.firstPath = firstPath;
    }

    public final void setSecondPath(String secondPath) {
        this.secondPath = secondPath;
    }

    public ForumSwitchPathBean(String firstPath, String secondPath) {
        this.firstPath = firstPath;
        this.secondPath = secondPath;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
