/*
 * Cleans fetched worker comments. A null list becomes empty, and each message is copied through
 * removeEmptyLines, while null messages stay null.
 */
package ru.zalsarel.data.repository.datasources.remote

import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.utils.removeEmptyLines

internal object ChatRemoteDataSourceImplGetWorkerCommentsClosure3 :
    (List<RequestComment>?) -> List<RequestComment> {
    override fun invoke(list: List<RequestComment>?): List<RequestComment> =
        list?.map { it.copy(message = it.message?.removeEmptyLines()) }.orEmpty()
}
