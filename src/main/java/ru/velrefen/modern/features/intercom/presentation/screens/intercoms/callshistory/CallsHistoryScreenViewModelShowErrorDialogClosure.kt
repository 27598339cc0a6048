/*
 * Wraps an error-dialog state update as a suspend function over Orbit's SimpleSyntax, usable
 * wherever an intent body is expected; invoking it runs reduce with a reducer built from the
 * captured error model.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew

internal class CallsHistoryScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<CallsHistoryScreenState, CallsHistoryScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<CallsHistoryScreenState, CallsHistoryScreenSideEffect>
    ) {
        syntax.reduce(CallsHistoryScreenViewModelShowErrorDialogClosure1x1(errorModel))
    }
}
