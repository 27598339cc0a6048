/*
 * Wraps the event callback as a no-argument function that asks to dismiss the error dialog.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

internal class HideErrorDialogHandler(
    private val onEvent: (NotificationsSettingsScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(NotificationsSettingsScreenEvent.HideErrorDialog)
    }
}
