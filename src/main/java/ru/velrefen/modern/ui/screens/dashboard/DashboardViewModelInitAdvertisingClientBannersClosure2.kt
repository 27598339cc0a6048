/*
 * Orbit intent block that writes the banner list it was built with into the dashboard state.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.features.banners.domain.model.ClientBanner

internal class DashboardViewModelInitAdvertisingClientBannersClosure2(
    private val banners: List<ClientBanner>
) : suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) =
        with(syntax) {
            reduce {
                // The list replaces clientBanners as a whole rather than merging, so an empty list
                // leaves no banners in state.
                state.copy(
                    clientBanners = banners
                )
            }
        }
}
