/*
 * Implements the service-related operations by calling the injected API interface inside a
 * coroutine scope and passing each response to the caller's listeners on the main dispatcher.
 * Every request method follows the same order: hand the error listener to the base model, launch
 * in modelScope, await the API call, then switch to Dispatchers.Main with a closure object that
 * holds the response and the listeners. Review submission has an extra step. Attachments that
 * carry a URI go to per-file tasks that share one list of multipart parts, and a review without
 * attachments is sent directly.
 */
package ru.velrefen.data.models

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

import ru.velrefen.app.screens._base.controller.MVC.ModelOperationsNew.OnErrorListener
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.interactor.ServiceModelOperations.ConnectedConfigurationItemListener
import ru.velrefen.domain.interactor.ServiceModelOperations.PopularServicesListener
import ru.velrefen.domain.interactor.ServiceModelOperations.SendReviewListener
import ru.velrefen.domain.interactor.ServiceModelOperations.ServiceFullInfoListener
import ru.velrefen.domain.interactor.ServiceModelOperations.ServiceListener
import ru.velrefen.domain.interactor.ServiceModelOperations.ServicesListener
import ru.velrefen.domain.interactor.ServiceModelOperations.TimeSlotListener
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.ReviewData
import ru.velrefen.domain.models.request.FilterTimeSlot
import ru.velrefen.modern.data.network.APIMethodsNew

/**
 * The API interface comes in through constructor injection; modelScope and setOnErrorListener come
 * from BaseCoroutineModel.
 */
