/*
 * Builds the services screen, a scaffold with an address top bar, a lazy list from
 * ServicesScreenLazyContent, and an address selector bottom sheet. Every user action, such as a
 * refresh, an address choice or a tapped search result, is sent up through onEvent as a
 * ServicesScreenEvent instead of being handled here. Search results are drawn as small service
 * cards, each using either an icon or an image. A skeleton placeholder for the search bar is also
 * provided.
 */
package ru.velrefen.modern.ui.screens.services

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.PopUpToBuilder
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarLoading
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.bottomsheet.BottomSheetAddressSelector
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.cards.servescards.ServesCardSmall
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.screens.services.components.address.AddressState
import ru.velrefen.modern.ui.screens.services.components.services_list.EmptySearchResult
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun ServicesScreen(
    state: ServicesState,
    onEvent: (ServicesScreenEvent) -> Unit,
    searchResults: List<Service>?,
    children: List<Service>
) {
    // Starts false and flips to true once, after the first composition. Because
    // LaunchedEffect(Unit) has a constant key, later recompositions do not run it again. The flag
    // is handed to the lazy content.
    val isSearchResultsDisplayed = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        isSearchResultsDisplayed.value = true
    }
    val errorDialogState = state.errorDialogState
    val addressSelectorState = state.addressSelectorState

    ScaffoldBase(
        topBar = {
            when (val addrState = state.addressState) {
                is AddressState.Error -> {}
                // The Error state and any other unmatched state leave the top bar empty. Only
                // Loading and Loaded draw a bar.
                AddressState.Loading -> {
                    AppTopBarLoading(type = AppTopBarType.ADDRESS_BAR)
                }

                is AddressState.Loaded -> {
                    val selectedItem = addrState.selectedItem
                    // When no address is selected, the bar shows an empty name rather than hiding.
                    // Tapping the text asks for the address selector through an event.
                    AppTopBar(
                        type = AppTopBarType.ADDRESS_BAR,
                        currentAddressName = selectedItem?.name ?: "",
                        onTextClick = { onEvent(ServicesScreenEvent.ShowAddressSelector) }
                    )
                }

                else -> {}
            }
        },
        errorDialogState = errorDialogState,
        onHideErrorDialog = { onEvent(ServicesScreenEvent.OnHideErrorDialog) },
        canRefresh = true,
        onRefresh = { onEvent(ServicesScreenEvent.OnRefresh) }
    ) {
        // A null searchResults becomes an empty list before it reaches the lazy content, so that
        // content treats null and empty the same way.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary)
                .testTag(SERVICES_SCREEN_VERTICAL_LIST_TEST_TAG),
            content = ServicesScreenLazyContent(searchResults.orEmpty(), state, onEvent, children, isSearchResultsDisplayed)
        )
    }

    // The screen never closes this sheet itself. Picking an address or closing the sheet only
    // sends events, and what the sheet shows comes from addressSelectorState.
    BottomSheetAddressSelector(
        addressSelectorState = addressSelectorState,
        onSelectAddress = { selectedAddress ->
            onEvent(ServicesScreenEvent.SetSelectedAddress(selectedAddress))
        },
        onClose = { onEvent(ServicesScreenEvent.HideAddressSelector) },
    )
}

@Composable
internal fun SearchResultContent(
    searchResults: List<Service>?,
    state: ServicesState,
    onEvent: (ServicesScreenEvent) -> Unit
) {
    // Both a null list and an empty list show the empty-result view.
    if (searchResults.isNullOrEmpty()) {
        EmptySearchResult()
    } else {
        // An address id is only available while the address state is Loaded. In any other state
        // the selected service is sent with a null address id.
        val selectedAddress =
            if (state.addressState is AddressState.Loaded) state.addressState.selectedItem else null
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)) {
            Spacer(modifier = Modifier.height(16.dp))
            SearchResultsList(searchResults) { service ->
                PopUpToBuilder().saveState
                onEvent(
                    ServicesScreenEvent.OnServiceFromSearchSelected(
                        service = service,
                        selectedAddressId = selectedAddress?.id,
                        from = ""
                    )
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

@Composable
fun SearchBarLoading() {
    Column(modifier = Modifier) {
        // The height reuses the raw number of the h2 line height as dp, so the placeholder roughly
        // matches one heading line.
        TextLineLoading(
            modifier = Modifier.width(100.dp),
            height = velrefenTypography.h2.lineHeight.value.dp
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The bar is 34 dp plus 17 dp, which is 51 dp tall, and it is clipped to a pill by
        // CircleShape.
        TextLineLoading(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape = CircleShape),
            height = 34.dp + 17.dp
        )
    }
}

@Composable
private fun SearchResultsList(
    searchResultsList: List<Service>,
    onClick: (Service) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(13.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Items whose name is null are skipped, so the card count can be lower than the list size.
        searchResultsList.forEach { item ->
            if (item.name != null) {
                // The subtitle is the parent's name, or the item's category name when it has no
                // parent.
                val title = item.parent?.name ?: item.getCategoryName()
                // A null or empty fileUrl selects the small-icon card type fed by the base icon
                // URL. Any other value uses the default card type with fileUrl as the image.
                if (item.fileUrl.isNullOrEmpty()) {
                    ServesCardSmall(
                        type = ImageCardType.SERVICE_CARD_SMALL_ICON,
                        servesNameText = item.name ?: "",
                        servesCategoryText = title,
                        minPriceInCategory = item.minPriceInCategory,
                        imageUrl = item.getIconUrlBase(),
                        onClick = { onClick(item) },
                    )
                } else {
                    ServesCardSmall(
                        servesNameText = item.name ?: "",
                        servesCategoryText = title,
                        minPriceInCategory = item.minPriceInCategory,
                        imageUrl = item.fileUrl,
                        onClick = { onClick(item) },
                    )
                }
            }
        }
    }
}

/**
 * Set on the screen's LazyColumn so UI tests can locate the list.
 */
const val SERVICES_SCREEN_VERTICAL_LIST_TEST_TAG = "services_screen_vertical_list"
