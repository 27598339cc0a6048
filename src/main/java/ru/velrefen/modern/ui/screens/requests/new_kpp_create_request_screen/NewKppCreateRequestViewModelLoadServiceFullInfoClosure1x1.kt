/*
 * Orbit reducer step for the new KPP request screen that replaces serviceNameState, passing false
 * as its first argument and, as its text, the result of the view model's
 * getServiceNameUiTextUseCase applied to the cached service's name.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.requests.components.ServiceNameState

// Shows the cached service's name once its full info is loaded
internal class NewKppCreateRequestViewModelLoadServiceFullInfoClosure1x1(
    private val viewModel: NewKppCreateRequestViewModel
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    /**
     * viewModel.cachedService is read only when this runs, so a null cached service hands a null
     * name to getServiceNameUiText.
     */
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // copy keeps every other state field unchanged.
            state.copy(
                serviceNameState = ServiceNameState(
                    false,
                    viewModel.getServiceNameUiTextUseCase.getServiceNameUiText(viewModel.cachedService?.name)
                )
            )
        }
    }
}
