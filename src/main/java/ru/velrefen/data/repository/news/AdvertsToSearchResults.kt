/*
 * Maps nullable adverts to search results, one per entry, keeping order.
 */
package ru.velrefen.data.repository.news

import ru.velrefen.data.model.Advert
import ru.velrefen.domain.models_old.SearchResult

object AdvertsToSearchResults : (List<Advert?>) -> List<SearchResult> {

    override fun invoke(dtoList: List<Advert?>): List<SearchResult> {
        // Null entries become id -1 with no title.
        return dtoList.map { advert ->
            SearchResult(advert?.id ?: -1, advert?.title, advert)
        }
    }
}
