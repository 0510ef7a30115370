/*
 * Mirrors rows of the downloads content provider into the in-memory `downloads` list and starts a
 * `DownloadThread` for each row that may run. `onCreate` sets up the provider authority and a
 * content observer on `Downloads.contentUri`. Each `onStart` goes through `startDispatcher`, which
 * creates at most one `DownloadDispatchThread`. `insertDownloadFromCursor`,
 * `updateDownloadFromCursor` and `removeDownload` take a position in `downloads`, so callers must
 * keep that list in step with cursor order. Before starting a thread, both the insert and update
 * paths check network rules and readiness, then count provider rows at status 192 against
 * `SdkDownLoader.maxDownloadCount`.
 */
package com.igexin.download;

import android.app.Service;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.CharArrayBuffer;
import android.database.Cursor;
import android.os.IBinder;

import java.io.File;
import java.util.ArrayList;

public class DownloadService extends Service {

    /**
     * Entries are addressed by position, not id, so every insert or remove shifts the positions of
     * later entries by one.
     */
    ArrayList<DownloadInfo> downloads = new ArrayList<DownloadInfo>();

    /**
     * Set to true on every `startDispatcher` call, under the service's own lock.
     */
    boolean dispatchRequested;

    /**
     * Created only while null; nothing in this class sets it back to null, so later requests reuse
     * the same thread object.
     */
    DownloadDispatchThread dispatchThread;

    private DownloadContentObserver downloadObserver;

    static boolean sStarted = false;

    /**
     * Reached only through reflection by `scanDownloadedFile`; this class assigns it nothing but
     * null.
     */
    Object mediaScanner;

    DownloadNotifier notifier;

    boolean mediaScanPending;

    /**
     * Scratch buffers kept across calls by `readStringColumn` so that comparing a column with a
     * stored string does not allocate each time.
     */
    CharArrayBuffer cachedBuffer;

    CharArrayBuffer tempBuffer;

