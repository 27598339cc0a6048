/*
 * Builds the suspend call that creates an ordinary request. It takes the create payload from the
 * domain Request, turns its plain files and its dynamic-field files into two separate lists, and
 * passes all three to apiService.createRequest.
 */
package ru.velrefen.data.repository.requests

import retrofit2.Response
import ru.velrefen.data.mappers.getDynamicFilesToUpload
import ru.velrefen.data.mappers.getRequestCreateData
import ru.velrefen.data.model.clients.RequestDto
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.helpers.FilesHelper

internal class RequestRepositoryImplCreateRequestClosure2(
    private val request: Request,
    private val repository: RequestRepositoryImpl
) : suspend () -> Response<RequestDto> {
    override suspend fun invoke(): Response<RequestDto> {
        val data = request.getRequestCreateData()
        val files = FilesHelper.uploadFiles(request.files, "files")
        // Dynamic-field files use the part name "fieldsFiles" while attachments use "files". They
        // travel as separate arguments so the two kinds stay distinct.
        val fieldsFiles = FilesHelper.uploadFiles(request.getDynamicFilesToUpload(), "fieldsFiles")
        return repository.apiService.createRequest(files, fieldsFiles, data)
    }
}
