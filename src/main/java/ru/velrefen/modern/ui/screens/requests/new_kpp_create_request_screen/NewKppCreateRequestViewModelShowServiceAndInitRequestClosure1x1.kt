/*
 * Reducer that applies a non-null service to the request screen state. It copies the service's
 * three pass permissions and marks the service name as no longer loading.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.screens.requests.components.ServiceNameState

internal class NewKppCreateRequestViewModelShowServiceAndInitRequestClosure1x1(
    private val viewModel: NewKppCreateRequestViewModel,
    private val service: Service,
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(reduce: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        // The displayed name comes from viewModel.cachedService, not from the service parameter,
        // so it is whatever the view model has cached when reduce runs. A null cached name is
        // still handed to the use case, and isLoading is forced to false either way.
        return reduce.state.copy(
            isReusablePassAllowed = service.isReusablePassAllowed,
            isCarPassAllowed = service.isCarPassAllowed,
            isNewPassNotificationToGuestEnabled = service.isNewPassNotificationToGuestEnable,
            serviceNameState = ServiceNameState(
                isLoading = false,
                serviceName = viewModel.getServiceNameUiTextUseCase.getServiceNameUiText(
                    viewModel.cachedService?.name,
                ),
            ),
        )
    }
}
