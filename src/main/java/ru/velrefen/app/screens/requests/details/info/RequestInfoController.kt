/*
 * Loads one request's details and turns them into the ordered list of rows the info screen shows.
 * After setRequestId, loadPage either redraws from cachedRequest or runs a chain of calls: fetch
 * the request, then its service, then its invoices, and only then hide the loading state and show
 * the rows and payments. cachedRequest is shared by every step and is changed in place by the
 * service active flag, the loaded invoices and the removal of photos. Separately, the controller
 * downloads attachments behind a loading dialog and keeps a photo path for the view.
 */
package ru.velrefen.app.screens.requests.details.info

import android.text.TextUtils

import ru.velrefen.app.screens._base.controller.BaseController
import ru.velrefen.app.screens.requests.details.info.view_holders.SlotRegistrationDateTimeItem
import ru.velrefen.data.LocalRepository
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.domain.interactor.FileModelOperations
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.ObjectDynamicField
import ru.velrefen.domain.models.Request
import ru.velrefen.domain.models.adapter_items.AttachedFilesList
import ru.velrefen.domain.models.adapter_items.ContactPersonField
import ru.velrefen.domain.models.adapter_items.DeadlineDate
import ru.velrefen.domain.models.adapter_items.KppRequestDates
import ru.velrefen.domain.models.adapter_items.RequestAddress
import ru.velrefen.domain.models.adapter_items.RequestComment
import ru.velrefen.domain.models.adapter_items.RequestInfoControls
import ru.velrefen.domain.models.adapter_items.RequestItemsInfo
import ru.velrefen.domain.models.adapter_items.RequestMinInfo
import ru.velrefen.domain.models.adapter_items.RequestSubject

