/*
 * Sealed set of events the notification settings screen passes to onEvent, including every event
 * the handler classes send.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

/**
 * Being sealed, a when over these events can cover all cases without an else branch.
 */
sealed class NotificationsSettingsScreenEvent {
    /**
     * Carries the new value of the advertising flag rather than a request to flip it.
     */
    data class ToggleAdvertisingMailing(val isAdvertisingMailing: Boolean) : NotificationsSettingsScreenEvent()
    data class ToggleRequestStatusMailing(val isRequestStatusMailing: Boolean) : NotificationsSettingsScreenEvent()

    data object UpdateNotificationSettings : NotificationsSettingsScreenEvent()
    data object ShowGoToNotificationSettingsDialog : NotificationsSettingsScreenEvent()
    data object HideGoToNotificationSettingsDialog : NotificationsSettingsScreenEvent()
    data object OpenNotificationSettings : NotificationsSettingsScreenEvent()
    /**
     * Sent by HideErrorDialogHandler, and has no match in NotificationsSettingsEvent.
     */
    data object HideErrorDialog : NotificationsSettingsScreenEvent()

    data object BackPressed : NotificationsSettingsScreenEvent()
}
