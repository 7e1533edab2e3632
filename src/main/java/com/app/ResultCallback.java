/*
 * Callback with hooks for start, for success carrying a list of LocalMedia, and for error.
 */
package com.app;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface ResultCallback {

    void onStart();

    void onSuccess(List<LocalMedia> result);

    void onError(Throwable e);
}
