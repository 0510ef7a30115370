package app.auth;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public final class ContentProviderChecker implements OperatorChecker {
    public final String authority;
    public final String key;
    /**
     * Set after the first lookup made with a non-null context, whether it succeeded or failed, so
     * PackageManager is consulted at most once per instance.
     */
    public boolean checked = false;
    public static String cachedValue;
    public static boolean available;

    public ContentProviderChecker(String authority, String key) {
        this.authority = authority;
        this.key = key;
    }

    @Override
    public final boolean isSimReady(Context context) {
        if (checked) {
            return available;
        }
        if (context == null) {
            return false;
        }
        // Any exception, or a missing PackageManager, counts as unavailable instead of reaching
        // the caller.
        try {
            PackageManager pm = context.getPackageManager();
            available = pm != null && pm.resolveContentProvider(authority, 0) != null;
        } catch (Throwable e) {
            available = false;
        }
        checked = true;
        return available;
    }

    @Override
    public final boolean isNetworkReady(Context context) {
        return true;
    }

    @Override
    public final String getOperatorType(Context context) {
        // A null or empty cache triggers a fresh query; a failed query resets the cache to null,
        // so the next call tries again.
        if (TextUtils.isEmpty(cachedValue)) {
            try {
                Uri uri = Uri.parse("content://" + authority + "/" + key);
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                        cursor.moveToFirst();
                        cachedValue = cursor.getString(cursor.getColumnIndex("value"));
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Throwable e) {
                cachedValue = null;
            }
        }
        return cachedValue;
    }
}
