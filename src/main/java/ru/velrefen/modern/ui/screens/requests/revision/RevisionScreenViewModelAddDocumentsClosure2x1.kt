/*
 * Reducer that refreshes the screen's documentsList from the view model's attachmentsManager.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class RevisionScreenViewModelAddDocumentsClosure2x1(
    private val viewModel: RevisionScreenViewModel,
) : (SimpleContext<RevisionScreenState>) -> RevisionScreenState {
    override fun invoke(context: SimpleContext<RevisionScreenState>): RevisionScreenState {
        // The list is read when the reducer runs, not when this object is created.
        return context.state.copy(
            documentsList = viewModel.attachmentsManager.documentList,
        )
    }
}
