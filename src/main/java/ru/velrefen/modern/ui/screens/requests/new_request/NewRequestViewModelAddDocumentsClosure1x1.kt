/*
 * Builds the next screen state from the current one by copying in the attachments manager's
 * document list, read at call time; every other field keeps its value.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewRequestViewModelAddDocumentsClosure1x1(
    private val model: NewRequestViewModel
) : (SimpleContext<NewRequestState>) -> NewRequestState {
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState {
        return context.state.copy(
            documentsList = model.attachmentsManager.documentList
        )
    }
}
