/*
 * Defines the closed set of one-off events the second-factor settings screen emits, each carrying
 * only the data its destination needs; being sealed, a `when` over these events can be checked for
 * completeness.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import ru.velrefen.data.model.registration.SecondFactorAuthType

sealed interface SecondFactorAuthSettingsSideEffect {

    class NavigateToConfirmSecondFactor(val factor: SecondFactorAuthType) :
        SecondFactorAuthSettingsSideEffect

    class NavigateToEnableTotpFactor(val totpKey: String?) : SecondFactorAuthSettingsSideEffect

    class NavigateToPhoneNumberScreen(val phoneNumber: String) : SecondFactorAuthSettingsSideEffect

    data object NavigateToConfirmPhoneSecondFactor : SecondFactorAuthSettingsSideEffect

    class NavigateToEmailScreen(val email: String) : SecondFactorAuthSettingsSideEffect

    data object BackPressed : SecondFactorAuthSettingsSideEffect
}
