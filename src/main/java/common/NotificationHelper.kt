/*
 * Builds the app's single notification. buildNotification creates the channel before building,
 * because on Android 8 and later a notification is only shown on an existing channel; the same
 * CHANNEL id ties the two steps together.
 */
package common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import soo.project.Symbols.MainActivity
import soo.project.Symbols.R

/** Builds the app's notification, whose tap opens MainActivity. */
class NotificationHelper(private val context: Context) {
    companion object {
        const val CHANNEL = "symbols"
    }

    /**
     * Looked up once, when the helper is made.
     */
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun buildNotification(): android.app.Notification {
        // Channels exist from API 26 on; creating one again with the same id keeps the existing
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Request code 0 gives the same PendingIntent on every call; FLAG_IMMUTABLE is required
        // when targeting Android 12 or later.
        val intent = PendingIntent.getActivity(
            context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentIntent(intent)
            .build()
    }
}