class RequestInfoController<V : RequestFullInfoViewOperations> constructor(
    private val serviceModel: ServiceModelOperations,
    private val requestModel: RequestModelOperations,
    private val fileModel: FileModelOperations,
    loginModel: LoginModelOperations
) :
    BaseController<V>(loginModel),
    RequestInfoControllerOperations<V> {
    /**
     * Path of a photo being captured, empty until setNewPhotoPath is called; the controller only
     * stores it and hands it back.
     */
    private var newPhotoPath: String = ""

    /**
     * Set only at the end of the service lookup, whether that lookup succeeds or fails, so
     * isInitialized in loadPage means the request fetch has already completed.
     */
    private lateinit var cachedRequest: Request
    /**
     * Zero means no id has been set; getRequestInfo then does nothing, so loadPage shows neither
     * loading nor content.
     */
    private var cachedRequestId: Long = 0

    override fun onTakeView(view: V, fromSaveInstanceState: Boolean) {
        super.onTakeView(view, fromSaveInstanceState)
    }

    override fun loadPage() {
        // The cache is used only while a view is attached; with no view, even a cached request is
        // fetched again.
        if (this::cachedRequest.isInitialized && isViewAttached) {
            view?.hideLoading()
            view?.showRequest(createItemInfoList())
            view?.updateRequestInfo(cachedRequest)

            showPayments()
        } else {
            getRequestInfo()
        }
    }

    /**
     * Rows appear in the order they are added; the list mixes adapter items with raw transports,
     * visitors and dynamic fields, for example a RECEPTION request with 2 transports and 1 visitor
     * adds KppRequestDates followed by those 3 entries.
     */
    private fun createItemInfoList(): MutableList<Any> {
        val items: MutableList<Any> = ArrayList()
        val request = cachedRequest
        items.add(RequestMinInfo(request))
        // When the setting is on and the request has an item, a missing location still adds an
        // address row, with empty text, rather than leaving it out.
        if (LocalRepository.getInstance().isShowAddressInRequest && request.item != null) {
            val address =
                if (request.item?.address?.location == null) "" else request.item?.address?.location
            items.add(RequestAddress(address.orEmpty()))
        }
        if (LocalRepository.getInstance().isShowSubjectInRequest) {
            items.add(RequestSubject(request))
        }
        if (request.slotRegistrationDateTime != null) {
            val slotRegistrationDateTime = request.slotRegistrationDateTime
            // Each null part of the slot becomes an empty string, so a slot with only a date still
            // adds a row.
            val date = if (slotRegistrationDateTime?.date == null) "" else slotRegistrationDateTime.date
            val from = if (slotRegistrationDateTime?.from == null) "" else slotRegistrationDateTime.from
            val to = if (slotRegistrationDateTime?.to == null) "" else slotRegistrationDateTime.to
            items.add(
                SlotRegistrationDateTimeItem(
                    date.orEmpty(),
                    from.orEmpty(),
                    to.orEmpty()
                )
            )
        }
        if (request.type == Request.Type.RECEPTION) {
            items.add(KppRequestDates(request))
            items.addAll(request.transports)
            items.addAll(request.visitors)
        }
        val dynamicFields: List<ObjectDynamicField> =
            request.visibleNotEmptyObjectDynamicFields.filterNotNull()
        if (dynamicFields.isNotEmpty()) items.addAll(dynamicFields)
        // isMoe shows the deadline even when the plan-date setting is off.
        if (request.deadlineDate != null && (isMoe() || LocalRepository.getInstance().isShowPlanDateDoneRequest)) {
            items.add(DeadlineDate(request.deadlineDateObject))
        }
        // A contact row needs both a name and a phone; either one alone adds nothing.
        if (!TextUtils.isEmpty(request.contactPersonName) && !TextUtils.isEmpty(request.contactPersonPhone)) {
            items.add(ContactPersonField(request))
        }
        if (request.service != null && !TextUtils.isEmpty(request.service.productName)) {
            // A named product with a count of 0 adds no row.
            if (request.serviceProductCount > 0) items.add(RequestItemsInfo(request))
        }
        if (LocalRepository.getInstance().isShowCommentInRequest && !TextUtils.isEmpty(request.description)) {
            items.add(RequestComment(request.description))
        }
        if (request.files != null && request.files.isNotEmpty()) {
            items.add(AttachedFilesList(request.files, request.files.size, true))
        }
        // Request controls are hidden when working against the app review endpoint
        if (!SharedPreferencesHelper.getEndpoint().contains("appreview")) {
            items.add(RequestInfoControls(request))
        }
        return items
    }

    override fun isMoe(): Boolean {
        return LocalRepository.getInstance().isMoe
    }

    /**
     * Must be called before the first loadPage, or nothing is fetched.
     */
    override fun setRequestId(id: Long) {
        cachedRequestId = id
    }

    override fun downloadFile(url: String, fileName: String) {
        // Uses the modal loading dialog, not the full-page loading that the request chain uses;
        // both outcomes close it, the error path through showLoadingError.
        view?.showLoadingDialog()
        fileModel.downloadFile(
            url,
            fileName,
            { file ->
                if (isViewAttached) {
                    view?.hideLoadingDialog()
                    view?.showAttachment(file)
                }
            },
            { responseError ->
                showLoadingError(responseError.title, responseError.message)
            }
        )
    }

    /**
     * Call only after a request has loaded, since it reads cachedRequest. It edits the cached list
     * in place, so the removed photo also stays gone on later redraws from the cache.
     */
    override fun removeNotUploadedPhoto(attachedPhotoFile: AttachedFile) {
        if (cachedRequest.files != null) {
            cachedRequest.files.remove(attachedPhotoFile)
            if (isViewAttached) {
                view?.showRequest(createItemInfoList())
            }
        }
    }

    override fun setNewPhotoPath(path: String) {
        newPhotoPath = path
    }

    override fun getNewPhotoPath(): String {
        return newPhotoPath
    }

    private fun getRequestInfo() {
        if (cachedRequestId != 0L) {
            view?.showLoading()
            requestModel.getRequestInfo(
                cachedRequestId,
                { request ->
                    getServiceFull(request!!)
                },
                { responseError ->
                    if (isViewAttached) {
                        view?.hideLoading()
                    }
                    handleError(responseError)
                }
            )
        }
    }

    /**
     * The service lookup's result is discarded: it only sets the service's active flag. Both
     * outcomes cache the request and go on to load invoices, so a service failure never stops the
     * page.
     */
    private fun getServiceFull(request: Request) {
        serviceModel.getServiceFullInfo(
            request.serviceId,
            { _ ->
                if (request.service != null) {
                    request.service.isActive = true
                }
                cachedRequest = request
                loadInvoices()
            },
            { emn ->
                handleError(emn, true, null)
                if (request.service != null) {
                    request.service.isActive = false
                }
                cachedRequest = request
                loadInvoices()
            })
    }

    private fun loadInvoices() {
        requestModel.getRequestInvoices(
            cachedRequest.id,
            { invoices, _ ->
                cachedRequest.invoices = ArrayList(invoices)
                if (isViewAttached) {
                    view?.hideLoading()
                    view?.showRequest(createItemInfoList())
                }

                showPayments()
            },
            { responseError ->
                handleError(responseError, true, null)
                // The request is already cached at this point, so a later loadPage draws it from
                // the cache without retrying the invoice fetch.
                showCachedRequestLoadingError(responseError.title, responseError.message)
            }
        )
    }

    /**
     * Closes the full-page loading; showLoadingError closes the download dialog instead.
     */
    private fun showCachedRequestLoadingError(title: String?, errorMessage: String?) {
        if (isViewAttached) {
            view?.hideLoading()
            view?.showIconMessage(title, errorMessage)
        }
    }

    private fun showLoadingError(title: String?, errorMessage: String?) {
        if (isViewAttached) {
            view?.hideLoadingDialog()
            view?.showIconMessage(title, errorMessage)
        }
    }

    private fun showPayments() {
        val request = cachedRequest
        // Nothing is shown when invoices are null or empty, so a request with no invoices shows no
        // payments section.
        if (request.invoices != null && request.invoices.isNotEmpty()) {
            view?.showPayments(cachedRequest)
        }
    }
}
