/*
 * Emits a one-shot navigation side effect for a tapped advertising banner, carrying the link and
 * the cached configuration id, and leaves the state unchanged.
 */
package ru.velrefen.modern.ui.screens.dashboard

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class DashboardViewModelOnAdvertisingBannerClickClosure(
    private val url: String,
    private val viewModel: DashboardViewModel,
) : suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        // The id is null when no configuration item is cached.
        syntax.postSideEffect(DashboardSideEffect.NavigateToBannerLink(url, viewModel.cachedConfigurationItem?.id))
    }
}
