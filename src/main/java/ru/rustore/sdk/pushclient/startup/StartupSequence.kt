/*
 * Runs the SDK start sequence. It sends a start event, registers the client with the config's
 * test-mode flag and starts the push service. Through the SDK launcher, it then reports whether
 * notifications are enabled and runs the startup tasks. Last, it binds the ads provider to the
 * client.
 */
package ru.rustore.sdk.pushclient.startup

import androidx.core.app.NotificationManagerCompat
import ru.rustore.sdk.pushclient.analytics.NotificationsEnabledEvent
import ru.rustore.sdk.pushclient.analytics.SdkStartEvent
import ru.rustore.sdk.pushclient.common.CommonModule

internal suspend fun startupSequence(
    client: PushClient
) {
    val analyticsSender = client.analyticsSender.value
    val sdkStartEvent = SdkStartEvent()
    analyticsSender.send(sdkStartEvent)

    val clientRegistrar = client.clientRegistrar.value
    // Throws IllegalStateException with this message when CommonModule holds no config.
    val config = checkNotNull(CommonModule.config) {
        "CommonModule.init() must be called before accessing its members"
    }
    val testModeEnabled = config.testModeEnabled
    clientRegistrar.register(testModeEnabled)

    val pushServiceStarter = client.pushServiceStarter.value
    pushServiceStarter.start()

    val sdkLauncher = client.sdkLauncher.value
    val application = client.application
    sdkLauncher.run(application) {
        // Reads this app's notification setting from the system each time the block runs.
        val areNotificationsEnabled = NotificationManagerCompat.from(client.application).areNotificationsEnabled()
        val notificationsEnabledEvent = NotificationsEnabledEvent(areNotificationsEnabled)
        client.analyticsSender.value.send(notificationsEnabledEvent)

        client.startupTasks().execute()
    }

    val pushAdsProvider = client.pushAdsProvider.value
    pushAdsProvider.bind(client)
}
