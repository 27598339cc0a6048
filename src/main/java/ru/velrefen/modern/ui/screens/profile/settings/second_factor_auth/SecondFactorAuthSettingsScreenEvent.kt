/*
 * Events the second-factor settings screen sends to its view model. Objects carry no data, and
 * classes carry the address, number, factor or key that the action concerns. OnBindFactor is the
 * only event that carries a callback, so the bind result goes straight back to the caller instead
 * of through screen state. Both OnDeleteFactor and OnRemoveFactor name a factor, but only
 * OnRemoveFactor's factor may be null.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import ru.velrefen.data.model.registration.SecondFactorAuthType

/**
 * What the sign-in methods screen reports to its view model.
 */
sealed class SecondFactorAuthSettingsScreenEvent {

    object OnBackPressed : SecondFactorAuthSettingsScreenEvent()

    /**
     * Carries the current e-mail so the edit flow can start from it. OnEditPhoneNumberClick does
     * the same for the number.
     */
    class OnEditEmailClick(val email: String) : SecondFactorAuthSettingsScreenEvent()

    class OnEditPhoneNumberClick(val phoneNumber: String) : SecondFactorAuthSettingsScreenEvent()

    class OnEnableEmailFactorClick(val factor: SecondFactorAuthType) : SecondFactorAuthSettingsScreenEvent()

    object OnEnablePhoneFactorClick : SecondFactorAuthSettingsScreenEvent()

    /**
     * totpKey is nullable, so a handler must cope with this click arriving without a key.
     */
    class OnEnableTotpFactorClick(val totpKey: String?) : SecondFactorAuthSettingsScreenEvent()

    object OnHideDeleteFactorDialog : SecondFactorAuthSettingsScreenEvent()

    object OnHideEditPersonalDataDialog : SecondFactorAuthSettingsScreenEvent()

    object OnHideResendEmailDialog : SecondFactorAuthSettingsScreenEvent()

    class OnDeleteFactor(val factor: SecondFactorAuthType) : SecondFactorAuthSettingsScreenEvent()

    class OnEditPersonalData(val factor: SecondFactorAuthType) : SecondFactorAuthSettingsScreenEvent()

    object OnCancelEmailChanging : SecondFactorAuthSettingsScreenEvent()

    object OnResendEmailClicked : SecondFactorAuthSettingsScreenEvent()

    object OnHideErrorDialog : SecondFactorAuthSettingsScreenEvent()

    /**
     * Binds the factor; onSuccessCode gets the TOTP secret (if any) and whether the factor is
     * already confirmed.
     */
    class OnBindFactor(
        val factor: SecondFactorAuthType,
        val onSuccessCode: (String?, Boolean?) -> Unit
    ) : SecondFactorAuthSettingsScreenEvent()

    object OnGetSecondFactors : SecondFactorAuthSettingsScreenEvent()

    class OnRemoveFactor(val factor: SecondFactorAuthType?) : SecondFactorAuthSettingsScreenEvent()
}
