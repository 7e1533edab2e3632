package com.evrovex.hmq.activity;

import com.evrovex.hmq.util.permission.PermissionHelper;

/** After the storage permission is settled, DiaryDetailActivity downloads the diary app. */
public class DownloadPathHelper {

    public static PermissionHelper.PermissionCallback create(final DiaryDetailActivity activity) {
        return activity::downloadApp;
    }
}
