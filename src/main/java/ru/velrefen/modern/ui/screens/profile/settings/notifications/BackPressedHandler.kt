/*
 * Wraps the screen's event callback as a no-argument function that reports a back press.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

internal class BackPressedHandler(
    private val onEvent: (NotificationsSettingsScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(NotificationsSettingsScreenEvent.BackPressed)
    }
}
