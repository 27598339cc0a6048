/*
 * Computes the description section's next state from the Orbit context and returns a copy rather
 * than reducing itself, so the caller must apply the result.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.description_fragment.DescriptionFragmentState

internal class NewRequestViewModelShowRequestInfoClosure1x1(private val model: NewRequestViewModel) :
    (SimpleContext<NewRequestState>) -> NewRequestState {
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState =
        if (BuildConfigHelper.isNevaTm() || BuildConfigHelper.isCityBusiness())
            context.state.copy(descriptionFragmentState = DescriptionFragmentState.Gone)
        else {
            context.state.copy(
                descriptionFragmentState = DescriptionFragmentState.Loaded(
                    description = model.description,
                    isError = false
                )
            )
        }
}
