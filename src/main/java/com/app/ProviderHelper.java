/*
 * Base class for content-provider access. The constructor stores the context's ContentResolver,
 * asks the subclass for a Uri and a DbSchema, and passes that schema to TestinContentProvider.a.
 * The delete, query and insert wrappers call the resolver with the Uri given as argument, log any
 * exception, and return -1 or null instead of throwing.
 */
package com.app;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.evrorio.analysis.data.common.db.TestinContentProvider;

public abstract class ProviderHelper {

    public final Context context;
    public ContentResolver resolver;
    public Uri uri;

    public ProviderHelper(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
        // buildUri and createSchema run inside this constructor before any subclass field
        // initializers, so overrides must not rely on the subclass's own fields.
        this.uri = buildUri(context);
        TestinContentProvider.a(createSchema(context));
    }

    public abstract Uri buildUri(Context context);

    public abstract DbSchema createSchema(Context context);

    public int delete(Uri uri, String whereClause, String[] selectionArgs) {
        try {
            return resolver.delete(uri, whereClause, selectionArgs);
        } catch (Throwable throwable) {
            LogUtils.log(throwable);
            return -1;
        }
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (Throwable throwable) {
            LogUtils.log(throwable);
            return null;
        }
    }

    public Uri insert(Uri uri, ContentValues values) {
        try {
            return resolver.insert(uri, values);
        } catch (Throwable throwable) {
            LogUtils.log(throwable);
            return null;
        }
    }
}
