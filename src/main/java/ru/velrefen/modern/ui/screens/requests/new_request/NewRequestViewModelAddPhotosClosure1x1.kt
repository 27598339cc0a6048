/*
 * Builds the next state by copying the attachments manager's current photo list into it; every
 * other field stays as it was.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewRequestViewModelAddPhotosClosure1x1(
    private val model: NewRequestViewModel
) : (SimpleContext<NewRequestState>) -> NewRequestState {
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState {
        return context.state.copy(
            photoList = model.attachmentsManager.photoList,
        )
    }
}
