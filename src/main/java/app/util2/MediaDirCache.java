/*
 * Keeps a process-wide map from media kind to a directory path: 1 for pictures, 2 for movies and 3
 * for music. initMediaDirs fills only keys that are still missing. It prefers the app's external
 * files directory of that type and falls back to the internal cache directory. It does nothing
 * unless AppCommonUtils.isActivityGone returns true for the context.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;

import app.media2.AppCommonUtils;

import java.io.File;
import java.util.HashMap;

public abstract class MediaDirCache {
    public static final HashMap mediaDirs = new HashMap();

    public static void initMediaDirs(Context context) {
        if (AppCommonUtils.isActivityGone(context)) {
            // This method never replaces a key already present, so the path chosen by the first
            // call that filled it stays.
            if (mediaDirs.get(1) == null) {
                File extFileDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // A null or non-existent external directory stores the cache directory path
                // instead.
                if (extFileDir == null || !extFileDir.exists()) {
                    mediaDirs.put(1, context.getCacheDir().getPath());
                } else {
                    mediaDirs.put(1, extFileDir.getPath());
                }
            }
            if (mediaDirs.get(2) == null) {
                File extFileDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                if (extFileDir == null || !extFileDir.exists()) {
                    mediaDirs.put(2, context.getCacheDir().getPath());
                } else {
                    mediaDirs.put(2, extFileDir.getPath());
                }
            }
            if (mediaDirs.get(3) == null) {
                File extFileDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                if (extFileDir == null || !extFileDir.exists()) {
                    mediaDirs.put(3, context.getCacheDir().getPath());
                } else {
                    mediaDirs.put(3, extFileDir.getPath());
                }
            }
        }
    }
}
