/*
 * Closes the error dialog by reducing the screen state so its error dialog state becomes Gone,
 * while every other field is copied unchanged.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class SmartBillScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<SmartBillScreenState, SmartBillScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SmartBillScreenState, SmartBillScreenSideEffect>) {
        syntax.reduce { state.copy(errorDialogState = ErrorDialogState.Gone) }
    }
}
