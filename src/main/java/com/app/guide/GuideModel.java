/*
 * Holds the event tags that mark a guide response as a success or an error. It also keeps a single
 * lazily created instance that holds a Context.
 */
package com.app.guide;

import android.annotation.SuppressLint;
import android.content.Context;

// 引导页
public final class GuideModel {
    public static String TAG = "GuideModel";
    public static String RESPONSE_SUCCESS = "response_success";
    public static String RESPONSE_ERROR = "response_error";
    public static final Companion Companion = new Companion();
    public final Context mCtx;

    public GuideModel(Context mCtx) {
        this.mCtx = mCtx;
    }

    @SuppressLint("StaticFieldLeak")
    public static GuideModel mInstance;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Only the first caller's context is stored. Later calls return that same instance and
         * ignore their argument.
         */
        public final GuideModel getInstance(Context context) {
            if (mInstance == null) {
                mInstance = new GuideModel(context);
            }
            return mInstance;
        }

        public final String getTAG() {
            return TAG;
        }

        /**
         * GuideActivity matches incoming event tags against the values these getters return.
         */
        public final String getRESPONSE_SUCCESS() {
            return RESPONSE_SUCCESS;
        }

        public final String getRESPONSE_ERROR() {
            return RESPONSE_ERROR;
        }
    }
}
