/*
 * Hides the action banner by reducing the state to a copy with isVisible set to false in
 * actionBannerState. Every other field stays as it was, and no side effect is posted.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

@Suppress("SpellCheckingInspection")
internal class PayScreenViewModelHideActionBannerClosure :
    suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                actionBannerState = state.actionBannerState.copy(isVisible = false)
            )
        }
    }
}
