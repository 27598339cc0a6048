/*
 * Turns notifications for one news item on or off by sending the given enabled state to the news
 * repository, which answers with an Advert.
 */
package ru.velrefen.domain.usecase.news

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.Advert
import ru.velrefen.domain.models_old.AdvertNotificationsEnabled
import ru.velrefen.domain.repository.news.NewsRepository

class SetNewsToggleNotificationsUseCase @Inject constructor(
    private val repository: NewsRepository
) {

    suspend operator fun invoke(newsId: Long, advertNotificationsEnabled: AdvertNotificationsEnabled): ResponseResult<Advert> = repository.newsToggleNotifications(newsId, advertNotificationsEnabled)
}
