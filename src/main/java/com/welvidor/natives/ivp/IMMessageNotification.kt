/*
 * Posts a chat-message notification for an IMUser and registers the channel it uses. On Android O
 * and later, createNotificationChannel2 must have run before showMessageNotification, because the
 * builder targets the "im_message_id" channel created there. Tapping the notification opens
 * IvpMainActivity with the user as the "im_user" extra, on top of its parent back stack, and the
 * notification clears itself.
 */
package com.welvidor.natives.ivp

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.mainpage.IvpMainActivity

object IMMessageNotification {

    fun showMessageNotification(context: Context, imUser: IMUser) {
        Timber.info("imUser: $imUser")
        val targetId = imUser.imUserId

        val appIntent = Intent(context, IvpMainActivity::class.java)
        appIntent.putExtra("im_user", imUser)

        val stackBuilder = TaskStackBuilder.create(context)
        // addNextIntentWithParentStack also adds any parent activities declared for
        // IvpMainActivity, so Back from the opened screen goes to those parents.
        stackBuilder.addNextIntentWithParentStack(appIntent)
        // The request code is derived from the user id, so each sender keeps its own PendingIntent
        // and its extras are refreshed only by that sender.
        val appPendingIntent = stackBuilder.getPendingIntent(
            imUser.id.hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Priority 0 is the default priority, and only applies below Android O. On O and later the
        // channel's importance governs instead.
        val notificationBuilder = NotificationCompat.Builder(context, "im_message_id")
            .setSmallIcon(R.drawable.ivp_common_app_icon)
            .setContentText("${imUser.nickname}给你发来一条消息")
            .setPriority(0)
            .setContentIntent(appPendingIntent)
            .setContentTitle("消息")
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // The notification id is the user id converted to Int, so a new message from the same
        // sender replaces that sender's earlier notification. If the conversion throws
        // NumberFormatException, nothing is posted and only a log line is written.
        try {
            NotificationManagerCompat.from(context)
                .notify(imUser.id.toInt(), notificationBuilder.build())
        } catch (e: NumberFormatException) {
            Timber.d("Invalid id: ${imUser.id}, target id: $targetId")
        }
    }

    fun createNotificationChannel2(context: Context) {
        // Notification channels exist only from API 26, and earlier versions skip this block.
        // Creating a channel whose id already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("im_message_id", "聊天消息", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "消息提醒"
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
