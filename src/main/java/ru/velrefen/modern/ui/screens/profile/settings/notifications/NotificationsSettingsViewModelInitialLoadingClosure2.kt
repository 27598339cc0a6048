/*
 * Fills the screen from a UserInfo held from construction: when run, it reduces the state so
 * copy's first parameter becomes a Success with the email flag, advertising consent and whether
 * notifications are enabled.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.App
import ru.velrefen.domain.models_old.user.AdvertisingMailing
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.modern.ui.screens.profile.settings.components.NotificationsScreenState

internal class NotificationsSettingsViewModelInitialLoadingClosure2(
    private val userInfo: UserInfo,
) : suspend (SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NotificationsSettingsState, NotificationsSettingsSideEffect>) {
        syntax.reduce {
            // With a null user, needSendEmail is null, and consent is false because null never
            // equals ACCEPT.
            state.copy(
                NotificationsScreenState.Success(
                    userInfo.user?.needSendEmail,
                    userInfo.user?.advertisingMailing == AdvertisingMailing.ACCEPT,
                    App.isNotificationEnabled()
                )
            )
        }
    }
}
