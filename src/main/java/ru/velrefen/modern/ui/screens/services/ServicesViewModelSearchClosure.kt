/*
 * Runs one debounced service search: after a delay it records the query for analytics, then
 * fetches services for the selected item's organization. A success goes to a follow-up view-model
 * intent that gets the result and query, an error is reduced into state with its error model, and
 * any other result changes nothing.
 */
package ru.velrefen.modern.ui.screens.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.helpers.analytics.AppEvent

internal class ServicesViewModelSearchClosure(
    private val query: String,
    private val selectedItem: ConfigurationItem,
    private val viewModel: ServicesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // debounce user input before searching
        delay(INPUT_SEARCH_DELAY_MS)
        AnalyticsHelper.trackEvent(AppEvent.ServiceSearch(query))

        // A null id ends the search here, after the delay and analytics event have already
        // happened, so nothing is fetched or reduced.
        val organizationId = selectedItem.id ?: return
        when (val result = viewModel.getServicesByQueryUseCase(organizationId, query)) {
            is ResponseResult.Success -> viewModel.intent(
                transformer = ServicesViewModelSearchClosure1x1(viewModel, result, query)
            )
            is ResponseResult.Error -> {
                val modelError = result.error
                viewModel.intent { reduce(ServicesViewModelSearchClosure1x2x1(modelError)) }
            }
            else -> Unit
        }
    }
}
