/*
 * Prepares a set of file downloads: entries whose file already exists are marked state 1 and
 * counted in finishedCount, and each remaining entry gets its own thread running a
 * FileDownloadTask. When every entry was already present, notifyCompletion sends message 1 to a
 * handler on the main looper, so the result is handled on the UI thread. Entries must be added to
 * downloads before startDownloads is called.
 */
package app.live.animation;

import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FileDownloadTask;

import app.border.LifecycleHelper;
import app.ui.MessageDispatchHandler;

import com.welvidor.natives.ivp.common.bean.FileDownloadInfo;
import com.welvidor.natives.ivp.common.util.Updatable;

import java.util.ArrayList;

public final class FileDownloader {
    public final MessageDispatchHandler handler;
    /**
     * Boxed Integer, replaced by a new value on each increment.
     */
    public Integer finishedCount = 0;
    public final ArrayList downloads = new ArrayList();
    public final Updatable listener;

    public FileDownloader(Updatable updatable) {
        this.listener = updatable;
        this.handler = new MessageDispatchHandler(this, Looper.getMainLooper(), 4);
    }

    public final void startDownloads() {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.downloads;
            if (i >= arrayList.size()) {
                break;
            } else if (LifecycleHelper.fileExists(((FileDownloadInfo) arrayList.get(i)).getPath())) {
                ((FileDownloadInfo) this.downloads.get(i)).setState(1);
                // Not reset at the start, so a second startDownloads call adds to the earlier
                // total.
                this.finishedCount = Integer.valueOf(this.finishedCount.intValue() + 1);
                i++;
            } else {
                // Missing files are left to their own threads; this loop does not count them.
                new Thread(new FileDownloadTask(this, (FileDownloadInfo) this.downloads.get(i))).start();
                i++;
            }
        }
        // Example: with three entries of which two exist, finishedCount ends at 2 and no message
        // is sent from here.
        if (this.finishedCount.intValue() == this.downloads.size()) {
            notifyCompletion();
        }
    }

    public final void notifyCompletion() {
        // A plain Message with what 1; the handler's dispatch decides what 1 does.
        Message obtainMessage = new Message();
        obtainMessage.what = 1;
        MessageDispatchHandler messageDispatchHandler = this.handler;
        // Sends only when a handler exists.
        if (messageDispatchHandler != null) {
            messageDispatchHandler.sendMessage(obtainMessage);
        }
    }
}
