/*
 * Hands the possibly null error model to RevisionScreenViewModelShowErrorDialogClosure1x1 as the
 * reducer, so that reducer alone decides the new screen state.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew

internal class RevisionScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce(RevisionScreenViewModelShowErrorDialogClosure1x1(errorModel))
    }
}
