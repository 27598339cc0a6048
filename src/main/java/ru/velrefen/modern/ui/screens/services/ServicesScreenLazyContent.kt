/*
 * Lets a lazy list host the services screen. When invoked with a LazyListScope, it adds exactly
 * one item that builds ServicesScreenItemContent from the held arguments.
 */
package ru.velrefen.modern.ui.screens.services

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import ru.velrefen.domain.models_old.Service

internal class ServicesScreenLazyContent(
    private val searchResults: List<Service>,
    private val state: ServicesState,
    private val onEvent: (ServicesScreenEvent) -> Unit,
    private val children: List<Service>,
    private val searchResultsDisplayedState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The content is built inside the item lambda and called at once, so the whole screen body
        // scrolls as a single list entry.
        listScope.item {
            ServicesScreenItemContent(
                searchResults = searchResults,
                state = state,
                onEvent = onEvent,
                children = children,
                searchResultsDisplayedState = searchResultsDisplayedState,
            )()
        }
    }
}
