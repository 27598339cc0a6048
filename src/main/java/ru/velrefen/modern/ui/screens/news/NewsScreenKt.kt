/*
 * Renders the adverts screen: a scaffold with a back-navigating top bar and an error dialog,
 * wrapping a paged list whose content is chosen by the paging refresh state. While the first load
 * runs, a skeleton list shows filter chips and three placeholder cards. On error or an empty
 * result, a placeholder shows an icon and text. Otherwise a lazy column shows chips, one row per
 * item and a trailing append-state row. All user actions leave through the single onEvent
 * callback.
 */
package ru.velrefen.modern.ui.screens.news

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import ru.velrefen.R
import ru.velrefen.data.model.Advert
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.placeholders.EmptyListPlaceholder
import ru.velrefen.modern.ui.screens.news.components.NewsCardLoading
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState

@Composable
fun NewsScreen(
    newsList: LazyPagingItems<Advert>,
    state: NewsScreenState,
    onEvent: (NewsScreenEvent) -> Unit
) {
    // Remembered here rather than inside NewsList, so the scroll position survives the loaded list
    // leaving composition during a reload.
    val listState = rememberLazyListState()
    // The back handler is remembered with onEvent as its key, so the same instance is reused
    // across recompositions until onEvent changes.
    ScaffoldBase(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                type = AppTopBarType.REGULAR_BAR,
                title = stringResource(id = R.string.adverts),
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = remember(onEvent) { NewsScreenBackClick(onEvent) }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(NewsScreenEvent.OnHideErrorDialog) },
    ) {
        NewsList(
            modifier = Modifier.fillMaxSize(),
            listState = listState,
            filterChipsState = state.filterChipsState,
            newsList = newsList,
            onEvent = onEvent
        )
    }
}

@Composable
fun NewsList(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    filterChipsState: FilterChipsState,
    newsList: LazyPagingItems<Advert>,
    onEvent: (NewsScreenEvent) -> Unit
) {
    // Only the refresh state picks the branch; paging of further pages is shown by the trailing
    // row instead.
    when (newsList.loadState.refresh) {
        is LoadState.Loading -> NewsListLoading(modifier = modifier, filterChipsState = filterChipsState)
        is LoadState.Error -> NewsListEmpty()
        is LoadState.NotLoading -> {
            // NotLoading with no loaded items means the source returned nothing, so the empty
            // placeholder shows instead of a list holding only chips.
            if (newsList.itemSnapshotList.isNotEmpty()) {
                LazyColumn(
                    modifier = modifier.fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(vertical = 20.dp)
                ) {
                    // The chips are the first list item, so they scroll away with the content.
                    item { with(NewsListFilterChips(filterChipsState, onEvent)) { invoke() } }
                    // One slot per index in itemCount, for example 25 loaded adverts give 25 rows.
                    items(newsList.itemCount) { index -> with(NewsListItem(newsList, onEvent)) { invoke(index) } }
                    item { with(NewsListAppendState(newsList)) { invoke() } }
                }
            } else {
                NewsListEmpty()
            }
        }
        else -> {}
    }
}

@Composable
private fun NewsListEmpty() {
    EmptyListPlaceholder(iconDrawable = R.drawable.ic_news_comment, text = stringResource(R.string.adverts_list_empty))
}

@Composable
private fun NewsListLoading(
    modifier: Modifier = Modifier,
    filterChipsState: FilterChipsState
) {
    // No list state is passed, so the skeleton's scroll offset is not kept.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(vertical = 20.dp)
    ) {
        item { with(NewsListLoadingFilterChips(filterChipsState)) { invoke() } }
        // Runs while the list content is built, adding three separate placeholder items.
        repeat(3) {
            item {
                LoadingPlaceholderItem()
            }
        }
    }
}

@Composable
private fun LoadingPlaceholderItem() {
    NewsCardLoading(modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp))
}
