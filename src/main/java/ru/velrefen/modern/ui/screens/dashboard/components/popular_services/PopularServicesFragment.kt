/*
 * Renders the dashboard's popular-services block from a PopularServicesState. The Loading and
 * Error states both show four placeholder cards. The Success state shows a header with an "all
 * services" button, followed by one small card per service. Tapping a card passes that service's
 * id to onServiceClick. An empty success list calls onEmptyPopularServicesList instead of drawing
 * the header.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.popular_services

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.cards.servescards.ServesCardSmall
import ru.velrefen.modern.ui.components.cards.servescards.ServesCardSmallLoading
import ru.velrefen.modern.ui.screens.dashboard.components.LabelAll
import ru.velrefen.modern.ui.screens.services.components.ServiceCard

@Composable
fun PopularServicesFragment(
    modifier: Modifier = Modifier,
    state: PopularServicesState,
    onServiceClick: (Long) -> Unit,
    onAllServicesButtonClick: () -> Unit,
    onEmptyPopularServicesList: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (state) {
            is PopularServicesState.Loading -> {
                PopularServiceListLoading(modifier = modifier)
            }

            is PopularServicesState.Success -> {
                // A null popularServices list draws nothing inside the column: no header, no cards
                // and no placeholders.
                state.popularServices?.let {
                    if(it.isNotEmpty()) {
                        LabelAll(
                            modifier = modifier,
                            labelName = stringResource(R.string.nav_bar_services),
                            onAllButtonClick = onAllServicesButtonClick
                        )
                    } else {
                        // This callback runs during composition, so it fires each time this branch
                        // is composed with an empty list, not just once. PopularServicesList below
                        // is still called and lays out an empty column.
                        onEmptyPopularServicesList.invoke()
                    }
                    PopularServicesList(
                        modifier = modifier,
                        list = it,
                        onServiceClick = onServiceClick
                    )
                }
            }

            is PopularServicesState.Error -> {
                // A failed load shows the same four placeholders as Loading, and this branch draws
                // no error message.
                PopularServiceListLoading(modifier = modifier)
            }

        }
    }
}

/**
 * Draws one ServesCardSmall per entry, in list order, spaced 16 dp apart. Each card's click
 * reports that entry's serviceId.
 */
@Composable
private fun PopularServicesList(
    modifier: Modifier = Modifier,
    list: List<ServiceCard>,
    onServiceClick: (Long) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        list.forEach {
            // A null or empty fileUrl selects the icon variant. Image cards load fileUrl. Icon
            // cards load iconUrlBase and tint the icon's background with a Color built from
            // backgroundColor.
            if(!it.fileUrl.isNullOrEmpty()) {
                ServesCardSmall(
                    type = ImageCardType.SERVICE_CARD_SMALL_IMAGE,
                    servesNameText = it.serviceName.orEmpty(),
                    servesCategoryText = it.categoryName,
                    servicePrice = it.price,
                    minPriceInCategory = it.minPriceInCategory,
                    imageUrl = it.fileUrl,
                    onClick = {
                        onServiceClick(it.serviceId)
                    }
                )
            } else {
                ServesCardSmall(
                    type = ImageCardType.SERVICE_CARD_SMALL_ICON,
                    servesNameText = it.serviceName.orEmpty(),
                    servesCategoryText = it.categoryName,
                    servicePrice = it.price,
                    minPriceInCategory = it.minPriceInCategory,
                    imageUrl = it.iconUrlBase,
                    iconBackgroundColor = Color(it.backgroundColor),
                    onClick = {
                        onServiceClick(it.serviceId)
                    }
                )
            }
        }
    }
}

/**
 * Shows four loading cards while data is missing or has failed.
 */
@Composable
private fun PopularServiceListLoading(modifier: Modifier = Modifier) {
    // The four default Service objects only set how many placeholders appear, and their fields are
    // never read, so changing the list length changes the placeholder count.
    val popularServicesList = listOf(Service(), Service(), Service(), Service())
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        popularServicesList.forEach {
            ServesCardSmallLoading()
        }
    }
}
