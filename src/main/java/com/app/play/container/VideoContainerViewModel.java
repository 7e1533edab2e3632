/*
 * Holds tab labels and option keys as public static strings, which the static initializer sets
 * when the class loads, and exposes them through a nested Companion instance whose getters read
 * those same static fields at call time. The view model itself keeps no state, and its constructor
 * only hands the Application to AndroidViewModel.
 */
package com.app.play.container;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoContainerViewModel extends AndroidViewModel {

    /**
     * None of these fields is final: the static block below overwrites any initializer given here,
     * and any later assignment changes what every Companion getter returns.
     */
    public static String TAB_COMMENT = "评论";
    public static String TAB_DETAIL = "详情";
    public static String TAB_RED_PACKET;
    public static String HIDE_DOWNLOAD_MENU;
    public static String TAB_LITTLE_VIDEO;

    public static final Companion Companion;

    public static final class Companion {

        public Companion() {
        }

        public final String getHIDE_DOWNLOAD_MENU() {
            return HIDE_DOWNLOAD_MENU;
        }

        public final String getTAB_COMMENT() {
            return TAB_COMMENT;
        }

        public final String getTAB_DETAIL() {
            return TAB_DETAIL;
        }

        public final String getTAB_LITTLE_VIDEO() {
            return TAB_LITTLE_VIDEO;
        }

        public final String getTAB_RED_PACKET() {
            return TAB_RED_PACKET;
        }

        public Companion(DefaultConstructorMarker d) {
            this();
        }
    }

    static {
        HIDE_DOWNLOAD_MENU = "hide_download_menu";
        TAB_COMMENT = "\u8bc4\u8bba";
        TAB_DETAIL = "\u8be6\u60c5";
        TAB_LITTLE_VIDEO = "\u5468\u8fb9";
        TAB_RED_PACKET = "tab_red_packet";

        Companion = new Companion(null);
        HIDE_DOWNLOAD_MENU = "hide_download_menu";
        TAB_DETAIL = "\u8be6\u60c5";
        TAB_COMMENT = "\u8bc4\u8bba";
        TAB_RED_PACKET = "tab_red_packet";
        TAB_LITTLE_VIDEO = "\u5468\u8fb9";
    }

    public VideoContainerViewModel(Application application) {
        super(application);
        // The null check runs only after super has already received the argument.
        Intrinsics.checkParameterIsNotNull(application, "application");
    }
}
