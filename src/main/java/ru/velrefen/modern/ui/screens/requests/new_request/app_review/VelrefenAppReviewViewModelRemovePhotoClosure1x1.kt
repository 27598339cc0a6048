/*
 * Reducer that copies the current state with photoList taken from the view model, so the screen
 * shows whatever list the view model holds.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class VelrefenAppReviewViewModelRemovePhotoClosure1x1(
    private val viewModel: VelrefenAppReviewViewModel
) : (SimpleContext<VelrefenAppReviewState>) -> VelrefenAppReviewState {
    override fun invoke(context: SimpleContext<VelrefenAppReviewState>): VelrefenAppReviewState {
        // The list is read when invoke runs, not when the closure is built.
        return context.state.copy(photoList = viewModel.photoList)
    }
}
