/*
 * A reducer that copies the attachments manager's current document list into state. It reads the
 * list when it runs, so a removal appears only if the manager applied it first.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class RevisionScreenViewModelRemoveDocumentClosure1x1(
    private val viewModel: RevisionScreenViewModel
) : (SimpleContext<RevisionScreenState>) -> RevisionScreenState {

    override fun invoke(state: SimpleContext<RevisionScreenState>): RevisionScreenState {
        return state.state.copy(
            documentsList = viewModel.attachmentsManager.documentList
        )
    }

}
