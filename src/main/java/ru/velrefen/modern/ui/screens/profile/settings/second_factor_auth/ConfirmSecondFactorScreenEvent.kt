/*
 * Lists every action the second-factor confirmation screen can send to its handler, as a sealed
 * interface so that an exhaustive when must cover each case.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

sealed interface ConfirmSecondFactorScreenEvent {

    data object OnSendConfirmationCodeClicked : ConfirmSecondFactorScreenEvent

    data object OnTimerStopped : ConfirmSecondFactorScreenEvent

    /**
     * Carries the entered code and a callback to run on success; as a data class, equality also
     * compares the lambda by reference, so equal codes with different callbacks differ.
     */
    data class OnCheckConfirmCode(
        val code: String,
        val onSuccessCode: () -> Unit
    ) : ConfirmSecondFactorScreenEvent

    data object OnCantReceiveCodeDialog : ConfirmSecondFactorScreenEvent

    data object OnHideCantReceiveCodeDialog : ConfirmSecondFactorScreenEvent

    data object OnHideErrorDialog : ConfirmSecondFactorScreenEvent

    data object OnHideCheckEmailAlert : ConfirmSecondFactorScreenEvent

    data object OnResetError : ConfirmSecondFactorScreenEvent

    data object OnBackPressed : ConfirmSecondFactorScreenEvent

    data object OnOpenPhoneActivity : ConfirmSecondFactorScreenEvent
}
