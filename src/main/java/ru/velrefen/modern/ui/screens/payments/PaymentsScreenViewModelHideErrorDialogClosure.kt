/*
 * A suspend function object run on the payments screen's Orbit syntax; invoking it dismisses the
 * error dialog by reducing state.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class PaymentsScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        syntax.reduce {
            // Gone is set whatever the dialog held before, every other field is kept by copy, and
            // a repeated call leaves an equal state.
            state.copy(errorDialogState = ErrorDialogState.Gone)
        }
    }
}
