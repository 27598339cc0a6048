/*
 * Orbit suspend block that passes the current isUserVerified flag from the screen state to the
 * view model's showDebtsEmpty; it calls no reduce itself.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class PaymentsScreenViewModelShowDebtsFragmentClosure1x4(
    private val model: PaymentsScreenViewModel,
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        model.showDebtsEmpty(
            isVerified = syntax.state.isUserVerified
        )
    }
}
