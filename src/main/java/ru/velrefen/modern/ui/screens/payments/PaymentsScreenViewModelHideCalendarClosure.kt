/*
 * A suspend function object run on the payments screen's Orbit syntax; invoking it hides the
 * calendar through one state reduction.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PaymentsScreenViewModelHideCalendarClosure :
    suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        syntax.reduce {
            // Only isCalendarShown changes in the copy, and calling this when the calendar is
            // already hidden yields an equal state.
            state.copy(isCalendarShown = false)
        }
    }
}
