/*
 * Turns one push message's type, text and ids into a posted Android notification whose tap opens
 * the matching screen. The public showNotification parses the type string into PushAttributes.Type
 * and picks one of the make… builders to describe the destination Intent. It then hands that
 * Intent to one of two posting methods: a regular one for content pushes and a call-specific one
 * for intercom calls. Each builder writes an action plus extras keyed by PushAttributes constants,
 * so those keys and action strings must stay in step with whatever activity reads them back. Both
 * posting methods wrap the Intent in a PendingIntent and post it under a freshly seeded random id.
 */
package ru.velrefen.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import kotlin.random.Random
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.app.screens.newregistration.start.StartActivity
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.IncomingCallActivity

/**
 * Declared as an interface with method bodies, so any class listing it gets this behaviour without
 * holding state. Every helper is private, which leaves showNotification as the only entry point.
 */
interface NotificationDisplayOperations {
    /**
     * Handles one push. type is matched by exact enum name, and entityId goes into the action and
     * extras of content intents. entityUuid is used only by the two news types. data is read only
     * for intercom calls, where any missing key becomes an empty string.
     */
    fun showNotification(
        context: Context,
        type: String,
        title: String,
        body: String,
        entityId: String,
        entityUuid: String?,
        data: Map<String, String>? = null
    ) {
        // valueOf is case-sensitive and throws on unknown names, and runCatching turns that into
        // UNDEFINED. For example, "TICKET" maps to TICKET, while "ticket" or "PROMO" map to
        // UNDEFINED and land in the else branch.
        when (
            runCatching {
                PushAttributes.Type.valueOf(type)
            }.getOrElse {
                PushAttributes.Type.UNDEFINED
            }
        ) {
            PushAttributes.Type.TICKET ->
                showNotification(context, makeTicketIntent(context, entityId), body, title)
            // No notification is posted when the chat for this same request is already on screen;
            // the comparison is textual, so entityId must be formatted exactly as
            // openedChatRequestId.toString() renders it.
            PushAttributes.Type.TICKET_MESSAGE -> if (MainActivity.isRunning && MainActivity.openedChatRequestId.toString() == entityId) {
                // chat for this request is already open
            } else {
                showNotification(
                    context,
                    makeTicketMessageIntent(context, entityId),
                    body,
                    title
                )
            }
            // News pushes pass entityUuid through to the intent as well as entityId.
            PushAttributes.Type.NEWS ->
                showNotification(context, makeNewsIntent(context, entityId, entityUuid), body, title)
            PushAttributes.Type.NEWS_COMMENT ->
                showNotification(
                    context,
                    makeNewsCommentIntent(context, entityId, entityUuid),
                    body,
                    title
                )
            PushAttributes.Type.BILL ->
                showNotification(context, makeBillIntent(context, entityId), body, title)
            PushAttributes.Type.BILLS ->
                showNotification(context, makeBillsIntent(context), body, title)
            // When the flavour check fails, the push is dropped and nothing is posted. When it
            // passes, DEBT reuses the bill-list intent, so its action and type extra both read
            // BILLS rather than DEBT.
            PushAttributes.Type.DEBT -> if (BuildConfigHelper.isMoe()) {
                // у нас только для мое показываем debt
                showNotification(context, makeBillsIntent(context), body, title)
            }
            PushAttributes.Type.PERSONAL_ACCOUNT_UTILITIES ->
                showNotification(context, makePersonalAccountUtilitiesIntent(context, entityId), body, title)
            PushAttributes.Type.PERSONAL_ACCOUNT_REPAIRS ->
                showNotification(context, makePersonalAccountRepairsIntent(context, entityId), body, title)
            PushAttributes.Type.METERS_CONFIGURATION_ITEM ->
                showNotification(context, makeMetersConfigurationItemIntent(context, entityId), body, title)
            PushAttributes.Type.METER_VALUE_FIRST_DATE ->
                showNotification(context, makeMetersFirstDate(context, entityId), body, title)
            PushAttributes.Type.NEW_DOCUMENT ->
                showNotification(context, makeNewDocumentIntent(context), body, title)
            // Title and body come from string resources, so the push's own title and body are not
            // shown for calls. INTERCOM_ID has the same key string as ENTITY_ID, so the intercom
            // id is read from the payload's entityId entry.
            PushAttributes.Type.INCOMMING_INTERCOM_CALL ->
                showIncomingCallNotification(
                    context = context,
                    intent = makeIncomingCallIntent(
                        context,
                        sipServer = data?.get(PushAttributes.SIP_DATA_SERVER) ?: "",
                        sipLogin = data?.get(PushAttributes.SIP_DATA_LOGIN) ?: "",
                        sipPassword = data?.get(PushAttributes.SIP_DATA_PASSWORD) ?: "",
                        rubetekSipIdentifier = data?.get(PushAttributes.RUBETEK_SIP_IDENTIFIER) ?: "",
                        rubetekCallSessionId = data?.get(PushAttributes.RUBETEK_CALL_SESSION_ID) ?: "",
                        intercomId = data?.get(PushAttributes.INTERCOM_ID) ?: "",
                        intercomName = data?.get(PushAttributes.INTERCOM_NAME) ?: "",
                        intercomProvider = data?.get(PushAttributes.INTERCOM_PROVIDER) ?: "",
                        configurationItemId = data?.get(PushAttributes.CONFIGURATION_ITEM_ID) ?: "",
                    ),
                    body = App.context.getString(R.string.smart_house_notification_incoming_call_body),
                    title = App.context.getString(R.string.smart_house_notification_incoming_call_title)
                )
            else -> {
                // UNDEFINED, and the enum values with no branch of their own
                // (AUTO_PAYMENT_CANCELLED, INTERNAL_NAVIGATION), open StartActivity with no extras
                // or flags. They show the push text without a deep link.
                val intent = Intent(context, StartActivity::class.java)
                showNotification(context, intent, body, title)
            }
        }
    }


