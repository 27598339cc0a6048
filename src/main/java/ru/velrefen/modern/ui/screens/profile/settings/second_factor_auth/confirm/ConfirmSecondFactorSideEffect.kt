/*
 * One-shot effects for the confirm screen: opening the phone activity, or going back.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

sealed interface ConfirmSecondFactorSideEffect {

    data object OpenPhoneActivity : ConfirmSecondFactorSideEffect

    data object BackPressed : ConfirmSecondFactorSideEffect
}
