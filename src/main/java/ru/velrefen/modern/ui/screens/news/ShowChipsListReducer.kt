/*
 * Builds the next news screen state with the filter chips marked as loaded, taken from the view
 * model's chips list.
 */
package ru.velrefen.modern.ui.screens.news

import androidx.compose.runtime.mutableStateOf
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

internal class ShowChipsListReducer(private val model: NewsScreenViewModel) :
    (SimpleContext<NewsScreenState>) -> NewsScreenState {

    /**
     * toList takes a new list now, so later changes to the model's list appear only when this
     * reducer runs again.
     */
    override fun invoke(context: SimpleContext<NewsScreenState>): NewsScreenState = context.state.copy(
        filterChipsState = FilterChipsState.Loaded(
            chipsList = mutableStateOf(model.filterChipsList.toList())
        )
    )
}
