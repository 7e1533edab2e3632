/*
 * Contract for objects that build a set of Animators for a given View.
 */
package com.app.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {

    Animator[] getAnimators(View view);
}
