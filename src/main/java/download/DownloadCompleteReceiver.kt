package download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Opens the package installer on an APK that IvpCommonUtils.downloadApk queued, once the download
 * manager reports it complete. Only ids recorded in the "downLoadList" preferences are handled, and
 * each id is removed when handled, so a second receiver for the same download does nothing.
 */
class DownloadCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        val downloads = context.getSharedPreferences("downLoadList", Context.MODE_PRIVATE)
        if (id == -1L || !downloads.contains(id.toString())) return
        downloads.edit().remove(id.toString()).apply()
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Null when the download failed or its file is gone.
        val apk = manager.getUriForDownloadedFile(id) ?: return
        val install = Intent(Intent.ACTION_VIEW)
            .setDataAndType(apk, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(install)
    }
}
