/*
 * Builds the state shown when a request is not sent because dynamic fields are unfilled. It sets
 * the fields' error flag and recomputes the order button from the view model's cached service,
 * user and product count, using the fast-ticket flag and total price captured at construction.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState

internal class NewRequestViewModelSendRequestClosure5x1x1(
    private val viewModel: NewRequestViewModel,
    private val isFastTicketCreation: Boolean,
    private val totalPrice: Float
) : (SimpleContext<NewRequestState>) -> NewRequestState {
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState {
        // Shows the dynamic fields' errors (nothing was sent) and rebuilds the order button from
        // the cached service.
        return context.state.copy(
            dynamicFieldsFillError = true,
            orderButtonState =
            if (viewModel.cachedService?.isTicketOrderEnable() == true) {
                // Used only when the cached service exists and allows ticket ordering; if no
                // product count is cached, -1 is used instead.
                OrderButtonState.Loaded(
                    buttonText = StringsHelper.getTextForButton(
                        isFastTicketCreation = isFastTicketCreation,
                        totalPrice = totalPrice
                    ),
                    initialProductCount = viewModel.cachedServiceProductCount ?: -1,
                    isEnabled = viewModel.orderButtonEnabledUseCaseImpl(
                        userInfo = viewModel.cachedUserInfo,
                        service = viewModel.cachedService
                    )
                )
            } else {
                // Also chosen when no service is cached, because the null-safe check then compares
                // null with true.
                OrderButtonState.Gone
            }
        )
    }
}
