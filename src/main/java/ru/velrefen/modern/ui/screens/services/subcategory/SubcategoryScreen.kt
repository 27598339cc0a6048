/*
 * Renders a Jetpack Compose screen listing the services of one subcategory from a state object,
 * and reports user actions back to the caller as events. A base scaffold shows a top bar with back
 * navigation and an error dialog. Its content switches on the nested loading state. Error and
 * Loading both show placeholder cards, while Loaded shows a scrollable column of service cards.
 * Tapping a card sends the selected service together with the state's configuration item id and
 * source, so the caller gets everything it needs in one event.
 */
package ru.velrefen.modern.ui.screens.services.subcategory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.cards.servescards.ServesCardSmall
import ru.velrefen.modern.ui.components.cards.servescards.ServesCardSmallLoading
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun SubcategoryScreen(
    state: SubcategoryScreenState,
    onEvent: (SubcategoryScreenEvent) -> Unit
) {
    // The error case shows only placeholders here. Any error message reaches the user through the
    // scaffold's dialog, which is driven by errorDialogState and closed via OnHideErrorDialog.
    ScaffoldBase(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                title = state.subcategoryName,
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent(SubcategoryScreenEvent.OnBackPressed) }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(SubcategoryScreenEvent.OnHideErrorDialog) },
        content = {
            when (state.subcategoryScreenState) {
                is SubcategoryState.Error -> SubcategoryLoading()
                is SubcategoryState.Loading -> SubcategoryLoading()
                is SubcategoryState.Loaded -> SubcategoryLoaded(
                    subcategoryList = state.subcategoryScreenState.subcategoryList,
                    onClick = { service ->
                        onEvent(SubcategoryScreenEvent.OnSubcategorySelected(service, state.configurationItemId, state.source))
                    }
                )
            }
        }
    )
}

@Composable
fun SubcategoryLoaded(
    subcategoryList: List<Service>,
    onClick: (Service) -> Unit
) {
    // Padding is applied before verticalScroll, so the margins stay fixed around the scrolling
    // area. rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(PaddingValues(vertical = 24.dp))
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(13.dp),
        horizontalAlignment = Alignment.Start
    ) {
        subcategoryList.forEach {
            // Services whose name is null are skipped entirely, so no card is drawn for them.
            if (it.name != null) {
                val parent = it.parent
                // When the parent exists and has a name, that name replaces the service's own
                // category text. For example, a parent named "Hair" gives "Hair" even if
                // getCategoryName returns something else.
                val parentName = parent?.name
                var categoryName = it.getCategoryName()
                // Prefer the parent's name over the service's own category name
                categoryName = parentName ?: categoryName

                // A non-empty fileUrl gets the default image card loaded from that URL. A null or
                // empty fileUrl falls back to the small-icon card type with getIconUrlBase as its
                // image. Both cards show the price converted to Double.
                if (it.fileUrl.isNullOrEmpty().not()) ServesCardSmall(
                    servesNameText = it.name ?: "",
                    servesCategoryText = categoryName,
                    showServicePrice = true,
                    servicePrice = it.price.toDouble(),
                    imageUrl = it.fileUrl,
                    onClick = { onClick(it) }
                ) else ServesCardSmall(
                    type = ImageCardType.SERVICE_CARD_SMALL_ICON,
                    servesNameText = it.name ?: "",
                    servesCategoryText = categoryName,
                    showServicePrice = true,
                    servicePrice = it.price.toDouble(),
                    imageUrl = it.getIconUrlBase(),
                    onClick = { onClick(it) }
                )
            }
        }

    }
}

@Composable
fun SubcategoryLoading() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Five placeholders are drawn no matter how many services will later load.
        repeat(5) {
            ServesCardSmallLoading()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SubcategoryLoadingPreview() {
    // The preview wraps the placeholder list in the app theme so it renders with the app's
    // styling.
    VelrefenTheme {
        SubcategoryLoading()
    }
}
