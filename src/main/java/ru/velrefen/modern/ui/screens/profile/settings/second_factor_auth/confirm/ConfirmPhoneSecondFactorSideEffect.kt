/*
 * BackPressed is the only side effect declared for this screen.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

sealed interface ConfirmPhoneSecondFactorSideEffect {

    data object BackPressed : ConfirmPhoneSecondFactorSideEffect
}