    @Override
	public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        startDispatcher();
    }

    @Override
	public IBinder onBind(Intent i) {
        throw new UnsupportedOperationException("Cannot bind to Download Manager Service");
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // If the optional list factory class can be loaded, its list replaces the initial
        // `ArrayList`; any reflection failure is ignored and the initial list is kept.
        try {
            this.downloads = (ArrayList<DownloadInfo>) Class.forName("com.google.android.collect.Lists")
                    .getMethod("newArrayList", new Class[0])
                    .invoke(null, new Object[0]);
        } catch (Exception ignored) {
            //presume not in google build, do nothing
        }

        this.downloadObserver = new DownloadContentObserver(this);

        // Must run before the observer is registered, because registration uses
        // `Downloads.contentUri`. For package `com.example.app` the authority becomes
        // `downloads.com.example.app`.
        if (Downloads.contentUri == null) DownloadProvider.initAuthority("downloads." + getPackageName());

        // `true` also delivers changes made to per-row URIs built with
        // `ContentUris.withAppendedId`, which is how this class writes status updates.
        getContentResolver().registerContentObserver(Downloads.contentUri, true, this.downloadObserver);

        this.mediaScanner = null;

        this.mediaScanPending = false;

        this.notifier = new DownloadNotifier(this);
    }

    @Override
    public void onDestroy() {
        getContentResolver().unregisterContentObserver(this.downloadObserver);
        super.onDestroy();
    }

    /**
     * Returns -1 for a completed status and 0 for any status other than 193 or for a download with
     * no failures. Otherwise it returns the time left until `restartTime()`, in the same units as
     * `currentTime`. Example: restart at 10500 with currentTime 10000 gives 500; at 11000 it gives
     * 0.
     */
    private long getRetryDelay(int index, long currentTime) {
    	DownloadInfo downloadInfo = (DownloadInfo) this.downloads.get(index);
    	if (Downloads.isStatusCompleted(downloadInfo.mStatus)) {
    		return -1L;
    	} else if (downloadInfo.mStatus != 193) {
    		return 0L;
    	} else if (downloadInfo.mNumFailed == 0) {
    		return 0L;
    	} else {
    		long delay = downloadInfo.restartTime();
    		return delay <= currentTime ? 0L : delay - currentTime;
    	}
    }

    /**
     * Returns the column's value, but keeps the existing `stringValue` instance when the cursor
     * holds the same characters. A null stored value, or a different length, falls back to
     * `getString`. With the same length, the stored chars are copied into `cachedBuffer` and
     * compared from the end. Example: stored "abc" against column "abd" mismatches at index 2, so
     * a new "abd" is returned.
     */
    private String readStringColumn(String stringValue, Cursor cursor, String columnName) {

        int colId = cursor.getColumnIndexOrThrow(columnName);

        if (stringValue == null) return cursor.getString(colId);

        if (this.tempBuffer == null) this.tempBuffer = new CharArrayBuffer(128);

        cursor.copyStringToBuffer(colId, this.tempBuffer);

        int length = this.tempBuffer.sizeCopied;

        if (length == stringValue.length())       {

            if ((this.cachedBuffer == null) || (this.cachedBuffer.sizeCopied < length)) { this.cachedBuffer = new CharArrayBuffer(length); }

            char[] storedWord = this.cachedBuffer.data;
            char[] wordBuffer = this.tempBuffer.data;

            stringValue.getChars(0, length, storedWord, 0);

            int number = length - 1;

            while (number >= 0) {

                if (storedWord[number] != wordBuffer[number]) return new String(wordBuffer, 0, length);

                number--;
            }

            return stringValue;
        }

        return cursor.getString(colId);
    }

    /**
     * Locking on the service makes the flag update and the null check atomic, so two concurrent
     * starts cannot create two dispatcher threads.
     */
    final void startDispatcher() {
        synchronized (this) {
            this.dispatchRequested = true;
            if (this.dispatchThread == null) {
                this.dispatchThread = new DownloadDispatchThread(this);
                this.dispatchThread.start();
            }
        }
    }

    /**
     * Counts provider rows whose status is 192 and reports whether that count is below
     * `maxDownloads`. Example: with a max of 3, two such rows give true and three give false. A
     * null cursor gives false, so nothing new starts.
     */
    private boolean hasDownloadSlot(int maxDownloads) {

        Cursor downloadQuery = getContentResolver().query(Downloads.contentUri, new String[] { "_id" },
                "status == '192'", null, null);

        if (downloadQuery != null) {
            boolean segwittencounts = false;
            int downloadCount = downloadQuery.getCount();
            segwittencounts = (downloadCount) < maxDownloads;
            downloadQuery.close();
            return segwittencounts;
        }

        return false;
    }

    /**
     * Builds a `DownloadInfo` from the cursor's current row, inserts it at `position`, then may
     * start it. The `method` column packs two values: its low 28 bits are the retry-after value
     * and its top 4 bits are the redirect count. Example: 0x30000064 yields retry-after 100 and
     * redirect count 3.
     */
    final void insertDownloadFromCursor(Cursor downloadCursor, int position, boolean canUseMobile, boolean canUseRoaming, long currentTime) {
        int intStatus = downloadCursor.getColumnIndexOrThrow("status");

        int intNumFailed = downloadCursor.getColumnIndexOrThrow("numfailed");

        int intMethod = downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("method"));

        DownloadInfo downloadPackage = null;

        downloadPackage = new DownloadInfo(downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("_id")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("uri")),
                downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("no_integrity")) == 1,
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("hint")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("_data")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("mimetype")),
                downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("destination")),
                downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("visibility")),
                downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("control")),
                downloadCursor.getInt(intStatus), downloadCursor
                        .getInt(intNumFailed), intMethod & 0xFFFFFFF, (intMethod & 0xF0000000) >> 28,
                downloadCursor.getLong(downloadCursor.getColumnIndexOrThrow("lastmod")),
                downloadCursor.getLong(downloadCursor.getColumnIndexOrThrow("createmod")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("extras")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("cookiedata")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("useragent")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("referer")), downloadCursor
                        .getInt(downloadCursor.getColumnIndexOrThrow("total_bytes")), downloadCursor
                        .getInt(downloadCursor.getColumnIndexOrThrow("current_bytes")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("etag")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("data_1")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("data_2")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("data_3")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("data_4")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("data_5")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("data_6")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("data_7")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("data_8")),
                downloadCursor.getString(downloadCursor.getColumnIndexOrThrow("data_9")),
                downloadCursor.getLong(downloadCursor.getColumnIndexOrThrow("data_10")),
                downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("iswebicon")),
                downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("scanned")) == 1);
        // The entry is added before any start check so that list positions match cursor rows even
        // when the download does not start.
        this.downloads.add(position, downloadPackage);

        // The network must be allowed under the mobile and roaming flags. When `mData9` is "wifi",
        // Wi-Fi must also be available; any other value skips that check. Finally the entry must
        // report it is ready to start at `currentTime`.
        if ((downloadPackage.canUseNetwork(canUseMobile, canUseRoaming)) && (("wifi".equals(downloadPackage.mData9)) ? DownloadNetworkUtils.isWifiAvailable(this) : true) && (downloadPackage.isReadyToStart(currentTime))) {
            if (hasDownloadSlot(SdkDownLoader.maxDownloadCount)) {
                if (!downloadPackage.mHasActiveThread) {
                    // The status is written to the provider only when it is not already 192, which
                    // avoids a redundant update for rows that were already at that value.
                    if (downloadPackage.mStatus != 192) { //let's start the download...

                        downloadPackage.mStatus = 192;

                        ContentValues startValues = new ContentValues();

                        startValues.put("status", Integer.valueOf(downloadPackage.mStatus));

                        getContentResolver().update(ContentUris.withAppendedId(Downloads.contentUri, downloadPackage.mId), startValues, null, null);

                    }

                    DownloadThread downloadThread = new DownloadThread(this, downloadPackage);

                    // Marked active before `start()` so that a later update pass cannot start a
                    // second thread for the same entry.
                    downloadPackage.mHasActiveThread = true;

                    downloadThread.start();

                    downloadPackage.mNotice = false;

                }
            } else if (downloadPackage.mStatus != 190) {
                // With no free slot, the status is set to 190 once; entries already at 190 produce
                // no further provider writes.
                downloadPackage.mStatus = 190;
                ContentValues updateValues = new ContentValues();
                updateValues.put("status", Integer.valueOf(downloadPackage.mStatus));
                getContentResolver().update(ContentUris.withAppendedId(Downloads.contentUri, downloadPackage.mId), updateValues, null, null);
            }
        }
    }

    private boolean shouldScanMimeType(String mimetype) {
        return true;
    }

    /**
     * Refreshes the entry at `position` in place from the cursor row. String fields go through
     * `readStringColumn` so unchanged values keep their instances. The data_1..data_10, iswebicon
     * and scanned columns are not reread here, so the Wi-Fi test below uses whatever `mData9` the
     * entry already holds.
     */
    final void updateDownloadFromCursor(Cursor downloadCursor, int position, boolean canUseMobile, boolean canUseRoaming, long currentTime) {
        DownloadInfo downloadPackage = (DownloadInfo) this.downloads.get(position);

        int intStatus = downloadCursor.getColumnIndexOrThrow("status");

        int intNumFailed = downloadCursor.getColumnIndexOrThrow("numfailed");

        downloadPackage.mId = downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("_id"));

        downloadPackage.mUri = readStringColumn(downloadPackage.mUri, downloadCursor, "uri");

        downloadPackage.mNoIntegrity = (downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("no_integrity")) == 1);

        downloadPackage.mHint = readStringColumn(downloadPackage.mHint, downloadCursor, "hint");

        downloadPackage.mFileName = readStringColumn(downloadPackage.mFileName, downloadCursor, "_data");

        downloadPackage.mMimeType = readStringColumn(downloadPackage.mMimeType, downloadCursor, "mimetype");

        downloadPackage.mDestination = downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("destination"));

        downloadPackage.mVisibility = downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("visibility"));

        synchronized (downloadPackage) { //ensure there is only one thread modifying the control to control mechanism...

            downloadPackage.mControl = downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("control"));

        }

        downloadPackage.mStatus = downloadCursor.getInt(intStatus);

        downloadPackage.mNumFailed = downloadCursor.getInt(intNumFailed);

        int intMethod = downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("method"));

        // Same packing as on insert: low 28 bits give the retry-after value, top 4 bits the
        // redirect count.
        downloadPackage.mRetryAfter = (intMethod & 0xFFFFFFF);

        downloadPackage.mRedirectCount = (intMethod & 0xF0000000) >> 28;

        downloadPackage.mLastMod = downloadCursor.getLong(downloadCursor.getColumnIndexOrThrow("lastmod"));

        downloadPackage.mCreateMod = downloadCursor.getLong(downloadCursor.getColumnIndexOrThrow("createmod"));

        downloadPackage.mCookies = readStringColumn(downloadPackage.mCookies, downloadCursor, "cookiedata");

        downloadPackage.mExtras = readStringColumn(downloadPackage.mExtras, downloadCursor, "extras");

        downloadPackage.mUserAgent = readStringColumn(downloadPackage.mUserAgent, downloadCursor, "useragent");

        downloadPackage.mReferer = readStringColumn(downloadPackage.mReferer, downloadCursor, "referer");

        downloadPackage.mTotalBytes = downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("total_bytes"));

        downloadPackage.mCurrentBytes = downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow("current_bytes"));

        downloadPackage.mETag = readStringColumn(downloadPackage.mETag, downloadCursor, "etag");

        // Same gate as insert, except readiness comes from `isReadyToRestart`, and the status is
        // written as 192 every time a thread is started.
        if ((downloadPackage.canUseNetwork(canUseMobile, canUseRoaming)) && (("wifi".equals(downloadPackage.mData9)) ? DownloadNetworkUtils.isWifiAvailable(this) : true) && downloadPackage.isReadyToRestart(currentTime)) {
            if (hasDownloadSlot(SdkDownLoader.maxDownloadCount)) {
                if (!downloadPackage.mHasActiveThread) { //let's resume the download...

                    downloadPackage.mStatus = 192;

                    ContentValues restartValues = new ContentValues();

                    restartValues.put("status", Integer.valueOf(downloadPackage.mStatus));

                    getContentResolver().update(ContentUris.withAppendedId(Downloads.contentUri, downloadPackage.mId), restartValues, null, null);

                    DownloadThread downloadThread = new DownloadThread(this, downloadPackage);

                    downloadPackage.mHasActiveThread = true;

                    downloadThread.start();

                    downloadPackage.mNotice = false;
                }
            } else if (downloadPackage.mStatus != 190) {
                downloadPackage.mStatus = 190;
                ContentValues updateValues = new ContentValues();
                updateValues.put("status", Integer.valueOf(downloadPackage.mStatus));
                getContentResolver().update(ContentUris.withAppendedId(Downloads.contentUri, downloadPackage.mId), updateValues, null, null);
            }
        }
    }

    /**
     * An entry at status 192 only has its in-memory status changed to 490 and its file is left
     * alone. Otherwise, the file is deleted when the destination is non-zero and a file name is
     * known. The entry is then dropped, which shifts later positions down by one.
     */
    final void removeDownload(int position) {
        DownloadInfo downloadPackage = (DownloadInfo) this.downloads.get(position);

        if (downloadPackage.mStatus == 192) downloadPackage.mStatus = 490;  //stop downloading this...
        else if ((downloadPackage.mDestination != 0) && (downloadPackage.mFileName != null)) (new File(downloadPackage.mFileName)).delete();

        this.downloads.remove(position);
    }

    /**
     * Calls `scanFile(path, mimeType)` reflectively under the service lock. On success it marks
     * the entry scanned and, when a cursor is given, writes scanned=1 to that cursor's `_id` row.
     * A null scanner or any exception gives false.
     */
    private boolean scanDownloadedFile(Cursor downloadCursor, int downloadCursorId) {
        DownloadInfo downloadPackage = (DownloadInfo) this.downloads.get(downloadCursorId);
        synchronized (this) {
            if (this.mediaScanner != null) {
                try {
                    this.mediaScanner.getClass().getMethod("scanFile", new Class[] { String.class, String.class })
                            .invoke(this.mediaScanner, new Object[] { downloadPackage.mFileName, downloadPackage.mMimeType });
                    downloadPackage.mMediaScanned = true;

                    if (downloadCursor != null) {
                        ContentValues mediaValues = new ContentValues();
                        mediaValues.put("scanned", Integer.valueOf(1));
                        getContentResolver().update(ContentUris.withAppendedId(Downloads.contentUri,
                                downloadCursor.getLong(downloadCursor.getColumnIndexOrThrow("_id"))), mediaValues, null, null);
                    }
                    return true;
                } catch (Exception ignored) {/* presumably no media scanner */ }
            }
            return false;
        }
    }

    final boolean needsMediaScan(int downloadCursorId) {
        DownloadInfo downloadPackage = (DownloadInfo) this.downloads.get(downloadCursorId);
        // All four conditions must hold: not yet scanned, destination 0, a success status, and a
        // false result from `shouldScanMimeType`.
        return ((!downloadPackage.mMediaScanned) && (downloadPackage.mDestination == 0) && (Downloads.isStatusSuccess(downloadPackage.mStatus)) && (!shouldScanMimeType(downloadPackage.mMimeType)));
    }

    final boolean hasMediaScanner() {
        return this.mediaScanner != null;
    }

    final boolean needsCompletionNotification(int _downloadIndex) {
        DownloadInfo downloadPackage = (DownloadInfo) this.downloads.get(_downloadIndex);
        // Delegates entirely to the entry's own completion-notification rule.
        return downloadPackage.hasCompletionNotification();
    }

}
