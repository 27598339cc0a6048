/*
 * Reducer step that ends the service-name loading: it reads the view model's cached service and
 * stores the name from the use case with isLoading set to false.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.requests.components.ServiceNameState

internal class NewRequestViewModelLoadServiceFullInfoClosure1x1(
    private val viewModel: NewRequestViewModel
) : suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce {
            // This is read inside reduce, so it sees the cache at that moment; if the cache or its
            // name is null, the use case receives null.
            val serviceName = viewModel.cachedService?.name
            val serviceNameState = ServiceNameState(
                isLoading = false,
                serviceName = viewModel.getServiceNameUiTextUseCase.getServiceNameUiText(serviceName)
            )
            // Only serviceNameState is replaced.
            state.copy(serviceNameState = serviceNameState)
        }
    }
}
