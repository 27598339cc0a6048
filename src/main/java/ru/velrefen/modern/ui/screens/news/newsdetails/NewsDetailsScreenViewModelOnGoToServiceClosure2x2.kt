/*
 * Posts the navigation side effect that opens a new request for the cached service and the given
 * configuration item, and changes no state.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.ConfigurationItem

internal class NewsDetailsScreenViewModelOnGoToServiceClosure2x2(
    private val viewModel: NewsDetailsScreenViewModel,
    private val configurationItem: ConfigurationItem?
) : suspend (SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>) -> Unit {
    /**
     * Each ?: return leaves invoke before postSideEffect runs, so a missing id posts nothing at
     * all. The service id is read from viewModel.cachedService when invoke runs, not when the
     * closure is built; for example, a null cachedService ends the call silently.
     */
    override suspend fun invoke(
        syntax: SimpleSyntax<NewsDetailsScreenState, NewsDetailsScreenSideEffect>
    ) {
        // Navigates only when both the service id and the configuration item id are known
        syntax.postSideEffect(
            NewsDetailsScreenSideEffect.NavigateToNewRequest(
                viewModel.cachedService?.id ?: return,
                configurationItem?.id ?: return
            )
        )
    }
}
