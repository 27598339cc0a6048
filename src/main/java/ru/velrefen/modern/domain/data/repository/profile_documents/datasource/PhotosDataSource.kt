/*
 * Same paging source as the documents one, but isImage = true asks PagingDataSource for image
 * items; failures go to onErrorListener.
 */
package ru.velrefen.modern.domain.data.repository.profile_documents.datasource

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.domain.data.PagingDataSource

class PhotosDataSource(
    apiService: APIMethodsNew,
    onErrorListener: (ErrorModelNew) -> Unit
) : PagingDataSource(
    isImage = true,
    apiService,
    onErrorListener
)
