/*
 * Downloads files over HTTP on background threads and tells the listener on the main thread when
 * they are ready. downloadFile handles one file and notifies after that one attempt. downloadAll
 * walks downloadList and notifies once finishedCount reaches the list size. Each worker streams
 * the response into a "_temp" file and renames it onto the target path. It then posts a message
 * with what equal to 1 to the main-looper handler, which calls onResourceLoaded. The notification
 * is posted whether the download succeeded or threw an IOException.
 */
package com.welvidor.natives.ivp.chatroom.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.welvidor.ivp.core.util.Timber;
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo;
import com.welvidor.natives.ivp.common.util.OnResLoadListener;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DownloadGiftUtil {

    public final OnResLoadListener listener;
    public Handler handler;
    /**
     * Counts batch entries that were already on disk or whose worker has finished, successfully or
     * not; it is read and changed only under this instance's lock.
     */
    public Integer finishedCount = 0;
    /**
     * Entries processed by downloadAll; an entry's state is set to 1 once its file is present or
     * downloaded.
     */
    public ArrayList<FileDownloadInfo> downloadList = new ArrayList<>();

    public DownloadGiftUtil(OnResLoadListener listener) {
        this.listener = listener;
        // The handler is created here so that worker threads can call sendUpdateMessage at any
        // time.
        initHandler();
    }

    /**
     * names is the local file path and paths is the URL. An existing file notifies at once; an
     * empty path or URL only logs and notifies nothing.
     */
    public void downloadFile(String names, String paths) {
        // 下载之前检查文件是否存在
        if (fileExists(names)) {
            Timber.info("file already exist");
            // 如果文件已经存在，通知UI在主线程中更新
            sendUpdateMessage();
            return;
        }

        if (names.isEmpty() || paths.isEmpty()) {
            Timber.error("invalid filePath or url");
            return;
        }
        // 创建Runnable执行下载
        DownGiftRunnable downGiftRunnable = new DownGiftRunnable(names, paths);
        // Each call starts its own thread.
        Thread thread = new Thread(downGiftRunnable);
        thread.start();
    }

    public final boolean fileExists(String fileName) {
        File file = new File(fileName);
        return file.exists();
    }

    public class DownGiftRunnable implements Runnable {
        public final String filePath;
        public final String url;
        public FileDownloadInfo fileInfo;
        /**
         * Set to 1 by the batch constructor; it decides whether the worker counts toward
         * finishedCount or notifies directly.
         */
        public final int fromInfo;//是否是list中的文件

        public DownGiftRunnable(String filePath, String url) {
            this.filePath = filePath;
            this.url = url;
            this.fromInfo = 0;
        }

        public DownGiftRunnable(FileDownloadInfo file) {
            this.fileInfo = file;
            this.filePath = file.getPath();
            this.url = file.getUrl();
            this.fromInfo = 1;
        }

        @Override
        public void run() {
            HttpURLConnection fileConn = null;
            InputStream is = null;
            FileOutputStream out = null;
            try {
                URL fileUrl = new URL(url);
                Timber.info("download file: " + filePath + ", " + url);

                fileConn = (HttpURLConnection) fileUrl.openConnection();
                // 设置头部信息，包括 User-Agent
                fileConn.setRequestProperty("User-Agent", System.getProperty("http.agent"));

                fileConn.setDoInput(true);
                fileConn.setUseCaches(false);//不使用缓存，不读取缓存
                fileConn.setDefaultUseCaches(false);//不设置默认缓存

                fileConn.connect();

                is = fileConn.getInputStream();

                // The data goes to the temp file and is renamed afterwards, so the target path
                // holds only a fully written stream; any old target is deleted first.
                File tempFile = new File(filePath + "_temp");
                File sourceFile = new File(filePath);

                if (tempFile.exists()) {
                    tempFile.delete();
                }
                if (sourceFile.exists()) {
                    sourceFile.delete();
                }
                tempFile.createNewFile();
                out = new FileOutputStream(tempFile);
                byte[] buf = new byte[1024];
                int ch;
                while ((ch = is.read(buf)) != -1) {
                    //写入请求到的数据
                    out.write(buf, 0, ch);
                    out.flush();//每读取到一次就写出一次
                }

                // The stream is closed before the rename so all bytes are written to the temp
                // file.
                out.close();
                tempFile.renameTo(sourceFile);
                if (fromInfo == 1) {
                    // This runs only when no exception was thrown, so failed entries keep their
                    // previous state.
                    fileInfo.setState(1);
                }
            } catch (IOException e) {
                Timber.error("download file error: " + e);

            } finally {
                closeQuietly(out);
                closeQuietly(is);
                if (fileConn != null) {
                    fileConn.disconnect();
                }
                // Batch workers count even after a failure, so the total can still reach the list
                // size. For example, with 3 entries and 1 already present, the count is 1 and the
                // two workers bring it to 3, which sends one notification.
                if (fromInfo == 1) {
                    // This uses the same lock as the synchronized downloadAll, so a fast worker
                    // waits until downloadAll has finished its loop and its own size check; only
                    // one of them sees the final count.
                    synchronized (DownloadGiftUtil.this) {
                        finishedCount++;
                        if (finishedCount == downloadList.size()) {//全部下载结束后通知
                            sendUpdateMessage();
                        }
                    }
                } else {
                    sendUpdateMessage();
                }
            }
        }
    }

    /**
     * An IOException on close is logged rather than thrown, so the rest of the cleanup in the
     * finally block still runs.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            Timber.error("close error: " + e);
        }
    }

    public final void initHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Only messages with what equal to 1 reach the listener; other values are ignored.
                if (msg.what == 1) {
                    listener.onResourceLoaded();
                }
            }
        };
    }

    /**
     * 资源全部下载完毕后去执行listener的onResourceLoaded方法
     */
    public synchronized void downloadAll() {
        for (int i = 0; i < downloadList.size(); i++) {
            // 下载之前检查文件是否存在
            if (fileExists(downloadList.get(i).getPath())) {
                downloadList.get(i).setState(1);
                finishedCount++;
            } else {
                DownGiftRunnable downGiftRunnable = new DownGiftRunnable(downloadList.get(i));
                Thread thread = new Thread(downGiftRunnable);
                thread.start();
            }
        }

        // 如果文件都已经存在，通知UI在主线程中更新
        if (finishedCount == downloadList.size()) {
            sendUpdateMessage();
        }
    }

    public final void sendUpdateMessage() {
        Message message = new Message();
        message.what = 1;
        // If the handler is missing, the notification is silently dropped.
        if (handler != null) {
            handler.sendMessage(message);
        }
    }
}
