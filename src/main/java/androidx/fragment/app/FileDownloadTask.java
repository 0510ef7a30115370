package androidx.fragment.app;

import app.live.animation.FileDownloader;

import com.welvidor.natives.ivp.common.bean.FileDownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download of a FileDownloader: fetches the info's URL into its path on the thread that runs it,
 * marks the info state 1 and counts it; the last file counted signals completion.
 */
public final class FileDownloadTask implements Runnable {
    private final FileDownloader owner;
    private final FileDownloadInfo info;

    public FileDownloadTask(FileDownloader owner, FileDownloadInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        File target = new File(info.getPath());
        File partial = new File(target.getPath() + ".tmp");
        try {
            if (target.getParentFile() != null) target.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            } finally {
                connection.disconnect();
            }
            if (!partial.renameTo(target)) return;
        } catch (Exception e) {
            partial.delete();
            return;
        }
        info.setState(1);
        synchronized (owner) {
            owner.finishedCount = owner.finishedCount + 1;
            if (owner.finishedCount == owner.downloads.size()) owner.notifyCompletion();
        }
    }
}
