/*
 * Publishes the service and the debtor flag in the same way as the Gone variant, but leaves the
 * order button loaded instead of hidden. The button text is computed by the caller and passed in,
 * while the count and enabled flag come from view-model caches.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.DebtorInfo
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.ServiceState

internal class ServiceInfoViewModelShowServiceClosure3(
    private val service: Service,
    private val debtorInfo: DebtorInfo?,
    private val viewModel: ServiceInfoViewModel,
    private val buttonText: String,
) : suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.reduce {
            // The debtor check combines the passed debtor info with the cached service rather than
            // the passed service. The initial product count and the enabled result are read from
            // the view model when reduce runs, so they reflect the caches at that moment rather
            // than at construction.
            state.copy(
                serviceState = ServiceState.Success(service),
                isDebtorMessageShown = debtorInfo?.isDebtor == true && viewModel.cachedService?.isBlockedForDebtors == true,
                buttonState = OrderButtonState.Loaded(
                    buttonText = buttonText,
                    initialProductCount = viewModel.cachedItemsCount,
                    isEnabled = viewModel.orderButtonEnabledUseCase(viewModel.cachedUserInfo, viewModel.cachedService)
                ),
            )
        }
    }
}
