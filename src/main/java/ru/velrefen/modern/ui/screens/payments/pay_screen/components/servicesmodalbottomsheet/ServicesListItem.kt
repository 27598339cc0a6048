/*
 * Renders all services as one lazy-list entry: a full-width column with 12 dp between cards and
 * one ServicesModalBottomSheetCard per element, filled from that element's fields, so an empty
 * list gives an empty column.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.servicesmodalbottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.screens.payments.pay_screen.components.servicesmodalbottomsheet.components.ServiceModalBottomSheetItem

@Composable
internal fun LazyItemScope.ServicesListItem(
    services: List<ServiceModalBottomSheetItem>,
    onServiceClick: (ServiceModalBottomSheetItem) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        services.forEach { entity ->
            val onClick = remember(onServiceClick, entity) {
                { onServiceClick(entity) }
            }
            ServicesModalBottomSheetCard(
                onClick = onClick,
                iconUrl = entity.iconUrl,
                fileUrl = entity.fileUrl,
                servesNameText = entity.serviceName,
                servesCategoryText = entity.categoryName,
                servicePrice = entity.servicePrice.toDouble(),
                minPriceInCategory = entity.minPriceInCategory,
                iconBackgroundColor = Color(entity.iconBackGroundColorInt)
            )
        }
    }
}
