/*
 * Suspend block run through Orbit's reduce that makes the action banner visible with the captured
 * banner's text and link.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.domain.model.ActionBannerTextLink

internal class PayScreenViewModelShowActionBannerClosure(
    private val actionBanner: ActionBannerTextLink
) : suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        syntax.reduce {
            // A null text or link becomes an empty string, so the visible banner gets empty
            // strings instead of null.
            state.copy(
                actionBannerState = state.actionBannerState.copy(
                    isVisible = true,
                    text = actionBanner.text ?: "",
                    link = actionBanner.link ?: ""
                )
            )
        }
    }
}
