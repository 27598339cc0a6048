/*
 * Posts a side effect that opens the service info screen for the chosen service. The second
 * argument is always null, and the last is the selected configuration item's id, or null when none
 * is selected.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.Service

internal class ServicesViewModelOnServiceCardClickClosure1x2x3(
    private val selectedService: Service,
    private val viewModel: ServicesViewModel
) : suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        // Unlike ServicesViewModelOnServiceCardClickClosure1x2x5, which passes
        // viewModel.cachedSource, this step passes an empty string as the third argument.
        syntax.postSideEffect(
            ServicesSideEffect.NavigateToServiceInfoScreen(
                selectedService.id,
                null,
                "",
                viewModel.selectedConfigurationItem?.id
            )
        )
    }
}