class ServiceModel @Inject constructor(
    private val apiService: APIMethodsNew
) : BaseCoroutineModel(), ServiceModelOperations {

    override fun getTimeSlots(
        serviceId: Long,
        from: String?,
        to: String?,
        timeSlotListener: TimeSlotListener?,
        onErrorListener: OnErrorListener?
    ) {
        // The error listener is handed over before the range check, so it is set even when no
        // request is made below.
        setOnErrorListener(onErrorListener)
        // Slots are only requested for a complete from/to range
        if (from != null && to != null) {
            // If from or to is null, the method returns without launching, and neither listener
            // hears from this call.
            modelScope.launch {
                // Both range bounds travel in a FilterTimeSlot body next to the service id.
                val timeSlotResponse = apiService.getTimeSlots(serviceId, FilterTimeSlot(from, to))
                // The closure object is the block that runs on Dispatchers.Main once the suspended
                // API call has returned. It receives the raw response and both listeners, so every
                // callback from this request lands on the main thread.
                withContext(
                    Dispatchers.Main,
                    ServiceModelGetTimeSlotsClosure1x1(timeSlotResponse, timeSlotListener, onErrorListener)
                )
            }
        }
    }

    override fun getPopularServices(
        popularServicesListener: PopularServicesListener?,
        onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Takes no parameters. The response goes through its own closure type in the same way
            // as the other requests.
            val popularServicesResponse = apiService.popularServices()
            withContext(
                Dispatchers.Main,
                ServiceModelGetPopularServicesClosure1x1(
                    popularServicesResponse,
                    popularServicesListener,
                    onErrorListener
                )
            )
        }
    }

    override fun getServicesForUtilities(
        servicesListener: ServicesListener?,
        onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Fetches the utilities list without a client id. The delivery path is the same as for
            // getServices.
            val servicesResponse = apiService.servicesForUtilities()
            withContext(
                Dispatchers.Main,
                ServiceModelGetServicesForUtilitiesClosure1x1(
                    servicesResponse,
                    servicesListener,
                    onErrorListener
                )
            )
        }
    }

    override fun getServices(
        clientId: Long,
        servicesListener: ServicesListener?,
        onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Client-only variant. The overload below adds a category filter and uses a separate
            // closure type.
            val servicesResponse = apiService.services(clientId)
            withContext(
                Dispatchers.Main,
                ServiceModelGetServicesClosure1x1(servicesResponse, servicesListener, onErrorListener)
            )
        }
    }

    override fun getServices(
        clientId: Long,
        categoryId: Long,
        servicesListener: ServicesListener?,
        onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // Both ids go to the two-argument services call, and the result is handled by the 2x1
            // closure.
            val servicesByCategoryResponse = apiService.services(clientId, categoryId)
            withContext(
                Dispatchers.Main,
                ServiceModelGetServicesClosure2x1(servicesByCategoryResponse, servicesListener, onErrorListener)
            )
        }
    }

    override fun getServiceFullInfo(
        serviceId: Long,
        serviceFullInfoListener: ServiceFullInfoListener?, onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // This closure takes the error listener before the full-info listener, which is the
            // reverse of the argument order in the other closures here.
            val serviceFullInfoResponse = apiService.service(serviceId)
            withContext(
                Dispatchers.Main,
                ServiceModelGetServiceFullInfoClosure1x1(
                    serviceFullInfoResponse,
                    onErrorListener,
                    serviceFullInfoListener
                )
            )
        }
    }

    override fun getSystemServiceInfo(
        serviceName: String?, serviceListener: ServiceListener?,
        onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // serviceName is nullable and goes to the API as it is.
            val systemServiceInfoResponse = apiService.systemServiceInfo(serviceName)
            withContext(
                Dispatchers.Main,
                ServiceModelGetSystemServiceInfoClosure1x1(
                    systemServiceInfoResponse,
                    serviceListener,
                    onErrorListener
                )
            )
        }
    }

    override fun getConnectedConfigurationItem(
        serviceId: Long,
        listener: ConnectedConfigurationItemListener?,
        onErrorListener: OnErrorListener?
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // The generic listener parameter is passed to the closure in the result-listener
            // position.
            val connectedConfigurationItemResponse = apiService.getConnectedConfigurationItem(serviceId)
            withContext(
                Dispatchers.Main,
                ServiceModelGetConnectedConfigurationItemClosure1x1(
                    connectedConfigurationItemResponse, listener, onErrorListener
                )
            )
        }
    }

    override fun addReview(
        attachedPhotoFiles: List<AttachedFile?>?, reviewData: ReviewData?,
        sendReviewListener: SendReviewListener?, onErrorListener: OnErrorListener?
    ) {
        // Shared accumulator for multipart parts. It starts empty and the same list instance is
        // given to every task created below.
        val files: MutableList<MultipartBody.Part> = ArrayList()
        // A null or empty attachment list takes the direct-send path in the else branch.
        if (attachedPhotoFiles != null && attachedPhotoFiles.isNotEmpty()) {
            val attachedFilesSize = attachedPhotoFiles.size
            for (i in 0 until attachedFilesSize) {
                val attachedFile = attachedPhotoFiles[i]
                // Only attachments that point to a file are handed over to a task
                if (attachedFile?.uri != null) {
                    // Each task receives the attachment, the shared parts list, the full
                    // attachment list, the review data, both listeners and this model. The loop
                    // itself never calls sendReview.
                    val task = ServiceModelAddReviewClosure(
                        attachedFile, files, attachedPhotoFiles, reviewData, sendReviewListener, onErrorListener, this
                    )
                    task.execute()
                }
            }
        } else {
            // With no attachments, the review is sent at once with an empty parts list, but only
            // when the review data and both listeners are non-null. Otherwise the call ends
            // without a request.
            if (reviewData != null && sendReviewListener != null && onErrorListener != null) sendReview(
                files, reviewData, sendReviewListener, onErrorListener
            )
        }
    }

    /**
     * Public entry point that performs the upload. Everything except files is non-null; files may
     * be empty or null and goes straight to the API together with reviewData.
     */
    fun sendReview(
        files: List<MultipartBody.Part>?, reviewData: ReviewData, sendReviewListener: SendReviewListener,
        onErrorListener: OnErrorListener
    ) {
        setOnErrorListener(onErrorListener)
        modelScope.launch {
            // The parts list and reviewData are sent in a single addReview request.
            val sendReviewResponse = apiService.addReview(files, reviewData)
            // The outcome reaches the send-review or error listener through this closure on the
            // main dispatcher.
            withContext(
                Dispatchers.Main,
                ServiceModelSendReviewClosure1x1(sendReviewResponse, sendReviewListener, onErrorListener)
            )
        }
    }
}
