/*
 * Turns incoming Firebase Cloud Messaging notification messages into a local notification that
 * opens MainActivity, and stores refreshed FCM tokens through the injected preference use case.
 * For a message with a notification payload, onMessageReceived first sends an icon-badge broadcast
 * when the data map has a badge entry. It then sends a RECEIVE_PUSH broadcast, and builds and
 * posts the notification only when the stored access token is non-empty. Messages without a
 * notification payload are ignored.
 */
package fenrinor.glow.fcm

import app.util.DebugLog

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat

import fenrinor.glow.MainApplication
import fenrinor.glow.R
import fenrinor.glow.domain.usecase.preference.GetPrefAccessTokenUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefFCMTokenUseCase
import fenrinor.glow.ui.main.MainActivity

import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

class MyFirebaseMessagingService : BaseMessagingService() {

    @Inject
    lateinit var setFCMTokenUseCase: SetPrefFCMTokenUseCase

    @Inject
    lateinit var getPrefAccessTokenUseCase: GetPrefAccessTokenUseCase

    override fun onMessageReceived(message: RemoteMessage) {

        message.notification?.let { notification ->

            val title = "${notification.title}" // title
            val body = "${notification.body}" // body

            // icon badge update -----------------------------------------------------------------
            val custom = message.data

            DebugLog.logError("TEST !! $custom")

            // A missing url entry becomes an empty string, which MainActivity later reads back
            // from the url extra as its pendingUrl.
            val url = custom["url"] ?: ""

            // The broadcast is for launchers that listen to this action. The count is parsed from
            // the data string, so a badge of "3" sends 3 along with this package and the
            // MainActivity class name.
            custom["badge"]?.let { count ->
                val badgeIntent =
                    Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
                        putExtra("badge_count", count.toInt())
                        putExtra(
                            "badge_count_package_name",
                            packageName
                        )
                        putExtra(
                            "badge_count_class_name",
                            MainActivity::class.java.name
                        )
                    }
                sendBroadcast(badgeIntent)
            }

            // Sent for every notification message, whatever the access token state.
            sendBroadcast(Intent("RECEIVE_PUSH"))

            // With an empty stored access token nothing is posted, and only the broadcasts above
            // go out.
            if (getPrefAccessTokenUseCase.invoke().isNotEmpty()) {
                // SINGLE_TOP makes a tap reach an already-top MainActivity through its onNewIntent
                // instead of creating a new instance.
                val intent = Intent(
                    this,
                    MainActivity::class.java
                ).putExtra("url", url).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE

                // Request code 0 is reused for every message, so with FLAG_UPDATE_CURRENT the
                // existing PendingIntent is updated and carries the latest url extra.
                val pendingIntent = PendingIntent.getActivity(this, 0, intent, flag)

                val channelId = getString(R.string.default_notification_channel_id)
                val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
                    setSmallIcon(R.drawable.ic_app_alert)
                    setContentTitle(title)
                    setContentText(body)
                    setAutoCancel(true)
                    setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    // The pattern waits 1 ms, then vibrates for 1000 ms.
                    val vibrate = LongArray(2)
                    vibrate[0] = 1
                    vibrate[1] = 1000
                    setVibrate(vibrate)
                    setContentIntent(pendingIntent)
                }

                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Channels exist only from Android O, and creating a channel id that already
                // exists has no effect, so repeating this on every message is allowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel =
                        NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
                    notificationManager.createNotificationChannel(notificationChannel)
                }
                // The fixed id 0 means each new notification replaces the previous one.
                notificationManager.notify(0, notificationBuilder.build())
            }
        }
    }

    override fun onNewToken(token: String) {
        setFCMTokenUseCase.invoke(token)

        MainApplication.getInstance()
    }
}
