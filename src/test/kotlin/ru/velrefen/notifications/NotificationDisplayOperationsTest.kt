/*
 * Drives the default showNotification of NotificationDisplayOperations through an anonymous
 * implementer under Robolectric, then inspects what reaches the shadow NotificationManager. Each
 * case posts one notification and reads the Intent wrapped by its PendingIntent to check the
 * target activity, action and extras. A final pass marks the device online, starts MainActivity
 * with that Intent and expects the item's text on screen.
 */
package ru.velrefen.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import android.net.ConnectivityManager
import android.os.Looper
import java.time.Duration
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.velrefen.SignedIn
import ru.velrefen.see
import org.robolectric.Shadows.shadowOf
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.app.screens.newregistration.start.StartActivity
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.IncomingCallActivity
import ru.velrefen.notifications.PushAttributes.Type

/** NotificationDisplayOperations: the screen (and extras) that the shown notification opens, for each push type. */
@RunWith(RobolectricTestRunner::class)
class NotificationDisplayOperationsTest : SignedIn() {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * An empty object is enough because the interface supplies showNotification's body, so the
     * test runs that default implementation.
     */
    private val display = object : NotificationDisplayOperations {}

    /** Shows one push and returns what it posted (the manager is emptied first: ids are time-seeded). */
    private fun show(type: String, data: Map<String, String>? = null): List<Notification> {
        manager.cancelAll()
        display.showNotification(context, type, "Title", "Body", "42", "uuid-1", data)
        return shadowOf(manager).allNotifications
    }

    /**
     * Falls back to fullScreenIntent when there is no contentIntent, so a notification posted with
     * only a full-screen intent can still be checked; savedIntent is the Intent the shadowed
     * PendingIntent was built from.
     */
    private fun Notification.target(): Intent = shadowOf(contentIntent ?: fullScreenIntent).savedIntent

    @Test
    fun eachPushTypeOpensItsScreen() {
        // These types must carry the push's entity id; BILLS and NEW_DOCUMENT, added in the loop,
        // must reach MainActivity without one.
        val withEntity = listOf(Type.TICKET, Type.TICKET_MESSAGE, Type.NEWS, Type.NEWS_COMMENT, Type.BILL,
            Type.PERSONAL_ACCOUNT_UTILITIES, Type.PERSONAL_ACCOUNT_REPAIRS, Type.METERS_CONFIGURATION_ITEM,
            Type.METER_VALUE_FIRST_DATE)
        for (type in withEntity + Type.BILLS + Type.NEW_DOCUMENT) {
            val notification = show(type.name).single()
            val intent = notification.target()
            assertEquals(type.name, MainActivity::class.java.name, intent.component?.className)
            assertEquals(type.name, intent.getStringExtra(PushAttributes.PUSH_TYPE))
            assertTrue(intent.getBooleanExtra(PushAttributes.OPEN_FROM_PUSH_EXTRA, false))
            val entityId = if (type in withEntity) "42" else null
            // The action is the type name with the entity id appended, so TICKET with id 42 gives
            // TICKET42 and BILLS gives BILLS; differing actions make Intent.filterEquals tell the
            // PendingIntents of different items apart.
            assertEquals(type.name + (entityId ?: ""), intent.action)
            assertEquals(entityId, intent.getStringExtra(PushAttributes.ENTITY_ID))
            assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        }
        // The uuid argument of show's call reaches the intent as ENTITY_UUID, checked here for
        // NEWS.
        assertEquals("uuid-1", show(Type.NEWS.name).single().target().getStringExtra(PushAttributes.ENTITY_UUID))

        // DEBT is shown only in the builds that have it (not this one)
        assertTrue(show(Type.DEBT.name).isEmpty())

        // An intercom call opens IncomingCallActivity with the SIP login and intercom name copied
        // from the push data.
        val call = show(Type.INCOMMING_INTERCOM_CALL.name, mapOf(PushAttributes.SIP_DATA_LOGIN to "100",
            PushAttributes.INTERCOM_NAME to "Gate")).single().target()
        assertEquals(IncomingCallActivity::class.java.name, call.component?.className)
        assertEquals("100", call.getStringExtra(PushAttributes.SIP_DATA_LOGIN))
        assertEquals("Gate", call.getStringExtra(PushAttributes.INTERCOM_NAME))
        // A SIP key missing from the data arrives as an empty string, not null.
        assertEquals("", call.getStringExtra(PushAttributes.SIP_DATA_SERVER))

        // unknown, empty, wrongly cased and unrouted types fall back to the start screen
        for (type in listOf("SOMETHING", "", "ticket", Type.AUTO_PAYMENT_CANCELLED.name)) {
            // Each of these still posts exactly one notification, whose target is StartActivity;
            // "ticket" shows that type matching is case-sensitive, and the type is the failure
            // message.
            assertEquals(type, StartActivity::class.java.name, show(type).single().target().component?.className)
        }

        // the content intent, handed to MainActivity as the system does, opens the item's screen through the NavHost
        online()
        // Each row holds the type, entity id, uuid and the text the opened screen must show; the
        // null uuid makes the rows List<String?>, hence the !! below.
        for ((type, id, uuid, text) in listOf(listOf("NEWS", "701", "n-701", "Отключение горячей воды"),
                listOf("TICKET", "501", null, "Течёт кран на кухне"), listOf("TICKET_MESSAGE", "501", null, "Мастер придёт завтра с 10 до 12."))) {
            manager.cancelAll()
            display.showNotification(context, type!!, "Title", "Body", id!!, uuid, null)
            // setup() takes the activity through create, start and resume with the notification's
            // Intent as its launch Intent, as a tap on it would.
            val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(manager).allNotifications.single().target()).setup()
            controller.get().see(text!!)
            controller.destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // Compose's queued work runs before the next start
        }
    }

    /** The device's network, as the chat's NetworkChecker reads it. */
    private fun online() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Capabilities from newInstance start empty; attaching one with NET_CAPABILITY_INTERNET to
        // the active network makes getNetworkCapabilities(activeNetwork) report internet.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }
}
