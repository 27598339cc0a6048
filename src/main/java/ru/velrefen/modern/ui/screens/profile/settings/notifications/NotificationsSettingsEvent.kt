/*
 * Names the notification settings actions: two toggles carrying the new flag value, plus object
 * events for saving, the go-to dialog, opening settings and going back.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

/**
 * Not sealed, so a when over it needs an else branch.
 */
interface NotificationsSettingsEvent {
    data class ToggleAdvertisingMailing(val isAdvertisingMailing: Boolean) : NotificationsSettingsEvent
    data class ToggleRequestStatusMailing(val isRequestStatusMailing: Boolean) : NotificationsSettingsEvent

    data object UpdateNotificationSettings : NotificationsSettingsEvent
    data object ShowGoToNotificationSettingsDialog : NotificationsSettingsEvent
    data object HideGoToNotificationSettingsDialog : NotificationsSettingsEvent
    data object OpenNotificationSettings : NotificationsSettingsEvent

    data object BackPressed : NotificationsSettingsEvent
}
