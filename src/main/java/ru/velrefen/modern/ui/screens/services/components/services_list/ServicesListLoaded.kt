/*
 * Renders the services list: a horizontally scrolling row of root-category chips above the cards
 * of services, plus a loading skeleton with the same layout. User actions leave only as
 * ServicesScreenEvent values through onEvent. The only state held here is the chip row's scroll
 * state and a coroutine scope, both remembered across recompositions and handed to each chip's
 * closure.
 */
package ru.velrefen.modern.ui.screens.services.components.services_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.cards.servescards.ServesCard
import ru.velrefen.modern.ui.components.cards.servescards.ServesCardSmallLoading
import ru.velrefen.modern.ui.screens.services.ServicesScreenEvent
import ru.velrefen.modern.ui.screens.services.ServicesState
import ru.velrefen.modern.ui.screens.services.components.ServiceCard
import ru.velrefen.modern.ui.screens.services.components.ServiceChips

/** Root-category chips, then the cards of the services of the selected category. */
@Composable
fun ServicesListLoaded(
    state: ServicesState,
    onEvent: (ServicesScreenEvent) -> Unit,
    serviceChipList: List<ServiceChips?>,
    servicesList: List<ServiceCard?>,
) {
    // Shared between the LazyRow and every chip closure, so a chip works with the same scroll
    // position the row shows.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Indexes over the whole list, so null chip entries are passed to the closure too;
            // invoking the result with this supplies the item scope.
            items(serviceChipList.size) { index ->
                ServicesListLoadedChipsRowClosure1x1x1(
                    serviceChipList[index], state, serviceChipList, onEvent, coroutineScope, listState, index
                )(this)
            }
        }
        // Null cards are dropped. The remaining cards sit in a plain Column, so every card is
        // composed, not only the visible ones.
        servicesList.filterNotNull().forEach { card ->
            ServesCard(
                imageCardType = if (card.fileUrl.isNullOrEmpty()) ImageCardType.SERVICE_CARD_SMALL_ICON else ImageCardType.SERVICE_CARD_SMALL_IMAGE,
                servesNameText = card.serviceName.orEmpty(),
                servesCategoryText = card.parentServiceName ?: card.categoryName,
                minPriceInCategory = card.minPriceInCategory,
                servicePrice = card.price,
                imageUrl = card.fileUrl,
                iconUrl = card.iconUrlBase,
                iconBackgroundColor = Color(card.backgroundColor),
                onClick = { onEvent(ServicesScreenEvent.OnServiceCardClick(card.serviceId)) },
            )
        }
    }
}

/**
 * Placeholder shown before the list loads: a chip row filled by its closure, then three loading
 * cards.
 */
@Composable
fun ServicesListLoading() {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = { ServicesListLoadedServicesListLoadingClosure1x1(this) })
        repeat(3) { ServesCardSmallLoading() }
    }
}
