/*
 * Renders one item of a lazy row of root service categories and keeps its selection in step with
 * the screen state. The class is built with a chip, its position and the shared list state, then
 * invoked as the item's composable content. A chip named ROOT_SERVICE gets the all-services card,
 * and any other chip gets a regular card with its name and icon. Both paths mark the card selected
 * from state.currentServiceId, send a selection event on click, and may ask the row to scroll to
 * the item when it composes.
 */
package ru.velrefen.modern.ui.screens.services.components.services_list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import ru.velrefen.modern.ui.components.cards.servescards.RootCategoryAllServicesCard
import ru.velrefen.modern.ui.components.cards.servescards.RootCategoryCard
import ru.velrefen.modern.ui.screens.services.ServicesScreenEvent
import ru.velrefen.modern.ui.screens.services.ServicesState
import ru.velrefen.modern.ui.screens.services.components.ServiceChips
import ru.velrefen.utils.scrollToPosition

/**
 * index is this item's position in the row and is what the scroll effect targets, while
 * servicesChipsList is searched only on click.
 */
internal class ServicesListLoadedChipsRowClosure1x1x1(
    private val serviceChips: ServiceChips?,
    private val state: ServicesState,
    private val servicesChipsList: List<ServiceChips?>,
    private val onEvent: (ServicesScreenEvent) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val index: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(items: LazyItemScope) {
            // A null chip renders nothing and leaves an empty slot in the row.
            serviceChips?.let { serviceChip ->
                // The "ROOT_SERVICE" entry is shown as the "all services" card
                val isRootFavoriteService = serviceChip.serviceName == "ROOT_SERVICE"
                if (isRootFavoriteService) {
                    val currentServiceId = state.currentServiceId
                    // The card is selected only when both ids are present and equal, so a null
                    // currentServiceId leaves every card unselected.
                    RootCategoryAllServicesCard(
                        serviceChip.serviceId,
                        currentServiceId != null && currentServiceId == serviceChip.serviceId,
                        { it: Long ->
                            val selectedServiceId = state.currentServiceId
                            // Clicking the already selected card sends no event, and a click also
                            // needs some chip in servicesChipsList with the clicked id or it is
                            // dropped.
                            if (selectedServiceId == null || selectedServiceId != it) {
                                servicesChipsList.firstOrNull { chipItem ->
                                    chipItem?.serviceId == it
                                }?.let {
                                    onEvent(
                                        ServicesScreenEvent.SetSelectedRootCategory(
                                            serviceChip.serviceId
                                        )
                                    )
                                }
                            }
                        }
                    )
                    // Keyed on the chip id, so the check runs when the item first composes or its
                    // id changes, not on later selection changes; with currentServiceId 42, this
                    // chip's id 42 and index 3, it calls scrollToPosition for index 3.
                    LaunchedEffect(serviceChip.serviceId, {
                        val selectedServiceId = state.currentServiceId
                        if (selectedServiceId != null && selectedServiceId == serviceChip.serviceId) {
                            coroutineScope.scrollToPosition(listState, index)
                        }
                    })
                } else if (!isRootFavoriteService) {
                    val currentServiceId = state.currentServiceId
                    RootCategoryCard(
                        serviceChip.serviceId,
                        serviceChip.serviceName,
                        serviceChip.serviceIconUrl ?: "",
                        currentServiceId != null && currentServiceId == serviceChip.serviceId,
                        { it: Long ->
                            val selectedServiceId = state.currentServiceId
                            // The click follows the same rule as the all-services card.
                            if (selectedServiceId == null || selectedServiceId != it) {
                                servicesChipsList.firstOrNull { chipItem ->
                                    chipItem?.serviceId == it
                                }?.let {
                                    onEvent(
                                        ServicesScreenEvent.SetSelectedRootCategory(
                                            serviceChip.serviceId
                                        )
                                    )
                                }
                            }
                        }
                    )
                    // This is the same keyed scroll check as above.
                    LaunchedEffect(serviceChip.serviceId, {
                        val selectedServiceId = state.currentServiceId
                        if (selectedServiceId != null && selectedServiceId == serviceChip.serviceId) {
                            coroutineScope.scrollToPosition(listState, index)
                        }
                    })
                } else {
                }
            }
    }
}
