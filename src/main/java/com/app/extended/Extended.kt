/*
 * Provides top-level helpers for common view tasks: access to the application context, a left
 * drawable, hiding the keyboard, animated Fresco images, snackbars, emoji text and toasts.
 */
package com.app.extended

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import com.app.TvApplication
import com.app.util.AppUtils
import com.app.util.EmojiUtil
import com.app.util.ResourceUtil
import com.app.util.ToastUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.snackbar.Snackbar

/**
 * Returns the application instance; toastDebug uses it for the debug check.
 */
fun context(): TvApplication = TvApplication.getApplication()

fun TextView.drawableLeft(drawable: Drawable?) {
    this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
}

fun hideSoftInput(view: View?) {
    // Returns silently when there is no view or context, because both the input method service and
    // the window token come from the view.
    if (view == null || view.context == null) return
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
}

/**
 * Builds a new controller on each call with autoplay on, so animations start once loaded.
 */
fun SimpleDraweeView.setImageURIGif(url: String?) {
    val controller: DraweeController =
            Fresco.newDraweeControllerBuilder().setUri(url).setAutoPlayAnimations(true).build()
    setController(controller)
}


fun snakeBar(
        view: View,
        msg: String?,
        actionMsg: String?,
        clickListener: View.OnClickListener?
) {
    // A null message is shown as empty text; actionMsg and clickListener pass to setAction
    // unchanged.
    Snackbar.make(view, msg ?: "", Snackbar.LENGTH_SHORT).setAction(actionMsg, clickListener)
            .show()
}

fun TextView.textEmoji(value: String?) {
    text = EmojiUtil.UnicodeStrToEmoji(value)
}

fun toast(value:String?){
    ToastUtils.show(value)
}

/**
 * The JVM name keeps this receiver form from clashing with toast(String?), since both compile to a
 * method taking one String.
 */
@JvmName("toastText")
fun String?.toast() {
    ToastUtils.show(this)
}

fun toastDebug(value:String?){
    // Shows only when AppUtils.isDebug returns true for the application context.
    if (AppUtils.isDebug(context())){
        ToastUtils.show(value)
    }
}

fun toast(@StringRes resId: Int) {
    // Resolves the string resource first, then shows it like any other toast.
    ToastUtils.show(ResourceUtil.getString(resId));
}

fun snakeBar(view: View, msg: String?) {
    Snackbar.make(view, msg ?: "", Snackbar.LENGTH_SHORT).show()
}
