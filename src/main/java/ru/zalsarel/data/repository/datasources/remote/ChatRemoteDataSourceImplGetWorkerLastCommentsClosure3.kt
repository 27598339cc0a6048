/*
 * Turns a possibly null list of the worker's latest comments into a list, empty when null, leaving
 * messages untouched.
 */
package ru.zalsarel.data.repository.datasources.remote

import ru.zalsarel.domain.models.RequestComment

internal object ChatRemoteDataSourceImplGetWorkerLastCommentsClosure3 :
    (List<RequestComment>?) -> List<RequestComment> {
    override fun invoke(list: List<RequestComment>?): List<RequestComment> =
        list.orEmpty()
}
