/*
 * Contract the request-info view uses to drive its controller: loading the page, setting the
 * request id, downloading attachments, removing unsent photos and keeping a pending photo path.
 */
package ru.velrefen.app.screens.requests.details.info

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.models.AttachedFile

interface RequestInfoControllerOperations<V : MVC.ViewOperations> : MVC.ControllerOperations<V> {
    fun loadPage()

    fun isMoe(): Boolean

    fun setRequestId(id: Long)

    fun downloadFile(url: String, fileName: String)

    fun removeNotUploadedPhoto(attachedPhotoFile: AttachedFile)

    fun setNewPhotoPath(path: String)

    fun getNewPhotoPath(): String
}
