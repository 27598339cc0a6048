/*
 * Builds the suspend call that creates a KPP request. It wraps the domain model in a
 * NewKppRequestServerModel, passes its photos through FilesHelper.uploadFiles, and sends both to
 * the repository's API service.
 */
package ru.velrefen.data.repository.requests

import retrofit2.Response
import ru.velrefen.data.model.NewKppRequestModel
import ru.velrefen.data.model.NewKppRequestServerModel
import ru.velrefen.data.model.clients.RequestDto
import ru.velrefen.helpers.FilesHelper

internal class RequestRepositoryImplCreateKppRequestClosure2(
    private val request: NewKppRequestModel,
    private val repository: RequestRepositoryImpl
) : suspend () -> Response<RequestDto> {
    override suspend fun invoke(): Response<RequestDto> {
        val model = NewKppRequestServerModel(request)
        // Photos go under the part name "fieldsFiles". The Response is returned as received, so
        // success and error handling fall to whoever runs this call.
        return repository.apiService.createKppRequest(FilesHelper.uploadFiles(request.photosToUpload, "fieldsFiles"), model)
    }
}
