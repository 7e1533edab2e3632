/*
 * A clickable text span that, when tapped, opens WebCastActivity with the span's url in the
 * "search_word" extra and then logs that url. The context and url are fixed at construction and
 * exposed through getters.
 */
package com.app.cast.link;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.app.cast.WebCastActivity;
import com.app.utils.Log;

import org.jetbrains.annotations.NotNull;

public final class CustomUrlClickableSpan extends ClickableSpan {
    public final Context context;
    public final String url;

    public CustomUrlClickableSpan(@NotNull final Context context, @NotNull final String url) {
        super();
        this.context = context;
        this.url = url;
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public void onClick(@NotNull final View view) {
        Intent intent = new Intent(this.context, WebCastActivity.class);
        // Android requires this flag when an activity is started from a context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("search_word", this.url);
        context.startActivity(intent);
        Log.i("CustomUrlSpan", this.url);
    }
}
