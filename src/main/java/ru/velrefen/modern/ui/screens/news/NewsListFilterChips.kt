/*
 * Draws the category filter chips as a lazy-list item, followed by a fixed 20.dp gap, and passes
 * chip clicks on through onEvent.
 */
package ru.velrefen.modern.ui.screens.news

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.chips.FilterChips
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

class NewsListFilterChips(
    private val filterChipsState: FilterChipsState,
    private val onEvent: (NewsScreenEvent) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // The click handler is remembered with onEvent as its key, so the same instance is reused
        // across recompositions until the callback changes.
        FilterChips(
            state = filterChipsState,
            onChipClick = remember(onEvent) { NewsScreenNewsListClosure1x1x1x1(onEvent) }
        )
        Spacer(modifier = Modifier.height(20.dp))
    }

}
