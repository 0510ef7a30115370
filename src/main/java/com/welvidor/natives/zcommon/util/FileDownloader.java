package com.welvidor.natives.zcommon.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches a file (a recording) to a local path off the main thread and tells the listener there. */
public final class FileDownloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private FileDownloader() {
    }

    /** Told on the main thread once the file is in place; a failed fetch leaves no file and tells nothing. */
    public abstract static class DownloadListener {
        public abstract void onComplete();
    }

    /**
     * Fetches url into path (its folder made when missing). Without overwrite, a file already at
     * path is taken as it is.
     */
    public static void download(Context context, final String url, final String path, boolean overwrite,
            final DownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final File file = new File(path);
        if (!overwrite && file.exists()) {
            main.post(listener::onComplete);
            return;
        }
        new Thread(() -> {
            File part = new File(path + ".part");
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    Logger.warn("FileDownloader", "download failed: " + response.code() + " " + url);
                    return;
                }
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                if (part.renameTo(file)) {
                    main.post(listener::onComplete);
                }
            } catch (IOException | IllegalArgumentException e) {
                part.delete();
                Logger.warn("FileDownloader", "download failed: " + e);
            }
        }, "zcommon-download").start();
    }
}
