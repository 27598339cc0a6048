/*
 * Draws the footer item of the paged news list, chosen from the paging state for loading the next
 * page.
 */
package ru.velrefen.modern.ui.screens.news

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import ru.velrefen.data.model.Advert
import ru.velrefen.modern.ui.screens.news.components.NewsCardLoading

class NewsListAppendState(
    private val newsList: LazyPagingItems<Advert>,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Only an in-progress append shows a placeholder card; an error or an idle state draws
        // nothing, not even a retry control.
        when (newsList.loadState.append) {
            is LoadState.Error -> Unit
            is LoadState.Loading -> NewsCardLoading(modifier = Modifier.padding(horizontal = 16.dp))
            is LoadState.NotLoading -> Unit
        }
    }

}
