/*
 * Reducer step that publishes the given service as loaded and sets the order button to its Gone
 * state. It also decides whether the debtor message is shown.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.DebtorInfo
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.OrderButtonState
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.ServiceState

internal class ServiceInfoViewModelShowServiceClosure2(
    private val service: Service,
    private val debtorInfo: DebtorInfo?,
    private val viewModel: ServiceInfoViewModel,
) : suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.reduce {
            // The debtor message shows only when the passed debtor info marks a debtor and the
            // view model's cached service, not the passed one, is blocked for debtors. A null on
            // either side counts as false.
            state.copy(
                serviceState = ServiceState.Success(service),
                isDebtorMessageShown = debtorInfo?.isDebtor == true && viewModel.cachedService?.isBlockedForDebtors == true,
                buttonState = OrderButtonState.Gone
            )
        }
    }
}
