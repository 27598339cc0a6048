/*
 * Rebuilds the order button state in an Orbit reducer after the product counter changes, reading
 * cached values from the owning view model. The button text is derived from the total price and
 * from whether the service allows fast ticket creation. Whether the button is enabled comes from
 * the view model's use case. The caller supplies isError.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.Service
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState

internal class ServiceInfoViewModelOnProductValueCounterChangedClosure1x1(
    private val service: Service,
    private val viewModel: ServiceInfoViewModel,
    private val isError: Boolean
) : suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.reduce {
            state.copy(
                buttonState = OrderButtonState.Loaded(
                    buttonText = StringsHelper.getTextForButton(
                        service.isFastTicketCreation,
                        viewModel.getTotalPrice(viewModel.cachedItemsCount)
                    ),
                    isError = isError,
                    isEnabled = viewModel.orderButtonEnabledUseCase(
                        viewModel.cachedUserInfo,
                        viewModel.cachedService
                    )
                )
            )
        }
    }
}
