/*
 * Actions the TOTP enablement screen can emit; only OnCheckConfirmCodeClicked carries data, the
 * entered code and a success callback, while the rest are singletons.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

sealed interface EnableTotpFactorScreenEvent {

    data object OnGoToStoreClicked : EnableTotpFactorScreenEvent
    data class OnCheckConfirmCodeClicked(val code: String, val onSuccessCode: () -> Unit) : EnableTotpFactorScreenEvent
    data object OnBackPressed : EnableTotpFactorScreenEvent
    data object OnHideErrorDialog : EnableTotpFactorScreenEvent
    data object OnResetError : EnableTotpFactorScreenEvent
}
