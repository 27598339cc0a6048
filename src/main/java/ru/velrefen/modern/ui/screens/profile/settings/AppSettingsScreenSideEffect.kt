/*
 * Lists the effects the app settings screen can emit: going back, recreating the activity, and
 * navigating to notification settings or to second-factor and TOTP flows.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import ru.velrefen.data.model.registration.SecondFactorAuthType

sealed interface AppSettingsScreenSideEffect {

    data object BackPressed : AppSettingsScreenSideEffect

    data object RecreateActivity : AppSettingsScreenSideEffect

    data object NavigateToNotificationsSettings : AppSettingsScreenSideEffect

    /**
     * This is a plain class, not a data class, so two instances with the same factor are not
     * equal.
     */
    class NavigateToConfirmSecondFactor(
        val factor: SecondFactorAuthType
    ) : AppSettingsScreenSideEffect

    data object NavigateToConfirmPhoneSecondFactor : AppSettingsScreenSideEffect

    /**
     * totpKey is nullable, so anything that receives this effect must handle a missing key.
     */
    class NavigateToEnableTotpFactor(
        val totpKey: String?
    ) : AppSettingsScreenSideEffect
}
