/*
 * Posts a side effect that navigates to a category for the chosen service. The focused service id
 * and the selected configuration item are read from the view model only when the step runs, not
 * when this object is built.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.Service

internal class ServicesViewModelOnServiceCardClickClosure1x2x2(
    private val selectedService: Service,
    private val viewModel: ServicesViewModel
) : suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        // The last argument is null when the view model has no selected configuration item.
        // focusedServiceId is passed on as the view model holds it at that moment.
        syntax.postSideEffect(
            ServicesSideEffect.NavigateToCategory(
                selectedService.id,
                // Only a service with id -1 is handed over itself
                if (selectedService.id == -1L) selectedService else null,
                viewModel.focusedServiceId,
                viewModel.selectedConfigurationItem?.id
            )
        )
    }
}
