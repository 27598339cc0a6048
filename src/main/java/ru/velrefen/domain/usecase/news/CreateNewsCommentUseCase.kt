/*
 * Creates a comment on a news item by passing the attached images and the comment data to the news
 * repository.
 */
package ru.velrefen.domain.usecase.news

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.AddCommentData
import ru.velrefen.domain.models_old.AdvertComment
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.repository.news.NewsRepository

class CreateNewsCommentUseCase @Inject constructor(
    private val repository: NewsRepository
) {

    /**
     * images may be null and is forwarded unchanged.
     */
    suspend operator fun invoke(images: List<AttachedFile>?, addCommentData: AddCommentData): ResponseResult<AdvertComment> = repository.createNewsComment(images, addCommentData)
}
