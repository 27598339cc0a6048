/*
 * Wraps the request-related API calls as a repository. Most methods pass a remote call and a
 * mapper to the inherited fetchData or fetchPagingData and return the resulting ResponseResult.
 * The request and invoice lists instead return paged Flows built by a Pager. returnToWork builds
 * its JSON body by hand and uploads attachments before the call is made. The only state the
 * methods share is the injected apiService, which the call objects and pager factories reach
 * through `this`.
 */
package ru.velrefen.data.repository.requests

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.model.NewKppRequestModel
import ru.velrefen.data.model.Transport
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.model.requests.RequestsType
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.DateRequest
import ru.velrefen.domain.models_old.FastTicketResponse
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.RateInfo
import ru.velrefen.domain.models_old.RequestIdFastOrder
import ru.velrefen.domain.models_old.RequestIdFastOrderList
import ru.velrefen.domain.models_old.SearchResult
import ru.velrefen.domain.models_old.TransportServerModel
import ru.velrefen.domain.repository.requests.RequestRepository
import ru.velrefen.helpers.FilesHelper

private const val DEFAULT_REQUESTS_PAGE_SIZE = 10
private const val DEFAULT_INVOICES_PAGE_SIZE = 10
/**
 * Transport search asks for a single page: offset 0 with this many items, so results past the
 * first 30 matches are not returned.
 */
private const val DEFAULT_TRANSPORT_SEARCH_PAGE_SIZE = 30

/**
 * Implementation of [RequestRepository] that provides methods for managing requests.
 *
 * This repository handles operations related to requests, fetching them from the remote API
 * and mapping the responses to domain models.
 */
