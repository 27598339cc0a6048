/*
 * Builds the next screen state from a fetched service and is meant to run as a reducer body over
 * Orbit's SimpleContext. Unlike the suspend closures here, it does not call reduce; it only
 * returns a copied state.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.domain.models.Service
import ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.components.NewKppCreateRequestFragmentState

// Applies a loaded service to the state; pass options fall back to false when no service is present
internal class NewKppCreateRequestViewModelLoadServiceClosure2x1x1(
    private val service: Service?,
    private val viewModel: NewKppCreateRequestViewModel,
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {

    /**
     * A null service still gives Loaded(null), so loading ends. dynamicFieldsList is read from the
     * view model when this runs, not when the closure is built.
     */
    override fun invoke(context: SimpleContext<NewKppCreateRequestState>) = context.state.copy(
        newKppCreateRequestFragmentState = NewKppCreateRequestFragmentState.Loaded(service),
        isReusablePassAllowed = service?.isReusablePassAllowed ?: false,
        isCarPassAllowed = service?.isCarPassAllowed ?: false,
        isNewPassNotificationToGuestEnabled = service?.isNewPassNotificationToGuestEnable ?: false,
        dynamicFieldsList = viewModel.dynamicFieldList
    )
}
