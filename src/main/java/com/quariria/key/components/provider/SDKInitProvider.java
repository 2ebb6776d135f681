/*
 * Exists only for its onCreate hook: when Android creates the provider, it hands the context to
 * CacheInstanceHolder's init, and every data operation below is a no-op that returns 0 or null.
 */
package com.quariria.key.components.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.quariria.key.cache.CacheInstanceHolder;

public class SDKInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // getContext can be null here, in which case init is skipped but true is still returned,
        // so the provider still counts as created.
        if (context != null){
            CacheInstanceHolder.getInstance().init(context);
        }
        return true;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1,String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s,String[] strings) {
        return 0;
    }

}
