/*
 * Checks that an incoming push becomes a system notification only once an API key is stored in the
 * user preferences. One service instance gets the same message twice, before and after the key is
 * saved, so the order of the calls matters.
 */
package com.cyvavan.app.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    @Test
    fun pushShowsANotificationOnlyWhenLoggedIn() {
        // A notification-style message whose title is the text later expected as the shown
        // notification's content text.
        val push = RemoteMessage(Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.title", "New report ready") })
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val notifications = shadowOf(App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        service.onMessageReceived(push)
        // No key is stored yet, so nothing may be posted.
        assertTrue(notifications.allNotifications.isEmpty())

        App.instance.userPreferencesComponent.userPreferences().saveString("apiKey", "some-key")
        service.onMessageReceived(push)
        val shown = shadowOf(notifications.allNotifications.single())
        // The posted notification takes the channel name as its title and moves the push title
        // into its body.
        assertEquals(App.instance.getString(R.string.channel_name), shown.contentTitle)
        assertEquals("New report ready", shown.contentText)
    }
}
