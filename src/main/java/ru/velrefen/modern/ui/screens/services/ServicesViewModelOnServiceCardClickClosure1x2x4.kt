/*
 * Posts NavigateToNewKppCreateRequest for the chosen service. The second argument is always null,
 * the third is the view model's cachedSource, and the last is the selected configuration item's
 * id.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.Service

internal class ServicesViewModelOnServiceCardClickClosure1x2x4(
    private val selectedService: Service,
    private val viewModel: ServicesViewModel
) : suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        // cachedSource and selectedConfigurationItem are read through the stored viewModel
        // reference when invoke runs, so they reflect the view model at that time and not at
        // construction.
        syntax.postSideEffect(
            ServicesSideEffect.NavigateToNewKppCreateRequest(
                selectedService.id,
                null,
                viewModel.cachedSource,
                viewModel.selectedConfigurationItem?.id
            )
        )
    }
}
