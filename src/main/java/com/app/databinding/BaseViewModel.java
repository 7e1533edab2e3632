/*
 * Abstract base whose lifecycle hooks do nothing unless a subclass overrides them.
 */
package com.app.databinding;

public abstract class BaseViewModel {

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

}
