package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

/**
 * What the phone second-factor confirmation screen reports to its view model.
 */
sealed interface ConfirmPhoneSecondFactorEvent {
    /**
     * The only event: this screen reports nothing but back presses.
     */
    data object OnBackPressed : ConfirmPhoneSecondFactorEvent
}
