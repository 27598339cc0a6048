/*
 * Turns a news-card click into an OnNewsClicked event with the item's uuid and id.
 */
package ru.velrefen.modern.ui.screens.news

import ru.velrefen.data.model.Advert

class NewsListItemClick(
    private val advert: Advert,
    private val onEvent: (NewsScreenEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Without a uuid the click is silently ignored.
        advert.uuid?.let {
            onEvent.invoke(
                NewsScreenEvent.OnNewsClicked(
                    newsUuid = it,
                    newsId = advert.id,
                )
            )
        }
    }
}
