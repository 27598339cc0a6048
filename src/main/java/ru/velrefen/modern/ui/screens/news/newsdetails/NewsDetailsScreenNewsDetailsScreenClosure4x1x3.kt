/*
 * Renders the list of comments as one lazy-list item, with 16dp horizontal padding and the state's
 * newsCommentsListFragmentState.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newscommentslist.NewsCommentsListFragment

internal class NewsDetailsScreenNewsDetailsScreenClosure4x1x3(
    private val state: NewsDetailsScreenState,
    private val onEvent: (NewsDetailsScreenEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // onEvent is passed unchanged, so the fragment emits screen events itself.
        NewsCommentsListFragment(
            Modifier.padding(horizontal = 16.dp),
            state.newsCommentsListFragmentState,
            onEvent,
        )
    }
}
