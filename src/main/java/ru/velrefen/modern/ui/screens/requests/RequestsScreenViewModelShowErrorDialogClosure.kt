/*
 * Callable object that an Orbit intent can run to replace the requests screen state using the
 * error model it holds.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew

internal class RequestsScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew
) : suspend (SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) {
        // The new state comes from RequestsScreenViewModelShowErrorDialogClosure1x1, which is
        // built from that same errorModel.
        syntax.reduce(RequestsScreenViewModelShowErrorDialogClosure1x1(errorModel))
    }
}
