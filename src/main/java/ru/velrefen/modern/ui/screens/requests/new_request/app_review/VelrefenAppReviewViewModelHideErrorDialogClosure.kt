/*
 * Closes the review screen's error dialog by reducing the current state to a copy whose
 * errorDialogState is ErrorDialogState.Gone. Every other field is left unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class VelrefenAppReviewViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<VelrefenAppReviewState, VelrefenAppReviewSideEffect>) -> Unit {
    /**
     * Runs as an Orbit intent body. The reduce call swaps in the new state and posts no side
     * effect.
     */
    override suspend fun invoke(syntax: SimpleSyntax<VelrefenAppReviewState, VelrefenAppReviewSideEffect>) {
        syntax.reduce {
            with(state) {
                // Calling this while the dialog is already gone is harmless, because Gone is
                // simply written again.
                copy(
                    errorDialogState = ErrorDialogState.Gone
                )
            }
        }
    }
}
