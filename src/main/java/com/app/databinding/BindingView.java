/*
 * Marks a type with layout resource ids; SOURCE retention keeps it out of class files, so it can't
 * be read at runtime.
 */
package com.app.databinding;

import androidx.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * data binding view
 */

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface BindingView {
    @LayoutRes int[] value();
}
