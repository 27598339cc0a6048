/*
 * Fills a lazy list with a loading layout: one address view in its loading state, followed by four
 * meter placeholder rows.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import androidx.compose.foundation.lazy.LazyListScope
import ru.velrefen.modern.ui.screens.services.components.address.AddressState

internal object MeterChangeNameScreenLoadingLayoutClosure : ((LazyListScope) -> Unit) {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            AddressView(state = AddressState.Loading)
        }

        lazyColumn.items(count = 4) {
            MeterPlaceholderItem()
        }
    }
}
