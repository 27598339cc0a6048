/*
 * Resumes creating a request once its main files have become multipart parts, and acts as the
 * listener for that first upload. If the request has dynamic photos, it uploads them as a second
 * batch under the part name "fieldsFiles" through a nested listener. Both part lists, the creation
 * data and the listeners then go to RequestModel.createRequest. The same error listener goes to
 * the nested upload and to createRequest.
 */
package ru.velrefen.data.models

import okhttp3.MultipartBody
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.models.Request
import ru.velrefen.domain.models.RequestCreateData
import ru.velrefen.helpers.FilesHelper

class RequestModelCreateRequestClosure internal constructor(
    private val request: Request,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener,
    private val model: RequestModel,
    private val requestCreateData: RequestCreateData,
    private val createRequestListener: RequestModelOperations.CreateRequestListener
) : FilesHelper.UploadMultipartListener {

    override fun onLoaded(files: List<MultipartBody.Part>) {
        // Dynamic field photos are uploaded first, then the request is created with both file sets
        val photos = request.dynamicPhotosToUpload
        // A null or empty photo list skips the second upload, and createRequest then gets null for
        // the field parts rather than an empty list.
        if (!photos.isNullOrEmpty()) {
            FilesHelper.uploadFiles(
                photos,
                "fieldsFiles",
                object : FilesHelper.UploadMultipartListener {
                    override fun onLoaded(fieldsFiles: List<MultipartBody.Part>) {
                        // Runs only after the nested upload succeeds, so the main files captured
                        // from the outer call are still at hand. The field parts come first,
                        // matching the argument order in the branch below.
                        model.createRequest(
                            fieldsFiles,
                            files,
                            requestCreateData,
                            createRequestListener,
                            onErrorListener
                        )
                    }
                },
                onErrorListener
            )
        } else {
            model.createRequest(
                null,
                files,
                requestCreateData,
                createRequestListener,
                onErrorListener
            )
        }
    }
}