class RequestRepositoryImpl @Inject constructor(
    internal val apiService: APIMethods,
) : BaseRepositoryImpl(), RequestRepository {

    override suspend fun getRequestInfo(requestId: Long): ResponseResult<Request> {
        return fetchData(
            remoteDataCall = { apiService.requestInfoNew(requestId) },
            mapper = RequestRepositoryImplGetRequestInfoClosure3,
        )
    }

    /**
     * Steps run in order: the body is built, attachments are uploaded, then the API call goes out;
     * an upload failure ends the method before any request is sent.
     */
    override suspend fun returnToWork(
        ticketId: Long,
        reason: String,
        newSlotReservation: DateRequest?,
        attachments: List<AttachedFile>
    ): ResponseResult<Request> {
        val bodyBuilder = StringBuilder()
        // JSONObject.quote escapes the reason and adds the surrounding quotes, so a reason such as
        // He said "no" is written as "He said \"no\"" and the body stays valid JSON.
        bodyBuilder.append("{\"cause\":${JSONObject.quote(reason)}")

        // The slot object is written only when a reservation is given; date, from and to are
        // written as JSON strings from their string forms.
        if (newSlotReservation != null) {
            bodyBuilder.append(", \"newSlotReservation\": {")
            bodyBuilder.append("\"date\":\"${newSlotReservation.date}\",")
            bodyBuilder.append("\"from\":\"${newSlotReservation.from}\",")
            bodyBuilder.append("\"to\":\"${newSlotReservation.to}\"")
            bodyBuilder.append("}")
        }

        // Closes the object opened with the cause field; with no slot and reason ok, the whole
        // body is {"cause":"ok"}.
        bodyBuilder.append("}")

        val body = bodyBuilder
            .toString()
            .toRequestBody("application/json".toMediaType())

        // "files" is the field name handed to FilesHelper.uploadFiles; an empty attachment list
        // skips the upload and sends an empty file list.
        val files = if (attachments.isNotEmpty()) {
            try {
                FilesHelper.uploadFiles(attachments, "files")
            } catch (e: Exception) {
                // Any exception from the upload becomes an Error result carrying the exception
                // message, and the return-to-work call is never made.
                return ResponseResult.Error(error = ErrorModelNew("Upload file error: ${e.message}"))
            }
        } else {
            emptyList()
        }

        // The ticket id, the JSON body and the uploaded files go to the call object together with
        // this repository, which supplies apiService.
        return fetchData(
            remoteDataCall = RequestRepositoryImplReturnToWorkClosure2(this, ticketId, body, files),
            mapper = RequestRepositoryImplReturnToWorkClosure3,
        )
    }

    /**
     * Uses fetchPagingData instead of fetchData; the mapper receives a list whose items may be
     * null.
     */
    override suspend fun searchRequests(query: String): ResponseResult<List<SearchResult>> {
        return fetchPagingData(
            remoteDataCall = { apiService.searchRequests(query) },
            mapper = RequestRepositoryImplSearchRequestsClosure3,
        )
    }

    override suspend fun createRequest(request: Request): ResponseResult<Request> {
        return fetchData(
            remoteDataCall = RequestRepositoryImplCreateRequestClosure2(request, this),
            mapper = RequestRepositoryImplCreateRequestClosure3,
        )
    }

    override suspend fun getRequestAttachments(requestId: Long): ResponseResult<List<AttachedFile>> {
        return fetchData(
            remoteDataCall = { apiService.getAttachmentsByRequestId(requestId) },
            mapper = RequestRepositoryImplGetRequestAttachmentsClosure3,
        )
    }

    /**
     * Each paging source the factory creates gets the request type, the selected item id and this
     * repository; pages are requested DEFAULT_REQUESTS_PAGE_SIZE items at a time.
     */
    override fun getRequests(
        requestsType: RequestsType,
        selectedItemId: Long
    ): Flow<PagingData<Request>> {
        return Pager(
            config = PagingConfig(pageSize = DEFAULT_REQUESTS_PAGE_SIZE),
            pagingSourceFactory = RequestRepositoryImplGetRequestsRequestsPagerClosure(requestsType, selectedItemId, this),
        ).flow
    }

    override suspend fun setRequestRating(
        requestId: Long,
        requestRatingData: RateInfo,
    ): ResponseResult<Request> {
        return fetchData(
            remoteDataCall = {
                apiService.setRequestRatingNew(
                    requestId = requestId,
                    data = requestRatingData,
                )
            },
            mapper = RequestRepositoryImplSetRequestRatingClosure3,
        )
    }

    /**
     * This is the paged Flow form; getRequestInvoicesList below returns invoices as one
     * ResponseResult instead.
     */
    override fun getRequestInvoices(requestId: Long): Flow<PagingData<Invoice>> {
        return Pager(
            config = PagingConfig(pageSize = DEFAULT_INVOICES_PAGE_SIZE),
            pagingSourceFactory = RequestRepositoryImplGetRequestInvoicesInvoicesPagerClosure(requestId, this),
        ).flow
    }

    override suspend fun getRequestInvoicesList(requestId: Long): ResponseResult<List<Invoice>> {
        return fetchData(
            remoteDataCall = { apiService.getRequestInvoices(requestId) },
            mapper = RequestRepositoryImplGetRequestInvoicesListClosure3,
        )
    }

    override suspend fun fastCreateRequests(
        configurationItemId: Long,
        ids: List<RequestIdFastOrder>
    ): ResponseResult<FastTicketResponse> {
        // The id list is wrapped in RequestIdFastOrderList inside the remote call, so it is built
        // only when that call runs.
        return fetchData(
            remoteDataCall = {
                val idList = RequestIdFastOrderList(
                    list = ids
                )

                apiService.ticketFastCreate(
                    itemId = configurationItemId,
                    request = idList
                )
            },
            mapper = RequestRepositoryImplFastCreateRequestsClosure3,
        )
    }

    /**
     * The time slot, service id, product count, this repository and the item id all go to one call
     * object, which builds the payment request.
     */
    override suspend fun fastPayRequest(
        serviceId: Long,
        itemId: Long,
        serviceProductCount: Int,
        timeSlot: DateRequest
    ): ResponseResult<Invoice> {
        return fetchData(
            remoteDataCall = RequestRepositoryImplFastPayRequestClosure2(timeSlot, serviceId, serviceProductCount, this, itemId),
            mapper = RequestRepositoryImplFastPayRequestClosure3,
        )
    }

    override suspend fun createKppRequest(request: NewKppRequestModel): ResponseResult<Request> {
        return fetchData(
            remoteDataCall = RequestRepositoryImplCreateKppRequestClosure2(request, this),
            mapper = RequestRepositoryImplCreateKppRequestClosure3,
        )
    }

    override suspend fun getTransportInfo(carNumber: String): ResponseResult<TransportServerModel> {
        return fetchData(
            remoteDataCall = { apiService.getTransportInfo(carNumber) },
            mapper = RequestRepositoryImplGetTransportInfoClosure3
        )
    }

    /**
     * Uses fetchPagingData with a fixed first page rather than a Pager, so callers get one list
     * and cannot load further pages.
     */
    override suspend fun getTransports(carNumberQuery: String): ResponseResult<List<Transport>> {
        return fetchPagingData(
            remoteDataCall = { apiService.getTransports(carNumberQuery, 0, DEFAULT_TRANSPORT_SEARCH_PAGE_SIZE) },
            mapper = RequestRepositoryImplGetTransportsClosure3
        )
    }
}
