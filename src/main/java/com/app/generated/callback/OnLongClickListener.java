/*
 * Adapts a platform long-click callback to a shared Listener, passing a fixed integer id so one
 * listener can tell which binding fired and return its consumed flag.
 */
package com.app.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener{
    public final Listener mListener;
    public final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        return mListener._internalCallbackOnLongClick(mSourceId , callbackArg_0);
    }

    public interface Listener  {
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }
}
