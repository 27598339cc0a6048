/*
 * Handles service requests on the data side. Each operation registers the caller's error listener,
 * starts a coroutine in modelScope that calls one APIMethodsNew endpoint, then switches to
 * Dispatchers.Main. There it hands the result and both listeners to a closure object for that
 * operation and invokes the closure with the main-context scope. createRequest first turns
 * attached files and field photos into multipart parts through FilesHelper, chaining the two
 * uploads so that the network call runs only once both groups are ready. No fields are declared
 * here, and each call sets its error listener again before it launches.
 */
package ru.velrefen.data.models

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.DateRequest
import ru.velrefen.domain.models.RateInfo
import ru.velrefen.domain.models.Request
import ru.velrefen.domain.models.RequestCreateData
import ru.velrefen.domain.models.RequestIdFastOrder
import ru.velrefen.domain.models.RequestIdFastOrderList
import ru.velrefen.domain.models.TicketRateInfoBody
import ru.velrefen.helpers.FilesHelper
import ru.velrefen.modern.data.network.APIMethodsNew

/**
 * Gets modelScope and setOnErrorListener through BaseCoroutineModel or RequestModelOperations. The
 * API service arrives by constructor injection.
 */
class RequestModel @Inject constructor(
    private val apiService: APIMethodsNew
): BaseCoroutineModel(), RequestModelOperations {
    override fun fastCreateRequest(
        itemId: Long,
        ids: List<RequestIdFastOrder>,
        fastCreateRequestListener: RequestModelOperations.FastCreateRequestListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // Registered before the coroutine starts, so the listener is in place before the endpoint
        // is called.
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val result = apiService.ticketFastCreate(itemId, RequestIdFastOrderList(ids))

            // The closure gets the raw result plus both listeners and is invoked with the
            // main-context CoroutineScope, so listener callbacks run on the main dispatcher.
            withContext(Dispatchers.Main) {
                RequestModelFastCreateRequestClosure1x1(result, fastCreateRequestListener, onErrorListener)(this)
            }
        }
    }

    override fun fastPayHcuServices(
        ids: List<RequestIdFastOrder>,
        fastPayRequestListener: RequestModelOperations.FastPayRequestsListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Several ids go out in one RequestIdFastOrderList body. There is no item id, unlike
            // fastCreateRequest.
            val result = apiService.fastPayHcuServices(RequestIdFastOrderList(ids))

            withContext(Dispatchers.Main) {
                RequestModelFastPayHcuServicesClosure1x1(result, fastPayRequestListener, onErrorListener)(this)
            }
        }
    }

    override fun fastPayRequest(
        id: Long,
        serviceProductCount: Int,
        timeSlot: DateRequest?,
        fastPayRequestListener: RequestModelOperations.FastPayRequestListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // The time slot is sent only when given. For example, id 5, count 2 and a null slot build
        // RequestIdFastOrder(5, 2) with the two-argument constructor.
        val body = if (timeSlot != null) RequestIdFastOrder(id, serviceProductCount, timeSlot)
        else RequestIdFastOrder(id, serviceProductCount)
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val result = apiService.ticketFastPay(body)

            withContext(Dispatchers.Main) {
                RequestModelFastPayRequestClosure1x1(result, fastPayRequestListener, onErrorListener)(this)
            }
        }
    }

    override fun createRequest(
        request: Request,
        createRequestListener: RequestModelOperations.CreateRequestListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        val dataRequest = request.requestCreateData
        // request.files is the list that is used, not a copy. addAll therefore appends the text
        // files to the request's own list, and a null list is replaced by the textFiles list.
        var files: MutableList<AttachedFile?>? = request.files
        if (request.textFiles != null) {
            if (files != null) files.addAll(request.textFiles) else files = request.textFiles
        }

        // An empty list counts as absent. With both files and photos, both groups are uploaded and
        // sent together. With only files, fieldsFiles is null. With only photos, files is null.
        // With neither, both are null.
        if (files != null && !files.isEmpty()) {
            // Attached files become parts named "files". onErrorListener is passed to FilesHelper
            // as well, and this method never calls setOnErrorListener itself.
            FilesHelper.uploadFiles(files, "files", object : FilesHelper.UploadMultipartListener {
                override fun onLoaded(filesToUpload: MutableList<MultipartBody.Part?>?) {
                    // Field photos are uploaded after the attached files, then both go into one request
                    val dynamicPhotos = request.dynamicPhotosToUpload
                    if (dynamicPhotos != null && dynamicPhotos.isNotEmpty()) {
                        // The nested upload makes the final call wait for both part lists. For
                        // example, two photos and three files send two "fieldsFiles" parts and
                        // three "files" parts in one call.
                        FilesHelper.uploadFiles(dynamicPhotos, "fieldsFiles", object : FilesHelper.UploadMultipartListener {
                            override fun onLoaded(fieldsFiles: MutableList<MultipartBody.Part?>?) {
                                createRequest(fieldsFiles, filesToUpload, dataRequest, createRequestListener, onErrorListener)
                            }
                        }, onErrorListener)
                    } else {
                        createRequest(null, filesToUpload, dataRequest, createRequestListener, onErrorListener)
                    }
                }
            }, onErrorListener)
        } else {
            // With no attached files, only field photos are uploaded, if there are any.
            val dynamicPhotosToUpload = request.dynamicPhotosToUpload
            if (dynamicPhotosToUpload != null && dynamicPhotosToUpload.isNotEmpty()) {
                FilesHelper.uploadFiles(dynamicPhotosToUpload, "fieldsFiles", object : FilesHelper.UploadMultipartListener {
                    override fun onLoaded(fieldsFiles: MutableList<MultipartBody.Part?>?) {
                        createRequest(fieldsFiles, null, dataRequest, createRequestListener, onErrorListener)
                    }
                }, onErrorListener)
            } else {
                // With nothing to upload, the request data goes out with both part lists null.
                createRequest(null, null, dataRequest, createRequestListener, onErrorListener)
            }
        }
    }

    override fun getPhotos(
        requestId: Long,
        getPhotosListener: RequestModelOperations.GetPhotosListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val result = apiService.getPhotosByRequestId(requestId)

            withContext(Dispatchers.Main) {
                RequestModelGetPhotosClosure1x1(result, getPhotosListener, onErrorListener)(this)
            }
        }
    }

    /**
     * This public overload performs the actual create call once the parts exist. It is the point
     * in the upload chain where the error listener gets registered with the base class.
     */
    fun createRequest(
        fieldsFiles: List<MultipartBody.Part?>?,
        files: List<MultipartBody.Part?>?,
        requestData: RequestCreateData,
        createRequestListener: RequestModelOperations.CreateRequestListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // fieldsFiles comes first and files second. This order matches the endpoint's
            // parameters, so swapping the arguments would send each group under the other's role.
            val result = apiService.createRequest(fieldsFiles, files, requestData)

            withContext(Dispatchers.Main) {
                RequestModelCreateRequestClosure3x1(result, createRequestListener, onErrorListener)(this)
            }
        }
    }

    /**
     * page and size go to the endpoint unchanged, with no range check here.
     */
    override fun getActualRequests(
        page: Int,
        size: Int,
        actualRequestsListener: RequestModelOperations.ActualRequestsListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val result = apiService.actualRequests(page, size)

            withContext(Dispatchers.Main) {
                RequestModelGetActualRequestsClosure1x1(result, actualRequestsListener, onErrorListener)(this)
            }
        }
    }

    override fun getArchivedRequests(
        page: Int,
        size: Int,
        archivedRequestsListener: RequestModelOperations.ArchivedRequestsListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Archived requests come from the completedRequests endpoint.
            val result = apiService.completedRequests(page, size)

            withContext(Dispatchers.Main) {
                RequestModelGetArchivedRequestsClosure1x1(result, archivedRequestsListener, onErrorListener)(this)
            }
        }
    }

    override fun getUnratedRequests(
        page: Int,
        size: Int,
        unratedRequestsListener: RequestModelOperations.UnratedRequestsListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Paging works the same way as in the actual and archived lists.
            val result = apiService.unratedRequests(page, size)

            withContext(Dispatchers.Main) {
                RequestModelGetUnratedRequestsClosure1x1(result, unratedRequestsListener, onErrorListener)(this)
            }
        }
    }

    override fun disableUnratedRequestNotification(
        setNeverAskRatedRequestListener: RequestModelOperations.SetNeverAskRatedRequestListener,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // This always sends TicketRateInfoBody(false). No method here turns the notification
            // back on.
            val result = apiService.setUnratedRequestNotificationEnabled(TicketRateInfoBody(false))

            withContext(Dispatchers.Main) {
                RequestModelDisableUnratedRequestNotificationClosure1x1(result, setNeverAskRatedRequestListener, onErrorListener)(this)
            }
        }
    }

    override fun getRequestInfo(requestId: Long, requestInfoListener: RequestModelOperations.RequestInfoListener, onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            val result = apiService.requestInfo(requestId)

            withContext(Dispatchers.Main) {
                RequestModelGetRequestInfoClosure1x1(result, requestInfoListener, onErrorListener)(this)
            }
        }
    }

    override fun setRequestRating(requestId: Long, requestRatingData: RateInfo, setRequestRatingListener: RequestModelOperations.SetRequestRatingListener, onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // The RateInfo is sent unchanged, with no validation in this model.
            val result = apiService.setRequestRating(requestId, requestRatingData)

            withContext(Dispatchers.Main) {
                RequestModelSetRequestRatingClosure1x1(result, setRequestRatingListener, onErrorListener)(this)
            }
        }
    }

    override fun getRequestInvoices(requestId: Long, requestInvoicesListener: RequestModelOperations.RequestInvoicesListener, onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Each method after this follows the same launch, call and Main-dispatch pattern, so a
            // new endpoint should copy that order, including registering the error listener first.
            val result = apiService.getRequestInvoices(requestId)

            withContext(Dispatchers.Main) {
                RequestModelGetRequestInvoicesClosure1x1(result, requestInvoicesListener, onErrorListener)(this)
            }
        }
    }
}
