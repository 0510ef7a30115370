package foreground

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ForegroundInfo

/**
 * The notification a background job shows while WorkManager runs it in the foreground: a quiet,
 * ongoing one titled with the app's name, on its own low-importance channel.
 */
object ForegroundInfoHelper {
    private const val CHANNEL_ID = "background_work"
    private const val NOTIFICATION_ID = 0x4f47

    fun create(context: Context): ForegroundInfo {
        val appName = context.applicationInfo.loadLabel(context.packageManager)
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(appName)
                .build()
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(appName)
            .setOngoing(true)
            .build()
        return ForegroundInfo(NOTIFICATION_ID, notification)
    }
}
