/*
 * Publishes the view model's cached popular services to the dashboard as a Success state, mapping
 * each Service to a card inside one Orbit reduce.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.domain.mappers.toServiceCard
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.screens.dashboard.components.popular_services.PopularServicesState

internal class DashboardViewModelLoadPopularServicesClosure2(
    private val viewModel: DashboardViewModel,
) : suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        syntax.reduce {
            state.copy(
                popularServicesState = PopularServicesState.Success(viewModel.cachedPopularServicesList?.map(Service::toServiceCard))
            )
        }
    }
}
