/*
 * Places the filter chip row in a box as wide as its parent and 72dp tall, holding the chips at
 * the start edge and centred vertically. A click on a chip passes that chip's id unchanged to
 * onChipsClick.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.chips.FilterChips
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

@Composable
fun FilterChipsFragment(
    chipsState: FilterChipsState,
    onChipsClick: (id: Int) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The chips fill the full box width, and the lambda only adapts the onChipClick name to
        // the caller's callback.
        FilterChips(
            modifier = Modifier.fillMaxWidth(),
            state = chipsState,
            onChipClick = { onChipsClick(it) }
        )
    }
}
