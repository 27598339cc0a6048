/*
 * Draws the filter chips while the news is loading, with clicks ignored, and keeps the same 20.dp
 * gap as the interactive chip row.
 */
package ru.velrefen.modern.ui.screens.news

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.chips.FilterChips
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

class NewsListLoadingFilterChips(
    private val filterChipsState: FilterChipsState,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // The no-op handler is a singleton, so it needs no remember because its identity never
        // changes.
        FilterChips(state = filterChipsState, onChipClick = NewsListLoadingFilterChipsEmpty)
        Spacer(modifier = Modifier.height(20.dp))
    }

}
