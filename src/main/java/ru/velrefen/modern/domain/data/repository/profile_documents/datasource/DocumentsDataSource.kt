/*
 * Pages through non-image items by passing isImage = false to PagingDataSource, along with the API
 * service and the callback that receives ErrorModelNew failures.
 */
package ru.velrefen.modern.domain.data.repository.profile_documents.datasource

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.domain.data.PagingDataSource

class DocumentsDataSource(
    apiService: APIMethodsNew,
    onErrorListener: (ErrorModelNew) -> Unit
) : PagingDataSource(
    isImage = false,
    apiService,
    onErrorListener
)
