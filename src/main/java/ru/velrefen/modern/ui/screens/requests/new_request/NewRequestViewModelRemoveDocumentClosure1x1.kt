/*
 * Reducer that copies the attachments manager's current document list into state, so it only
 * reflects a removal made in the manager before it runs.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewRequestViewModelRemoveDocumentClosure1x1(
    val viewModel: NewRequestViewModel
) : (SimpleContext<NewRequestState>) -> NewRequestState {
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState = context.state.copy(
            documentsList = viewModel.attachmentsManager.documentList,
        )
}
