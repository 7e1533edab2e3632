/*
 * Backs a detail page header with a bindable title text and visibility flag. Its back action posts
 * an EventMessage carrying the ON_BACK key to the default EventBus instead of navigating itself.
 * The key is a non-final static that the static initializer sets and that Companion reads.
 */
package com.app.play.detail;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.event.EventMessage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class DetailFragmentHeadViewModel {
    public ObservableBoolean mTitleVisibility = new ObservableBoolean(false);

    public ObservableField<String> mTitleText = new ObservableField<>("");

    public final void back() {
        // ON_BACK is read at call time, so any reassignment of the static field changes the key
        // that is sent.
        EventBus.getDefault().post(new EventMessage(ON_BACK));
    }

    public static final class Companion {

        public Companion() {
        }

        public final String getON_BACK() {
            return DetailFragmentHeadViewModel.ON_BACK;
        }

        public Companion(DefaultConstructorMarker d) {
            this();
        }
    }

    public static String ON_BACK;
    public static final Companion Companion;

    public final ObservableField<String> getMTitleText() {
        return this.mTitleText;
    }

    public final ObservableBoolean getMTitleVisibility() {
        return this.mTitleVisibility;
    }

    public final void setMTitleText(ObservableField<String> mTitleText) {
        // Throws on a null argument via Intrinsics.
        Intrinsics.checkParameterIsNotNull(mTitleText, "<set-?>");
        this.mTitleText = mTitleText;
    }

    public final void setMTitleVisibility(ObservableBoolean mTitleVisibility) {
        Intrinsics.checkParameterIsNotNull(mTitleVisibility, "<set-?>");
        this.mTitleVisibility = mTitleVisibility;
    }

    static {
        ON_BACK = "click_back";
        Companion = new Companion((DefaultConstructorMarker) null);
        ON_BACK = "click_back";
    }
}
