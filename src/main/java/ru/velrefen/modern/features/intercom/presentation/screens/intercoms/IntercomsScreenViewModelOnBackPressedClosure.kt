/*
 * A suspend function object that reports a back press as a one-off side effect instead of changing
 * state, leaving the response to whatever collects side effects.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class IntercomsScreenViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) {
        syntax.postSideEffect(IntercomsScreenSideEffect.BackPressed)
    }
}
