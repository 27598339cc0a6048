/*
 * Turns the event callback into a no-argument function that only hides the go-to-settings dialog.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

internal class HideGoToDialogHandler(
    private val onEvent: (NotificationsSettingsScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(NotificationsSettingsScreenEvent.HideGoToNotificationSettingsDialog)
    }
}