    /**
     * Posts a call notification that is removed after 60000 ms (60 seconds) and plays no sound of
     * its own. It posts on a different channel id from the regular path; this method does not
     * create that channel and applies none of the night-mode colouring.
     */
    private fun showIncomingCallNotification(
        context: Context,
        intent: Intent,
        body: String,
        title: String
    ) {
        // Android 12 (S) and later require every PendingIntent to declare mutability, so
        // FLAG_IMMUTABLE is added there. With request code 0 and FLAG_UPDATE_CURRENT, an Intent
        // that matches an earlier one by action and component reuses that PendingIntent with the
        // newest extras. The call action carries no id, so all call notifications share one
        // PendingIntent holding the latest call's data.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val notificationBuilder = NotificationCompat.Builder(
            context,
            "782364"
        )
            .setSmallIcon(R.drawable.ic_call)
            .setContentTitle(title)
            .setColorized(true)
            .setContentText(body)
            .setAutoCancel(true)
            // скрываем стандартный звук пуша
            .setSound(null)
            .setTimeoutAfter(60000L)
        // для устройств до 34 версии андроида, вешаем СВ на обычное нажатие в nc
        // для устройств 34 версии и выше, вешаем СВ на фулскрин интент
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            notificationBuilder.setContentIntent(pendingIntent)
        } else {
            notificationBuilder.setFullScreenIntent(pendingIntent, true)
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Seeding with the current millisecond gives a new id per post, so each call adds a
        // notification instead of replacing one. Two posts seeded in the same millisecond get the
        // same first nextInt, and the later one replaces the earlier.
        val random = Random(System.currentTimeMillis())
        val notId = random.nextInt()
        notificationManager.notify(notId, notificationBuilder.build())
    }

    /**
     * Posts a regular content push with the default notification sound, auto-cancelled when
     * tapped. Only the small icon, and the accent colour for one flavour in night mode, vary by
     * build.
     */
    private fun showNotification(
        context: Context,
        intent: Intent,
        body: String,
        title: String
    ) {
        val channelIdFcm = "ru.velrefen"
        // Same PendingIntent scheme as the call path: with request code 0, intents are told apart
        // by action, which is why most builders append entityId to it. BILLS and NEW_DOCUMENT use
        // a fixed action, so repeated pushes of those types share one PendingIntent.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // Masking uiMode keeps only the night bits, giving UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or
        // UI_MODE_NIGHT_UNDEFINED. The last matches neither branch below and leaves the colour
        // unset.
        val nightModeFlags: Int =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // City-business builds use ic_default_notification; every other build uses
        // ic_default_service.
        val defaultNotification = if (BuildConfigHelper.isCityBusiness()) {
            R.drawable.ic_default_notification
        } else {
            R.drawable.ic_default_service
        }
        val builder: NotificationCompat.Builder?
        builder = NotificationCompat.Builder(context, channelIdFcm)
            .setContentIntent(pendingIntent)
            .setSmallIcon(defaultNotification)
            .setContentTitle(title)
            .setColorized(true)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // Night mode is active, we're using dark theme
                if (BuildConfigHelper.isDomNaEfremova()) {
                    builder.setColor(
                        ContextCompat.getColor(
                            context,
                            R.color.basic_bg_foreground
                        )
                    )
                }
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                // Night mode is not active, we're using the light theme
            }
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // создание канала id/name/importance
        val channel = NotificationChannel(
            channelIdFcm,
            "velrefen Channel",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // The channel is built and registered on every post. Registering an id that already exists
        // updates that channel instead of adding a second one, and the user's own settings for it
        // stay in force.
        notificationManager.createNotificationChannel(channel)
        // Same per-millisecond random id as the call path, so regular pushes also stack rather
        // than replace each other.
        val random = Random(System.currentTimeMillis())
        val notId = random.nextInt()
        notificationManager.notify(notId, builder.build())
    }

    /**
     * Builds the tap target for a new ticket: MainActivity with OPEN_FROM_PUSH_EXTRA, the type
     * name and the id. The action is the type name plus the id, so id 42 gives "TICKET42" and
     * tickets 42 and 43 get separate PendingIntents. SINGLE_TOP with CLEAR_TOP removes activities
     * above an existing MainActivity and delivers this Intent to it instead of starting a second
     * copy.
     */
    private fun makeTicketIntent(context: Context, entityId: String): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = PushAttributes.Type.TICKET.toString() + entityId
        intent.putExtra(PushAttributes.OPEN_FROM_PUSH_EXTRA, true)
        intent.putExtra(PushAttributes.PUSH_TYPE, PushAttributes.Type.TICKET.toString())
        intent.putExtra(PushAttributes.ENTITY_ID, entityId)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    /**
     * Same layout as makeTicketIntent, with TICKET_MESSAGE as both action prefix and type extra.
     * That type extra is what separates a chat-message push from a ticket push for the same id.
     */
    private fun makeTicketMessageIntent(context: Context, entityId: String): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = PushAttributes.Type.TICKET_MESSAGE.toString() + entityId
        intent.putExtra(PushAttributes.OPEN_FROM_PUSH_EXTRA, true)
        intent.putExtra(PushAttributes.PUSH_TYPE, PushAttributes.Type.TICKET_MESSAGE.toString())
        intent.putExtra(PushAttributes.ENTITY_ID, entityId)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    /**
     * ENTITY_UUID is stored as given, so a null uuid becomes a null String extra.
     */
    private fun makeNewsIntent(context: Context, entityId: String, entityUuidStr: String?): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = PushAttributes.Type.NEWS.toString() + entityId
        intent.putExtra(PushAttributes.OPEN_FROM_PUSH_EXTRA, true)
        intent.putExtra(PushAttributes.PUSH_TYPE, PushAttributes.Type.NEWS.toString())
        intent.putExtra(PushAttributes.ENTITY_ID, entityId)
        intent.putExtra(PushAttributes.ENTITY_UUID, entityUuidStr)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    private fun makeNewsCommentIntent(context: Context, entityId: String, entityUuidStr: String?): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = PushAttributes.Type.NEWS_COMMENT.toString() + entityId
        intent.putExtra(PushAttributes.OPEN_FROM_PUSH_EXTRA, true)
        intent.putExtra(
            PushAttributes.PUSH_TYPE,
            PushAttributes.Type.NEWS_COMMENT.toString()
        )
        intent.putExtra(PushAttributes.ENTITY_ID, entityId)
        // Unlike makeNewsIntent, toString() turns a null uuid into the text "null", so comment
        // intents always carry a non-null ENTITY_UUID.
        intent.putExtra(PushAttributes.ENTITY_UUID, entityUuidStr.toString())
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    /**
     * Same per-id pattern as tickets, so each bill id gets its own action, for example "BILL7".
     */
    private fun makeBillIntent(context: Context, entityId: String): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = PushAttributes.Type.BILL.toString() + entityId
        intent.putExtra(PushAttributes.OPEN_FROM_PUSH_EXTRA, true)
        intent.putExtra(PushAttributes.PUSH_TYPE, PushAttributes.Type.BILL.toString())
        intent.putExtra(PushAttributes.ENTITY_ID, entityId)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    /**
     * Opens the bill list, so it takes no id and writes no ENTITY_ID. It also serves DEBT pushes.
     */
    private fun makeBillsIntent(context: Context): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = PushAttributes.Type.BILLS.toString()
        intent.putExtra(PushAttributes.OPEN_FROM_PUSH_EXTRA, true)
        intent.putExtra(PushAttributes.PUSH_TYPE, PushAttributes.Type.BILLS.toString())
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    /**
     * Utilities and repairs builders share one extras layout and differ only in the type string
     * and action prefix.
     */
    private fun makePersonalAccountUtilitiesIntent(context: Context, entityId: String): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = PushAttributes.Type.PERSONAL_ACCOUNT_UTILITIES.toString() + entityId
        intent.putExtra(PushAttributes.OPEN_FROM_PUSH_EXTRA, true)
        intent.putExtra(
            PushAttributes.PUSH_TYPE,
            PushAttributes.Type.PERSONAL_ACCOUNT_UTILITIES.toString()
        )
        intent.putExtra(PushAttributes.ENTITY_ID, entityId)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    private fun makePersonalAccountRepairsIntent(context: Context, entityId: String): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = PushAttributes.Type.PERSONAL_ACCOUNT_REPAIRS.toString() + entityId
        intent.putExtra(PushAttributes.OPEN_FROM_PUSH_EXTRA, true)
        intent.putExtra(
            PushAttributes.PUSH_TYPE,
            PushAttributes.Type.PERSONAL_ACCOUNT_REPAIRS.toString()
        )
        intent.putExtra(PushAttributes.ENTITY_ID, entityId)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    /**
     * Same id-carrying layout, keyed by METERS_CONFIGURATION_ITEM plus the id.
     */
    private fun makeMetersConfigurationItemIntent(context: Context, entityId: String): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = PushAttributes.Type.METERS_CONFIGURATION_ITEM.toString() + entityId
        intent.putExtra(PushAttributes.OPEN_FROM_PUSH_EXTRA, true)
        intent.putExtra(
            PushAttributes.PUSH_TYPE,
            PushAttributes.Type.METERS_CONFIGURATION_ITEM.toString()
        )
        intent.putExtra(PushAttributes.ENTITY_ID, entityId)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    /**
     * Builds the METER_VALUE_FIRST_DATE target with the same extras layout as the other
     * id-carrying builders.
     */
    private fun makeMetersFirstDate(context: Context, entityId: String): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = PushAttributes.Type.METER_VALUE_FIRST_DATE.toString() + entityId
        intent.putExtra(PushAttributes.OPEN_FROM_PUSH_EXTRA, true)
        intent.putExtra(
            PushAttributes.PUSH_TYPE,
            PushAttributes.Type.METER_VALUE_FIRST_DATE.toString()
        )
        intent.putExtra(PushAttributes.ENTITY_ID, entityId)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    /**
     * Takes no id: action and type are both NEW_DOCUMENT, so every new-document notification opens
     * the same destination.
     */
    private fun makeNewDocumentIntent(context: Context): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = PushAttributes.Type.NEW_DOCUMENT.toString()
        intent.putExtra(PushAttributes.OPEN_FROM_PUSH_EXTRA, true)
        intent.putExtra(
            PushAttributes.PUSH_TYPE,
            PushAttributes.Type.NEW_DOCUMENT.toString()
        )
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    /**
     * Targets IncomingCallActivity rather than MainActivity and sets neither OPEN_FROM_PUSH_EXTRA
     * nor PUSH_TYPE. The SIP and intercom values travel as extras under the same keys the push
     * payload used.
     */
    private fun makeIncomingCallIntent(
        context: Context,
        sipServer: String,
        sipLogin: String,
        sipPassword: String,
        rubetekSipIdentifier: String,
        rubetekCallSessionId: String,
        intercomId: String,
        intercomName: String,
        intercomProvider: String,
        configurationItemId: String,
    ): Intent {
        val intent = Intent(context, IncomingCallActivity::class.java)
        intent.action = PushAttributes.Type.INCOMMING_INTERCOM_CALL.toString()
        // addFlags keeps any flags already set. NEW_TASK with CLEAR_TASK clears the existing task,
        // so the call screen starts as the root of a fresh one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(PushAttributes.SIP_DATA_LOGIN, sipLogin)
        intent.putExtra(PushAttributes.SIP_DATA_PASSWORD, sipPassword)
        intent.putExtra(PushAttributes.SIP_DATA_SERVER, sipServer)
        intent.putExtra(PushAttributes.RUBETEK_SIP_IDENTIFIER, rubetekSipIdentifier)
        intent.putExtra(PushAttributes.RUBETEK_CALL_SESSION_ID, rubetekCallSessionId)
        intent.putExtra(PushAttributes.INTERCOM_ID, intercomId)
        intent.putExtra(PushAttributes.INTERCOM_NAME, intercomName)
        intent.putExtra(PushAttributes.INTERCOM_PROVIDER, intercomProvider)
        intent.putExtra(PushAttributes.CONFIGURATION_ITEM_ID, configurationItemId)
        return intent
    }
}
