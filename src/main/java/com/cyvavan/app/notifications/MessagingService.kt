/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications, but only while the
 * session manager reached through the App's netComponent reports a logged-in user.
 * onMessageReceived performs that check and then hands the message to showNotification.
 * showNotification builds a one-shot tap intent that opens SplashActivity, ensures the
 * notification channel exists on Android 8 and later, and posts the notification.
 */
package com.cyvavan.app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.SplashActivity

class MessagingService : FirebaseMessagingService() {

    companion object {
        private const val NOTIFICATION_CHANNEL = "cyvavan_channel"
    }

    private fun showNotification(messageBody: RemoteMessage) {
        val context = applicationContext
        val CHANNEL_NAME = context.getString(R.string.channel_name)
        // Falls back to a fixed text when the message has no notification payload or that payload
        // has no title; this value becomes the body text, while the content title comes from the
        // channel_name string resource.
        val title = messageBody.notification?.title ?: "We have some new stuff to offer you."

        val intent = Intent(context, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Android 12 and later require a PendingIntent to declare its mutability, hence
        // FLAG_MUTABLE only on that branch; FLAG_ONE_SHOT lets each tap intent fire once.
        val resultPendingIntent: PendingIntent?
        resultPendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context,
                    messageBody.hashCode(),
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or
                            PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    messageBody.hashCode(),
                    intent,
                    PendingIntent.FLAG_ONE_SHOT
                )
            }

        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; calling createNotificationChannel again with the same
        // id does not create a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(NOTIFICATION_CHANNEL, "My Notifications", importance)
            channel.description = "Cyvavan Notifications"
            channel.enableLights(true)
            // Waits 0 ms, vibrates for 300 ms, pauses for 200 ms, then vibrates for 300 ms.
            channel.vibrationPattern = longArrayOf(0, 300, 200, 300)
            channel.enableVibration(true) // Enable this to vibrate on a notification
            notificationManager.createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
            .setContentTitle(CHANNEL_NAME)
            .setContentText(title)
            .setAutoCancel(true)
            .setContentIntent(resultPendingIntent)
            .setSound(defaultSound)
            .setColor(ContextCompat.getColor(context, R.color.splashColor))
            .setSmallIcon(R.drawable.logo_round)
            .build()
        // The id is derived from the text, so two messages with the same title replace each other,
        // and every fallback-titled message shares one slot.
        notificationManager.notify(title.hashCode(), notification)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The cast throws a ClassCastException if the application object is not an App.
        val app = application as App
        val isLoggedIn = app.netComponent.sessionManager.isLoggedIn
        if (isLoggedIn) {
            showNotification(remoteMessage)
        }
    }
}
