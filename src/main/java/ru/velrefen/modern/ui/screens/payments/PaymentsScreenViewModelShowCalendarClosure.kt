/*
 * Orbit suspend block that sets isCalendarShown to true via reduce and keeps all other state;
 * repeated calls leave the flag true.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class PaymentsScreenViewModelShowCalendarClosure :
    suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        syntax.reduce {
            state.copy(isCalendarShown = true)
        }
    }
}
