/*
 * Runs the screen for composing and sending a new service request, and keeps one mutable Request
 * that the view renders and edits. onTakeView starts loading properties, the user profile and
 * configuration items. The configuration-item callback, on success or failure, continues into
 * initLoadingService. That finds the service by id or by system name, then loads bookable time
 * slots for calendar services or renders the request at once. Attachments and dynamic image fields
 * go into the same Request, and createRequest sends it, logs analytics events and turns error
 * codes into view dialogs. The selected slot, the cached service and the bonus URL are fields
 * shared across these asynchronous callbacks.
 */
package ru.velrefen.app.screens.requests.new_request

import android.net.Uri
import android.text.TextUtils
import java.util.Calendar
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.controller.BaseController
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.LocalRepository
import ru.velrefen.data.models.PropertiesModel
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.PropertiesModelOperations
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.DateRequest
import ru.velrefen.domain.models.DatesTimeSlot
import ru.velrefen.domain.models.ObjectDynamicField
import ru.velrefen.domain.models.Properties
import ru.velrefen.domain.models.Request
import ru.velrefen.domain.models.Service
import ru.velrefen.domain.models.TimeSlot
import ru.velrefen.domain.models.user.UserInfo
import ru.velrefen.helpers.AnalyticsHelper
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper

/**
 * loginModel is not stored here; it is only handed to BaseController.
 */
