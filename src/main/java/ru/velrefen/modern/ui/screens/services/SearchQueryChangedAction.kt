/*
 * Adapts the event callback into a string callback that sends each query as OnSearchQueryChanged.
 */
package ru.velrefen.modern.ui.screens.services

internal class SearchQueryChangedAction(
    private val onEvent: (ServicesScreenEvent) -> Unit
) : (String) -> Unit {
    override fun invoke(query: String) {
        onEvent(ServicesScreenEvent.OnSearchQueryChanged(query))
    }
}
