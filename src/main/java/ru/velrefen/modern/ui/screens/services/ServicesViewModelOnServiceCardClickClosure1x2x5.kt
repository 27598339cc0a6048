/*
 * Posts a side effect that opens the service info screen for the chosen service. The second
 * argument is always null, and the view model's cachedSource and the selected configuration item's
 * id are passed along.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.Service

internal class ServicesViewModelOnServiceCardClickClosure1x2x5(
    private val selectedService: Service,
    private val viewModel: ServicesViewModel
) : suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        // The call matches ServicesViewModelOnServiceCardClickClosure1x2x3 except that the third
        // argument is viewModel.cachedSource instead of an empty string. The last argument is null
        // when no configuration item is selected.
        syntax.postSideEffect(
            ServicesSideEffect.NavigateToServiceInfoScreen(
                selectedService.id,
                null,
                viewModel.cachedSource,
                viewModel.selectedConfigurationItem?.id
            )
        )
    }
}
