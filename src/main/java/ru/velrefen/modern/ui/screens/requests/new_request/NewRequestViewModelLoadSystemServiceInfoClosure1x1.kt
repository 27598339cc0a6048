/*
 * Orbit intent step that ends the service-name loading by writing a ServiceNameState built from
 * the display name of the view model's cached service.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.requests.components.ServiceNameState

internal class NewRequestViewModelLoadSystemServiceInfoClosure1x1(
    private val viewModel: NewRequestViewModel
) : suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    /**
     * cachedService is read when the reducer runs. If it is null, the use case receives a null
     * name and the update still happens.
     */
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce {
            // The whole ServiceNameState is replaced, so isLoading turns false whatever name comes
            // back.
            state.copy(
                serviceNameState = ServiceNameState(
                    isLoading = false,
                    serviceName = viewModel.getServiceNameUiTextUseCase
                        .getServiceNameUiText(
                            viewModel.cachedService?.name
                        )
                )
            )
        }
    }
}
