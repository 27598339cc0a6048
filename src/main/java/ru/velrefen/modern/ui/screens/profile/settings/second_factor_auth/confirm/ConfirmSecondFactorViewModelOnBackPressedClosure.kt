/*
 * Posts a one-off back-navigation effect to the screen's side-effect stream and leaves the state
 * unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ConfirmSecondFactorViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) {
        // Because this is a side effect rather than a state flag, no later reduction has to reset
        // it.
        syntax.postSideEffect(ConfirmSecondFactorSideEffect.BackPressed)
    }
}
