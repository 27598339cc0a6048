/*
 * Sealed set of one-time effects: opening notification settings and navigating back.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

sealed class NotificationsSettingsSideEffect {
    data object OpenNotificationSettings : NotificationsSettingsSideEffect()

    data object NavigateBack : NotificationsSettingsSideEffect()
}
