/*
 * Renders the services screen body in one composable call: a header with the title and search bar,
 * followed by either search results or the list for the current load state. The search-result flag
 * is recomputed from state.searchString on every composition and written into the shared
 * MutableState, and the lower branch reads it later in the same pass. Search-bar callbacks turn
 * text changes and resets into ServicesScreenEvent values passed to onEvent.
 */
package ru.velrefen.modern.ui.screens.services

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.components.bars.SearchBar
import ru.velrefen.modern.ui.screens.services.components.services_list.EmptyServicesList
import ru.velrefen.modern.ui.screens.services.components.services_list.ServicesListLoaded
import ru.velrefen.modern.ui.screens.services.components.services_list.ServicesListLoading
import ru.velrefen.modern.ui.screens.services.components.services_list.ServicesListState
import ru.velrefen.modern.ui.theme.VelrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The caller owns searchResultsDisplayedState, and this class overwrites its value each time it
 * composes.
 */
internal class ServicesScreenItemContent(
    private val searchResults: List<Service>,
    private val state: ServicesState,
    private val onEvent: (ServicesScreenEvent) -> Unit,
    private val children: List<Service>,
    private val searchResultsDisplayedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp),
        ) {
            // A null or empty query gives false, and the value written here is read again further
            // down, so search results replace the list within the same composition.
            val searchString = state.searchString
            // Search results are shown once the query has at least three characters
            searchResultsDisplayedState.value =
                searchString != null && searchString.isNotEmpty() && searchString.length >= MIN_QUERY_LENGTH

            // While the list is loading, a placeholder bar takes the place of both the title and
            // the search field.
            if (state.servicesListState is ServicesListState.Loading) {
                SearchBarLoading()
            } else if (state.servicesListState !is ServicesListState.Empty && children.isEmpty() || children.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.services),
                    style = VelrefenTypography.h2,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                )

                Spacer(
                    modifier = Modifier.height(12.dp)
                )

                SearchBar(
                    searchString = state.searchString.orEmpty(),
                    onValueChange = remember(onEvent) { SearchQueryChangedAction(onEvent) },
                    hintText = R.string.search_services,
                    onSearchReset = remember(onEvent) { RefreshAction(onEvent) },
                )
            }
        }

        // This block sits outside the Column, so results or the list are emitted after the header
        // column and not inside its padding.
        if (searchResultsDisplayedState.value) {
            SearchResultContent(
                searchResults = searchResults,
                state = state,
                onEvent = onEvent,
            )
        } else {
            // Error and Empty render the same empty view, and any other state renders nothing.
            when (state.servicesListState) {
                is ServicesListState.Error -> {
                    EmptyServicesList()
                }

                is ServicesListState.Loading -> {
                    ServicesListLoading()
                }

                is ServicesListState.Empty -> {
                    EmptyServicesList()
                }

                is ServicesListState.Loaded -> {
                    // The chip row and the service list both come from the Loaded state's own
                    // fields, not from children.
                    ServicesListLoaded(
                        state = state,
                        onEvent = onEvent,
                        serviceChipList = (state.servicesListState as ServicesListState.Loaded).serviceChipsList,
                        servicesList = (state.servicesListState as ServicesListState.Loaded).childrenList,
                    )
                }

                else -> {}
            }
        }
    }
}
