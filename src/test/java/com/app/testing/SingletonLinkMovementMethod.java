package com.app.testing;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's own shadow hands out a new LinkMovementMethod on every getInstance(); Android keeps one instance, and
 * TextView.setMovementMethod relies on that (a TextView that sets it from setText would otherwise recurse forever).
 */
@Implements(LinkMovementMethod.class)
public class SingletonLinkMovementMethod {
    private static MovementMethod instance;

    @Implementation
    protected static MovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkMovementMethod();
        }
        return instance;
    }
}
