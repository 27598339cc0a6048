/*
 * Runs one Orbit state reduction for the confirm screen by handing a reducer object, not an inline
 * lambda, to reduce.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ConfirmSecondFactorViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) {
        // reduce replaces the container state with the reducer's result; the reducer is referenced
        // rather than constructed, so one instance serves every call.
        syntax.reduce(ConfirmSecondFactorViewModelHideErrorDialogClosure1x1)
    }
}
