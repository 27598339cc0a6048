/*
 * Ignores the current state and posts the OpenPhoneActivity side effect, which the screen's
 * collector acts on.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ConfirmSecondFactorViewModelOnEventClosure :
    suspend (SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) {
        // Whatever event triggers this closure, this one effect is the only thing it posts.
        syntax.postSideEffect(ConfirmSecondFactorSideEffect.OpenPhoneActivity)
    }
}
