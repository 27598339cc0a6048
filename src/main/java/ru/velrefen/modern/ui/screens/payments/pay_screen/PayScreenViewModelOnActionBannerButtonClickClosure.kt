/*
 * Handles a tap on the action banner's button inside an Orbit intent. The state is reduced first
 * so the banner is hidden, then a side effect carries the link to whoever observes it.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PayScreenViewModelOnActionBannerButtonClickClosure(
    private val link: String
) : suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        // Hide the banner before opening its link
        syntax.reduce {
            // Only isVisible changes, because both copies keep every other field of the banner and
            // of the screen state.
            state.copy(actionBannerState = state.actionBannerState.copy(isVisible = false))
        }
        syntax.postSideEffect(PayScreenSideEffect.OpenActionBannerUrl(link))
    }
}
