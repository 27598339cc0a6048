/*
 * Sealed set of two singleton events, so a when over them needs no else branch.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

sealed interface EnableTotpFactorScreenSideEffect {
    data object GoToStoreScreenSideEffect : EnableTotpFactorScreenSideEffect
    data object BackPressed : EnableTotpFactorScreenSideEffect
}
