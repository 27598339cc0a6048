/*
 * Pure state transform that returns a copy of NewRequestState with a Loaded order button. The
 * button text comes from the fast-creation flag and the total price, and its enablement comes from
 * the view model's cached user and service.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState

/**
 * Updates the order button after a product counter change.
 */
internal class NewRequestViewModelOnProductValueCounterChangedClosure1x1x1(
    private val isFastTicketCreation: Boolean,
    private val totalPrice: Float,
    private val isError: Boolean,
    private val viewModel: NewRequestViewModel
) : (SimpleContext<NewRequestState>) -> NewRequestState {

    /**
     * The signature fits Orbit's reduce lambda. It reads the current state through SimpleContext
     * and returns the next state without suspending.
     */
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState {
        // isError passes through unchanged. isEnabled is recomputed from cached data on every call
        // and ignores totalPrice.
        return context.state.copy(
            orderButtonState = OrderButtonState.Loaded(
                buttonText = StringsHelper.getTextForButton(
                    isFastTicketCreation,
                    totalPrice
                ),
                isError = isError,
                isEnabled = viewModel.orderButtonEnabledUseCaseImpl
                    .invoke(
                        viewModel.cachedUserInfo,
                        viewModel.cachedService
                    )
            )
        )
    }
}