class NewRequestController<V : NewRequestViewOperations>(
    private val serviceModel: ServiceModelOperations,
    private val requestModel: RequestModelOperations,
    private val userModel: UserModelOperations,
    private val configurationItemInfoModel: ConfigurationItemInfoModelOperations,
    loginModel: LoginModelOperations
) : BaseController<V>(loginModel), NewRequestControllerOperations<V> {
    /**
     * Starts at MAX_FILE_COUNT. The setter is private and this class never reassigns it, so
     * addPhoto and addFile always check against 5.
     */
    override var maxCountFile = MAX_FILE_COUNT
        private set
    /**
     * The same instance is kept for the controller's whole life, and getRequest returns it
     * directly, so edits made through the view land on this object.
     */
    private val newRequest = Request()
    private var propertiesModel: PropertiesModelOperations
    /**
     * Assigned only in the getProperties success callback, so showRequestInfo checks isInitialized
     * before reading it.
     */
    private lateinit var properties: Properties
    private var service: Service? = null
    /**
     * -1 means no id was given. loadService then falls back to systemServiceName, and
     * showRequestInfo skips the debtor check.
     */
    private var serviceId: Long = -1
    private var systemServiceName: String? = null
    /**
     * Together with currentTimeSlot, the chosen date and time that createRequestWithPhotos turns
     * into the slot reservation.
     */
    private var currentDatesTimeSlot: DatesTimeSlot? = null
    private var currentTimeSlot: TimeSlot? = null
    private var timeSlots: List<DatesTimeSlot>? = null
    private var source: String? = null
    private var newPhotoPath: String? = null
    private var lastClickedDynamicImage: ObjectDynamicField? = null
    /**
     * Filled from the create response and opened later by showAdvertisement.
     */
    private var bonusBeforePayServiceUrl: String? = null

    /**
     * An address from setAddress or the basic item from loadConfigurationItem; initRequest copies
     * it into newRequest.item.
     */
    private var cachedConfigurationItem: ConfigurationItem? = null

    override fun onTakeView(view: V, fromSaveInstanceState: Boolean) {
        super.onTakeView(view, fromSaveInstanceState)
        // Properties are loaded asynchronously, and showRequestInfo later reads the lateinit
        // properties. If that load has not finished when showRequestInfo runs, the contact person
        // flag is applied once the properties arrive.
        propertiesModel.getProperties({
            this.properties = it
            newRequest.isShowContactPerson = it.isContactPersonActive
            // With no service yet, nothing is rendered here; initRequest and showRequestInfo later
            // read the flag themselves.
            if (newRequest.service != null && isViewAttached) showViewRequestInfo()
        }, {
            handleError(it, true, null)
        })

        loadProfile()
        // The callbacks of this load continue the start sequence into service loading.
        loadConfigurationItem()
    }

    private fun initLoadingService() {
        // A service already on the request means initRequest ran before, so the network loads are
        // skipped and the current state is rendered.
        if (newRequest.service == null) {
            loadService()
        } else {
            showRequestInfo()
        }

        // Runs after the loads start, so a send that is still in progress shows its dialog again.
        initIsRestoring()
    }

    private fun loadConfigurationItem() {
        configurationItemInfoModel.loadConfigurationItems({
            // A non-null address set earlier through setAddress wins over the basic item, which is
            // used only as a default.
            if (cachedConfigurationItem == null) {
                val basicItem = it.basicConfigurationItem
                newRequest.item = basicItem
                cachedConfigurationItem = basicItem
            }

            initLoadingService()
        }) {
            handleError(it)
            initLoadingService()
        }
    }

    private fun initIsRestoring() {
        if (isRestoring) {
            // The loading flags on newRequest tell which send is still running, so the matching
            // dialog is shown again.
            if (newRequest.isCreationLoading) {
                showNewRequestLoading()
            }
            if (newRequest.isPhotosLoading) {
                view?.showLoadingDialog(App.context!!.getString(R.string.request_photos_sending))
            }
        }
    }

    /**
     * The third component of the user info holds debtor data. The debt screen is shown only when
     * the user is a debtor and the service blocks debtors; for example isDebtor true with the flag
     * false shows the normal screen. Missing debtor data also shows the normal screen, and the
     * loading dialog is hidden in every success case.
     */
    private fun loadUserInfo(isBlokedForDebtors: Boolean) {
        userModel.getUserInfo({ userInfo ->
            userInfo.component3()?.let { debtorInfo ->
                if (debtorInfo.isDebtor && isBlokedForDebtors) view?.showDebtInfo() else view?.setVisibleScreen()
            } ?: view?.setVisibleScreen()
            view?.hideLoadingDialog()
        }) { error -> handleError(error) }
    }

    private fun checkServiceEnabled() {
        // Fetches the service again by id only to read isBlockedForDebtors; a null value counts as
        // not blocked.
        serviceModel.getServiceFullInfo(serviceId, { service -> loadUserInfo(service.isBlockedForDebtors ?: false) }, { error -> handleError(error) })
    }

    private var userInfo: UserInfo? = null;

    private fun loadProfile() {
        userModel.getUserInfo({
            userInfo = it
        }, {
            handleError(it, true, null)
        })
    }

    override fun setSource(source: String) {
        this.source = source
    }

    override fun setServiceId(serviceId: Long) {
        this.serviceId = serviceId
    }

    override fun setSystemServiceName(serviceName: String) {
        systemServiceName = serviceName
    }

    override fun setAddress(address: ConfigurationItem?) {
        // A null address is ignored and the earlier value kept. It must arrive before initRequest
        // runs to reach newRequest.item.
        address?.let { cachedConfigurationItem = it }
    }

    override fun setSelectDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picked date is formatted with DatesHelper.getSimple and compared to each slot's
        // date. There is no break, so if several slots match, the last one wins; with no match the
        // selection stays unchanged.
        val date = DatesHelper.getSimple(year, monthOfYear, dayOfMonth)
        timeSlots?.forEach { timeSlot ->
            if (timeSlot.date == date && !timeSlot.times.isNullOrEmpty()) {
                currentDatesTimeSlot = timeSlot
                // The first time of the picked date becomes the default selection. A date with a
                // null or empty times list is skipped, as in the preselection loop.
                currentTimeSlot = timeSlot.times!![0]
                (view!!).initCalendar(timeSlots ?: ArrayList(), currentDatesTimeSlot, currentTimeSlot)
            }
        }
    }

    override fun setSelectTime(timeSlot: TimeSlot) {
        // Keeps the current date and redraws the calendar with the newly chosen time.
        currentTimeSlot = timeSlot
        (view!!).initCalendar(timeSlots ?: ArrayList(), currentDatesTimeSlot, currentTimeSlot)
    }

    private fun checkCalendar(newRequest: Request) {
        // Calendar services render only after their time slots arrive; other services render right
        // away.
        if (newRequest.service.isWithCalendar()) {
            getTimesSlots(newRequest.serviceId!!)
        } else {
            showRequestInfo()
        }
    }

    private fun loadService() {
        // A cached service is reused without a network call. Otherwise a valid id takes priority
        // over the system name, and with neither, nothing is loaded.
        if (service == null) {
            if (serviceId != -1.toLong()) {
                if (isViewAttached) view?.showLoadingDialog()
                loadServiceInfoById()
            } else if (!TextUtils.isEmpty(systemServiceName)) {
                if (isViewAttached) view?.showLoadingDialog()
                loadServiceInfoByName()
            }
        } else {
            initRequest(service!!)
            checkCalendar(newRequest)
        }
    }

    private fun loadServiceInfoById() {
        serviceModel.getServiceFullInfo(
            serviceId,
            {
                // Caching the service lets a later loadService call reuse it instead of fetching
                // again.
                service = it
                initRequest(it)
                checkCalendar(newRequest)
            }
        ) { error ->
            handleError(
                error
            )
        }
    }

    private fun loadServiceInfoByName() {
        serviceModel.getSystemServiceInfo(
            systemServiceName,
            {
                service = it
                initRequest(it)
                checkCalendar(newRequest)
            }
        ) { error -> handleError(error) }
    }

    private fun showRequestInfo() {
        // Applies the contact-person flag if the properties have already arrived; otherwise the
        // properties callback applies it on arrival.
        if (::properties.isInitialized) newRequest.isShowContactPerson = properties.isContactPersonActive
        if (isViewAttached) {
            view?.hideLoadingDialog()
            showViewRequestInfo()
            // The debtor check needs a numeric id, so services loaded by name show the screen
            // directly.
            if (serviceId != -1.toLong()) {
                checkServiceEnabled()
            } else {
                view?.setVisibleScreen()
            }
        }
        // Sent whether or not a view is attached.
        sendOpenRequestToGA()
    }

    private fun showNewRequestLoading() {
        // A parent request id set through setParentRequestId means the request goes back for
        // revision, which uses a different message.
        if (newRequest.parentRequestId == null) {
            view?.showLoadingDialog(App.context!!.getString(R.string.request_sending))
        } else {
            view?.showLoadingDialog(App.context!!.getString(R.string.sending_to_revision))
        }
    }

    /**
     * Copies the service fields, creates the dynamic fields from the service and only then
     * validates them. Finally it overwrites item with cachedConfigurationItem, which may be null.
     */
    private fun initRequest(service: Service) {
        newRequest.subject = service.name
        newRequest.service = service
        newRequest.serviceId = service.id
        newRequest.serviceName = service.name
        newRequest.price = service.price
        newRequest.createDynamicFieldsFromService()
        newRequest.validateRequestDynamicFields()

        newRequest.item = this.cachedConfigurationItem
    }

    override fun setSubject(subject: String) {
        newRequest.subject = subject
    }

    override fun setParentRequestId(parentRequestId: Int) {
        newRequest.parentRequestId = parentRequestId
    }

    override fun addPhoto(uri: Uri) {
        // Only the files list is counted against the limit, with an exact-equality check. For
        // example, with 5 entries already in files the add is refused and showAddPhotoError is
        // shown.
        if (newRequest.files != null && newRequest.files.size == maxCountFile) {
            view!!.showAddPhotoError()
        } else {
            val attachedPhotoFile = AttachedFile(uri)
            // A random file name is generated and also used as the value sent with the attachment.
            attachedPhotoFile.fileName = StringsHelper.generateRandomFileName(App.context!!, uri)
            attachedPhotoFile.value = attachedPhotoFile.fileName
            newRequest.addPhoto(attachedPhotoFile)
            showViewRequestInfo()
        }
    }

    override fun addFile(uri: Uri) {
        // Same limit check and error as addPhoto; the only difference is that the attachment goes
        // through newRequest.addFile.
        if (newRequest.files != null && newRequest.files.size == maxCountFile) {
            view!!.showAddPhotoError()
        } else {
            val attachedPhotoFile = AttachedFile(uri)
            attachedPhotoFile.fileName = StringsHelper.generateRandomFileName(App.context!!, uri)
            attachedPhotoFile.value = attachedPhotoFile.fileName
            newRequest.addFile(attachedPhotoFile)
            showViewRequestInfo()
        }
    }

    override fun addDynamicPhoto(uri: Uri) {
        // Works only after setLastClickedDynamicImage; without it the picked uri is dropped. The
        // field's value becomes the generated file name.
        if (lastClickedDynamicImage != null) {
            val attachedPhotoFile = AttachedFile(uri)
            attachedPhotoFile.fileName = StringsHelper.generateRandomFileName(App.context!!, uri)
            lastClickedDynamicImage!!.attachedPhotoFile = attachedPhotoFile
            lastClickedDynamicImage!!.value = attachedPhotoFile.fileName
            if (isViewAttached) view?.updateObjectDynamicField(lastClickedDynamicImage)
        }
    }

    override fun removePhoto(attachedPhotoFile: AttachedFile) {
        // Looks in files first, then in textFiles; an attachment found in neither is ignored.
        if (newRequest.files != null && newRequest.files.contains(attachedPhotoFile)) {
            newRequest.removePhoto(attachedPhotoFile)
        } else if (newRequest.textFiles != null && newRequest.textFiles.contains(
                attachedPhotoFile
            )
        ) {
            newRequest.removeFile(attachedPhotoFile)
        }
    }

    private fun showViewRequestInfo() {
        // The isMoe flag from LocalRepository decides whether the view gets the address or null.
        val isMoe = LocalRepository.getInstance().isMoe
        if (isMoe)
            view?.showRequestInfo(newRequest, cachedConfigurationItem)
        else
            view?.showRequestInfo(newRequest, null)
    }

    override val addedPhotosCount: Int
        get() = newRequest.addedFilesCount

    override fun setNewPhotoPath(photoPath: String) {
        newPhotoPath = photoPath
    }

    override fun setLastClickedDynamicImage(objectDynamicField: ObjectDynamicField) {
        lastClickedDynamicImage = objectDynamicField
    }


    override fun removeDynamicImage(objectDynamicField: ObjectDynamicField) {
        objectDynamicField.attachedPhotoFile = null
        if (isViewAttached) view!!.updateObjectDynamicField(objectDynamicField)
    }

    override fun getNewPhotoPath(): String {
        // Returns an empty string when no path has been set.
        return newPhotoPath ?: ""
    }

    override fun getRequest(): Request {
        return newRequest
    }

    override fun createRequest(itemsCount: Int) {
        // Analytics are sent first, then the dialog. The creation flag is set so that
        // initIsRestoring can show the dialog again if the screen is rebuilt during the send.
        sendOrderRequestToGA()
        showNewRequestLoading()
        newRequest.isCreationLoading = true
        newRequest.serviceProductCount = itemsCount
        createRequestWithPhotos()
    }

    private fun createRequestWithPhotos() {
        // A slot reservation is built only for calendar services, and it is cleared to null when
        // neither a date nor a time is selected.
        if (newRequest.service.isWithCalendar()) {
            if (currentDatesTimeSlot == null && currentTimeSlot == null) {
                newRequest.slotReservationForm = null
            } else {
                newRequest.slotReservationForm = DateRequest(
                    currentDatesTimeSlot!!.date,
                    currentTimeSlot!!.from,
                    currentTimeSlot!!.to
                )
            }
        }
        // On success both loading flags are cleared and the bonus info is kept for
        // showAdvertisement; the view is closed only if one is attached.
        requestModel.createRequest(
            newRequest,
            { request ->
                newRequest.isPhotosLoading = false
                newRequest.isCreationLoading = false
                bonusBeforePayServiceUrl = request?.bonusBeforePayInfo?.url
                newRequest.bonusBeforePayInfo = request?.bonusBeforePayInfo
                if (isViewAttached) {
                    view?.hideLoadingDialog()
                    view?.closeWithSuccess(request)
                    view?.setSendButtonEnabled(true)
                }
            }
        ) { error ->
            handleError(error, true, null)
            newRequest.isCreationLoading = false
            if (isViewAttached) {
                readCreatingRequestError(error)
                view?.setSendButtonEnabled(true)
            }
        }
    }

    /**
     * A code of "-12" is treated as success and closes with the local request. "400" and "403"
     * show the server title and message, with empty strings as fallback. Any other code, or a null
     * code, offers to repeat the creation.
     */
    private fun readCreatingRequestError(error: ErrorModelNew) {
        error.errorCode?.let {
            when (it) {
                "-12" -> {
                    view?.closeWithSuccess(newRequest)
                }
                "400", "403" -> {
                    view?.showIconMessage(error.title ?: "", error.errorMessage ?: "")
                }
                else -> {
                    // 1212 is the request code of the "repeat creation" dialog
                    view?.showYesNoDialog(
                        App.context!!.getString(R.string.repeat_request_creation),
                        App.context!!.getString(R.string.yes),
                        App.context!!.getString(R.string.no),
                        1212
                    )
                }
            }
            // Stops the fallback dialog below from showing a second time for a known code.
            return
        }

        view?.showYesNoDialog(
            App.context!!.getString(R.string.repeat_request_creation),
            App.context!!.getString(R.string.yes),
            App.context!!.getString(R.string.no),
            1212
        )
    }

    private fun sendOpenRequestToGA() {
        // source comes from setSource; an unknown value sends no event.
        if (!TextUtils.isEmpty(source)) {
            when (source) {
                "SOURCE_SERVICES_LIST" -> {
                    AnalyticsHelper.sendEvent("Каталог услуг", "service_catalog: Переход на оформление заявки из каталога услуг", newRequest.service.name)
                }
                "SOURCE_SEARCH" -> {
                    AnalyticsHelper.sendEvent("Каталог услуг", "service_search: Переход на оформление заявки из поиска услуги", newRequest.service.name)
                }
                "SOURCE_MAIN" -> {
                    AnalyticsHelper.sendEvent("Главный экран", "main_popular: Переход на оформление заявки по популярной услуге", newRequest.service.name)
                }
                "SOURCE_NEWS" -> {
                    AnalyticsHelper.sendEvent("Меню 'Новости'", "news_additional: Переход к оформлению заявки по ДУ", newRequest.service.name)
                }
            }
        }
    }

    private fun sendOrderRequestToGA() {
        // A price above zero logs the paid-service event; a price of 0 logs the free one.
        AnalyticsHelper.sendEvent(
            "Каталог услуг",
            if (newRequest.service.price > 0) "service_is_free: Оформлена заявка на платную услугу" else "service_is_free: Оформлена заявка на бесплатную услугу",
            newRequest.service.name
        )
        if (!TextUtils.isEmpty(source)) {
            when (source) {
                "SOURCE_SERVICES_LIST" -> {
                    AnalyticsHelper.sendEvent("Каталог услуг", "service_catalog: Оформление услуги из каталога", newRequest.service.name)
                }
                "SOURCE_SEARCH" -> {
                    AnalyticsHelper.sendEvent("Каталог услуг", "service_search: Оформление услуги из поиска", newRequest.service.name)
                }
                "SOURCE_MAIN" -> {
                    AnalyticsHelper.sendEvent("Главный экран", "main_popular: Оформление популярной услуги", newRequest.service.name)
                }
                "SOURCE_NEWS" -> {
                    AnalyticsHelper.sendEvent("Меню 'Новости'", "news_additional: Оформлена заявка по ДУ", newRequest.service.name)
                }
            }
        }
    }

    private fun getTimesSlots(serviceId: Long) {
        val calendarDateFrom = Calendar.getInstance()
        val calendarDateTo = Calendar.getInstance()
        // The requested window runs from now to six calendar months ahead, and both ends are
        // formatted with DatesHelper.getDateForRequestDetail.
        calendarDateTo.add(Calendar.MONTH, 6)
        val dateFrom = DatesHelper.getDateForRequestDetail(calendarDateFrom.time)
        val dateTo = DatesHelper.getDateForRequestDetail(calendarDateTo.time)
        serviceModel.getTimeSlots(
            serviceId,
            dateFrom,
            dateTo,
            { items ->
                timeSlots = items
                // The request is rendered before the calendar is set up.
                showRequestInfo()
                // Preselects the first date that has times, together with its first time, and
                // stops there. If every slot has empty times, initCalendar is not called.
                for (slot in items) {
                    if (slot.times != null && !slot.times.isEmpty()) {
                        currentDatesTimeSlot = slot
                        currentTimeSlot = slot.times!![0]
                        view?.initCalendar(
                            timeSlots ?: ArrayList(),
                            currentDatesTimeSlot,
                            currentTimeSlot
                        )
                        break
                    }
                }
                // With no slots at all, the calendar still gets an empty slot dated dateFrom and
                // no selected time.
                if (items.isEmpty()) {
                    view?.initCalendar(
                        timeSlots ?: ArrayList(),
                        DatesTimeSlot(dateFrom, ArrayList<TimeSlot>()),
                        null
                    )
                }
            }
        ) { error -> handleError(error) }
    }

    override fun showAdvertisement() {
        // Does something only after a successful send that returned a non-empty URL.
        if (!bonusBeforePayServiceUrl.isNullOrEmpty()) view?.showMustUrl(bonusBeforePayServiceUrl)
    }

    companion object {
        /**
         * Maximum number of attachments in files that addPhoto and addFile allow.
         */
        private const val MAX_FILE_COUNT = 5
    }

    init {
        // The field has no initializer, so it is set here and is ready before onTakeView calls
        // getProperties.
        propertiesModel = PropertiesModel()
    }
}
