/*
 * Orbit reducer step that rebuilds serviceNameState after system service info arrives, using false
 * as its first argument and text produced by the view model's getServiceNameUiTextUseCase from the
 * cached service's name.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.requests.components.ServiceNameState

// Shows the cached service's name once the system service info is loaded
internal class NewKppCreateRequestViewModelLoadSystemServiceInfoClosure1x1(
    private val viewModel: NewKppCreateRequestViewModel
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    /**
     * Its body matches the full-info reducer, so a change to how the name is shown may need making
     * in both.
     */
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // If cachedService is null, the safe call passes null as the name.
            state.copy(
                serviceNameState = ServiceNameState(
                    false,
                    viewModel.getServiceNameUiTextUseCase.getServiceNameUiText(viewModel.cachedService?.name)
                )
            )
        }
    }
}
