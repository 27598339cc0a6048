/*
 * Reducer run after a request is created: it restores the order button to a loaded state and makes
 * the success dialog visible with the new request id, the caller's confirmation text and the
 * return-button label. The button values come from the passed service and from view-model caches.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.domain.models_old.Service
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.dialogs.request_success_dialog.RequestSuccessDialogState
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState

internal class ServiceInfoViewModelShowSuccessRequestClosure1x1x1(
    private val service: Service,
    private val viewModel: ServiceInfoViewModel,
    private val requestId: Long,
    private val requestCreatedText: String,
    private val requestCreatedReturnButton: String,
) : (SimpleContext<ServiceInfoState>) -> ServiceInfoState {
    override fun invoke(context: SimpleContext<ServiceInfoState>): ServiceInfoState {
        // Unlike the error-dialog reducer, the fast-creation flag for the button text comes from
        // the passed service, which is non-null. The enabled check still uses the view model's
        // cached service and user info. The total price is recomputed for the cached item count,
        // and that same count seeds the button.
        return context.state.copy(
            buttonState = OrderButtonState.Loaded(
                buttonText = StringsHelper.getTextForButton(
                    service.isFastTicketCreation,
                    viewModel.getTotalPrice(viewModel.cachedItemsCount),
                ),
                initialProductCount = viewModel.cachedItemsCount,
                isEnabled = viewModel.orderButtonEnabledUseCase(viewModel.cachedUserInfo, viewModel.cachedService)
            ),
            requestSuccessDialogState = RequestSuccessDialogState.Visible(
                requestId = requestId,
                requestCreatedText = requestCreatedText,
                requestCreatedReturnButton = requestCreatedReturnButton
            ),
        )
    }
}
