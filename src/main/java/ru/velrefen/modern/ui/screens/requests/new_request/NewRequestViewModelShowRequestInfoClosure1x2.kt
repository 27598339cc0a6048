/*
 * Fills the new-request state from a loaded service and the view model's cached data: service
 * details, dynamic fields, debtor warning, order button and file limit. It only returns a copied
 * state built from the context, so the caller applies it.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.domain.models_old.Service
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.ServiceState

internal class NewRequestViewModelShowRequestInfoClosure1x2(
    private val service: Service,
    private val model: NewRequestViewModel,
    private val isFastTicketCreation: Boolean,
    private val totalPrice: Float
) : (SimpleContext<NewRequestState>) -> NewRequestState {
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState {
        // Read once, so the when below picks either a loaded or a hidden order button from it.
        val isTicketOrderEnable = service.isTicketOrderEnable()
        return context.state.copy(
            // Set when the user is a debtor and the cached service is blocked for debtors
            isDebtorMessageShown = model.cachedUserInfo?.debtorInfo?.let {
                // A null user info or debtor info falls back to false, and a null cached service
                // counts as not blocked; note this uses cachedService, not the service argument.
                it.isDebtor && (model.cachedService?.isBlockedForDebtors == true)
            } ?: false,
            serviceState = ServiceState.Success(service),
            dynamicFieldsList = model.dynamicFieldList,
            orderButtonState = when {
                // The button text depends on the fast-creation flag and the total price; a missing
                // cached product count becomes -1.
                isTicketOrderEnable -> OrderButtonState.Loaded(
                    buttonText = StringsHelper.getTextForButton(isFastTicketCreation, totalPrice),
                    initialProductCount = model.cachedServiceProductCount ?: -1,
                    isEnabled = model.orderButtonEnabledUseCaseImpl(
                        userInfo = model.cachedUserInfo,
                        service = model.cachedService
                    )
                )
                else ->
                    OrderButtonState.Gone
            },
            maxFilesCount = model.maxFilesCount
        )
    }
}
