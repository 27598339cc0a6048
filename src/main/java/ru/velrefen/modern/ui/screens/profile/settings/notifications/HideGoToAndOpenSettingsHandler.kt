/*
 * Turns the event callback into a no-argument function that sends two events in a fixed order.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

internal class HideGoToAndOpenSettingsHandler(
    private val onEvent: (NotificationsSettingsScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The go-to dialog is hidden first, then opening notification settings is requested.
        onEvent(NotificationsSettingsScreenEvent.HideGoToNotificationSettingsDialog)
        onEvent(NotificationsSettingsScreenEvent.OpenNotificationSettings)
    }
}
