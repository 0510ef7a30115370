package com.welvidor.natives.ivp.common.util;

import download.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a URL into a file on a background thread; the callback is called on that thread. */
public final class FileDownloader {
    private FileDownloader() {
    }

    public static void download(String url, String path, DownloadCallback<File> callback) {
        new Thread(() -> {
            File file = new File(path);
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    callback.onFailure("HTTP " + connection.getResponseCode());
                    return;
                }
                File dir = file.getParentFile();
                if (dir != null) {
                    dir.mkdirs();
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } catch (Exception e) {
                file.delete();
                callback.onFailure(String.valueOf(e.getMessage()));
                return;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            callback.onFinish(file);
        }, "FileDownloader").start();
    }
}
