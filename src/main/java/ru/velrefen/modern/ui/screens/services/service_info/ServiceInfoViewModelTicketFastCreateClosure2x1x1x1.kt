/*
 * Ends the waiting state and swaps in a loaded order button built from values cached in the view
 * model rather than from the current screen state.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.Service
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState

/** Stops the loading and rebuilds the order button from the cached view model data. */
internal class ServiceInfoViewModelTicketFastCreateClosure2x1x1x1(
    private val service: Service,
    private val model: ServiceInfoViewModel
) : suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.reduce {
            // The text depends on the constructor service's fast-creation flag and the total price
            // for the cached count, which also seeds the counter. Enablement instead uses the view
            // model's cached service and user info.
            state.copy(
                showWaitingPlaceholder = false,
                buttonState = OrderButtonState.Loaded(
                    buttonText = StringsHelper.getTextForButton(service.isFastTicketCreation, model.getTotalPrice(model.cachedItemsCount)),
                    initialProductCount = model.cachedItemsCount,
                    isEnabled = model.orderButtonEnabledUseCase.invoke(model.cachedUserInfo, model.cachedService)
                )
            )
        }
    }
}
