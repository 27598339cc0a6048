/*
 * Draws one news card for a given position in the paged list and turns a click on it into a
 * news-opened event through NewsListItemClick and onEvent.
 */
package ru.velrefen.modern.ui.screens.news

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import ru.velrefen.data.model.Advert
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.screens.news.components.NewsCard

class NewsListItem(
    private val newsList: LazyPagingItems<Advert>,
    private val onEvent: (NewsScreenEvent) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Indexing LazyPagingItems can trigger loading of further pages and returns null for a
        // placeholder that is not loaded yet; in that case nothing is drawn for this position.
        newsList[index]?.let { advert ->

            Column(modifier = Modifier.fillMaxWidth()) {
                // A missing image link, category name or formatted date each becomes an empty
                // string, so those three card fields are never null.
                NewsCard(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    imageUrl = advert.firstImageHref.orEmpty(),
                    categoryName = advert.category.name ?: "",
                    title = advert.title,
                    data = DatesHelper.getClientDate(DatesHelper.initDates(advert.postDate)) ?: "",
                    newCommentsCounter = advert.commentsCount,
                    onClick = NewsListItemClick(advert, onEvent)
                )

                Spacer(modifier = Modifier.height(12.dp))
            }
        }

    }

}
