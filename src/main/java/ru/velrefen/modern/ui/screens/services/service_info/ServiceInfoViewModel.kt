/*
 * Drives a service details screen: it loads the user, a configuration item and the service,
 * optionally fetches bookable time slots, and then lets the user order. initialLoading chains user
 * info, configuration items, service and calendar loading, and each step skips its network call
 * when a cached value already exists. UI events arrive through onEvent and change the private
 * cache fields, then push state or side effects through Orbit intents, often via transformer
 * objects that receive this view model. Ordering picks one of fast payment, fast ticket creation,
 * a KPP screen or a new request screen, and the results feed later events such as payment success
 * or navigation to the created request.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens.requests.new_request.view_holders.DateTimeItem
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.mappers.getDynamicFieldsCreatedFromService
import ru.velrefen.data.mappers.validateRequestDynamicFields
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.DateRequest
import ru.velrefen.domain.models_old.DatesTimeSlot
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.RequestIdFastOrder
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.models_old.TimeSlot
import ru.velrefen.domain.models_old.asFormattedString
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsFullInfoUseCase
import ru.velrefen.domain.usecase.requests.FastCreateRequestsUseCase
import ru.velrefen.domain.usecase.requests.FastPayRequestUseCase
import ru.velrefen.domain.usecase.services.GetServiceFullInfoUseCase
import ru.velrefen.domain.usecase.services.GetServiceTimeSlotsUseCase
import ru.velrefen.domain.usecase.services.GetSystemServiceInfoUseCase
import ru.velrefen.domain.usecase.services.OrderButtonEnabledUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.helpers.analytics.AppEvent

@HiltViewModel
class ServiceInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val fastPayRequestUseCase: FastPayRequestUseCase,
    private val fastCreateRequestsUseCase: FastCreateRequestsUseCase,
    private val getConfigurationItemsFullInfoUseCase: GetConfigurationItemsFullInfoUseCase,
    private val getServiceFullInfoUseCase: GetServiceFullInfoUseCase,
    private val getSystemServiceInfoUseCase: GetSystemServiceInfoUseCase,
    internal val orderButtonEnabledUseCase: OrderButtonEnabledUseCase,
    private val getServiceTimeSlotsUseCase: GetServiceTimeSlotsUseCase,
) : BaseComposeViewModel<ServiceInfoScreenEvent>(), ContainerHost<ServiceInfoState, ServiceInfoSideEffect> {

    /**
     * Orbit container starting from a default ServiceInfoState; passing savedStateHandle lets
     * Orbit keep state across process recreation.
     */
    override val container =
        container<ServiceInfoState, ServiceInfoSideEffect>(ServiceInfoState(), savedStateHandle)

    /**
     * -1 means no numeric id was given, so loadService looks the service up by systemServiceName
     * instead.
     */
    private var serviceId: Long = -1L
    private var systemServiceName: String? = null
    private var source: String? = null

    /**
     * These cached values let a repeated initialLoading skip calls that already succeeded; the
     * internal ones sit alongside the fields passed to transformer objects as this view model.
     */
    internal var cachedUserInfo: UserInfo? = null
    internal var cachedService: Service? = null
    /**
     * Set only after a fast ticket creation succeeds; navigateToRequest does nothing until then.
     */
    private var cachedRequestIdOnFastCreate: Long? = null
    /**
     * Filled by a successful fast payment and required by onSuccessPayment.
     */
    internal var createdInvoice: Invoice? = null
    internal var selectedDatesTimeSlot: DatesTimeSlot? = null
    private var bonusBeforePayServiceUrl: String? = null
    /**
     * Holds the combined date and start time built by initTimeSlotForRequest; ticketFastCreate
     * attaches a slot reservation only when this is non-null.
     */
    private var timeSlot: String? = null

    private var cachedDateTimeSlotList: List<DatesTimeSlot>? = null
    internal var selectedTimeSlot: TimeSlot? = null
    private var requestId: Int = 0

    internal var cachedConfigurationItem: ConfigurationItem? = null
    /**
     * Starts at 1, is replaced by the service's productMinCount in showService, and is then
     * updated by counter and order events.
     */
    internal var cachedItemsCount: Int = 1;

    /**
     * Rebuilt by initRequest each time the service is (re)used, from the cached configuration item
     * and service.
     */
    private var newRequest: Request = Request()

    /**
     * Stores the screen arguments, but loading starts only when configurationItemId is non-null;
     * with null nothing is fetched here.
     */
    fun init(serviceId: Long, systemServiceName: String?, source: String?, configurationItemId: Long?) {
        this.serviceId = serviceId
        this.systemServiceName = systemServiceName
        this.source = source
        configurationItemId?.let {
            initialLoading(configurationItemId)
        }
    }

    /**
     * First step of the chain user info, then configuration item, then service, then calendar.
     * With user info cached, the transformer intent and the user call are both skipped. On any
     * error the chain stops at that step and shows the error dialog.
     */
    fun initialLoading(configurationItemId: Long) {
        viewModelScope.launch {
            if (cachedUserInfo != null) {
                loadConfigurationItems(configurationItemId)
                return@launch
            }
            // Dispatched only on the path that actually fetches user info, before the suspend
            // call.
            intent(transformer = ServiceInfoViewModelInitialLoadingClosure1x1())
            when (val userResponse = getUserInfoUseCase()) {
                is ResponseResult.Success -> {
                    cachedUserInfo = userResponse.data
                    loadConfigurationItems(configurationItemId)
                }

                is ResponseResult.Error -> {
                    showErrorDialog(userResponse.error)
                }
            }
        }
    }

    /**
     * Skips straight to loadService once a configuration item is cached, so a later call with a
     * different id keeps the earlier item.
     */
    private suspend fun loadConfigurationItems(selectedConfigurationItemId: Long) {
        if (cachedConfigurationItem != null) {
            loadService()
            return
        }
        val response = getConfigurationItemsFullInfoUseCase()
        when (response) {
            is ResponseResult.Success -> {
                val data = response.data
                // Uses the operation item whose id matches; if there is none, or the list is null,
                // the basic configuration item is used instead.
                val locationItem =
                    data.operationConfigurationItems?.find { it.id == selectedConfigurationItemId }
                        ?: data.basicConfigurationItem
                cachedConfigurationItem = locationItem
                loadService()
            }

            is ResponseResult.Error -> {
                showErrorDialog(response.error)
            }
        }
    }

    /**
     * A cached service is reused without a network call, but the request and calendar are rebuilt
     * from it each time.
     */
    private suspend fun loadService() {

        if (cachedService != null) {
            initRequest(cachedService)
            checkCalendar(cachedService)
            return
        }

        // With no numeric id, an empty or null system service name ends loading silently with no
        // error shown.
        if (serviceId == -1L) {
            if (TextUtils.isEmpty(systemServiceName)) return
            when (val result = getSystemServiceInfoUseCase(systemServiceName)) {
                is ResponseResult.Success -> {
                    cachedService = result.data
                    // The non-null assertion throws if the successful response carries null data.
                    initRequest(result.data!!)
                    checkCalendar(cachedService)
                }

                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                }
            }
        } else {
            when (val result = getServiceFullInfoUseCase(serviceId)) {
                is ResponseResult.Success -> {
                    cachedService = result.data
                    initRequest(cachedService)
                    checkCalendar(cachedService)
                }

                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                }
            }
        }
    }

    /**
     * Services with a calendar are shown only after their time slots load inside getTimesSlots;
     * others are shown immediately.
     */
    private fun checkCalendar(service: Service?) {
        if (service?.isWithCalendar() == true) {
            getTimesSlots(serviceId, service)
        } else {
            showService(service)
        }
    }

    /**
     * The first intent is always dispatched; the rest runs only for a non-null service. Because
     * cachedItemsCount becomes productMinCount, a minimum of -1 makes getTotalPrice return the
     * plain unit price for the button text.
     */
    private fun showService(service: Service?) {
        intent(transformer = ServiceInfoViewModelShowServiceClosure())

        service?.let {
            cachedItemsCount = it.productMinCount
            val debtorInfo = cachedUserInfo?.debtorInfo
            val orderButtonText = StringsHelper.getTextForButton(
                service.isFastTicketCreation,
                totalPrice = getTotalPrice(cachedItemsCount)
            )
            // Ticket-order-enabled services get a transformer that also takes the computed button
            // text; others get one without it.
            if (it.isTicketOrderEnable()) {
                intent(
                    transformer = ServiceInfoViewModelShowServiceClosure3(
                        it,
                        debtorInfo,
                        this@ServiceInfoViewModel,
                        orderButtonText,
                    )
                )
            } else {
                intent(
                    transformer = ServiceInfoViewModelShowServiceClosure2(
                        it,
                        debtorInfo,
                        this@ServiceInfoViewModel
                    )
                )
            }
        }
    }

    /**
     * -1 is treated as no quantity, giving the unit price. For example, price 150 with count 3
     * gives 450, count -1 gives 150, and no cached service gives 0.
     */
    internal fun getTotalPrice(itemsCount: Int): Float {
        return if (itemsCount == -1) {
            cachedService?.price ?: 0F
        } else {
            (cachedService?.price ?: 0F) * itemsCount
        }
    }

    /**
     * Requests slots from now to six months ahead. If either date fails to format, the method
     * returns before launching, so neither the service nor the calendar is shown.
     */
    private fun getTimesSlots(serviceId: Long, service: Service) {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.MONTH, 6)

        val startDateFormatted = DatesHelper.getDateForRequestDetail(startDate.time) ?: return
        val endDateFormatted = DatesHelper.getDateForRequestDetail(endDate.time) ?: return

        viewModelScope.launch {
            val result =
                getServiceTimeSlotsUseCase(serviceId, startDateFormatted, endDateFormatted)
            when (result) {
                is ResponseResult.Success -> {
                    // A null slot list is treated like an empty one and stored as the cached list.
                    val dateTimeSlots = result.data ?: emptyList()
                    cachedDateTimeSlotList = dateTimeSlots
                    // The service is shown before the preselection below, so the calendar
                    // transformers come after the service state.
                    showService(service)
                    // Preselect the first date that has free time slots
                    for (item in dateTimeSlots) {
                        val timesList = item.times
                        if (timesList.isNullOrEmpty()) continue
                        selectedDatesTimeSlot = item
                        selectedTimeSlot = timesList[0]
                        initCalendar(
                            cachedDateTimeSlotList ?: ArrayList(),
                            selectedDatesTimeSlot,
                            selectedTimeSlot
                        )
                        break
                    }
                    // An empty list still initialises an empty calendar. A non-empty list where
                    // every date lacks times reaches neither initCalendar call.
                    if (dateTimeSlots.isEmpty()) {
                        initCalendar(null, null, null)
                    }
                }

                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                }
            }
        }

    }

    /**
     * The service copy keeps the same price. Dynamic fields come from the current newRequest
     * before it is replaced, and validation runs on the new copy before it is stored.
     */
    private fun initRequest(service: Service?) {
        service ?: return
        val requestService = service.copy(price = service.price)

        newRequest.copy(
            configurationItemId = cachedConfigurationItem?.id ?: 0,
            subject = service.name ?: "",
            requestDynamicFields = newRequest.getDynamicFieldsCreatedFromService(),
            service = requestService
        ).let {
            it.validateRequestDynamicFields()
            newRequest = it
        }
    }

    /**
     * Events with no branch here fall into else and are ignored.
     */
    override fun onEvent(event: ServiceInfoScreenEvent) {
        when (event) {
            is ServiceInfoScreenEvent.OnLinkedButtonClicked -> onLinkedButtonClicked(event.url)
            is ServiceInfoScreenEvent.OnDebtPayClicked -> navigateToPayments()
            is ServiceInfoScreenEvent.OnBackPressed -> backPressed()
            is ServiceInfoScreenEvent.OnContractOfferClicked -> onContractOfferClicked(event.title)
            is ServiceInfoScreenEvent.OnSetSelectedDate -> setSelectedDate(
                event.year,
                event.month,
                event.day
            )

            is ServiceInfoScreenEvent.OnCreateRequestClicked -> onCreateRequestClicked(event.itemsCount)
            is ServiceInfoScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is ServiceInfoScreenEvent.OnHideSuccessDialog -> hideSuccessDialog()
            is ServiceInfoScreenEvent.OnHideTimeSlotSelector -> hideTimeSlotSelector()
            is ServiceInfoScreenEvent.OnProductValueCounterChanged ->
                onProductValueCounterChanged(event.itemsCount)

            is ServiceInfoScreenEvent.OnShowTimeSlotSelector -> showTimeSlotSelector()
            is ServiceInfoScreenEvent.OnSuccessPayment -> onSuccessPayment()
            is ServiceInfoScreenEvent.OnTimeSelected -> setSelectTime(event.timeSlot)
            is ServiceInfoScreenEvent.OnNavigateToRequest -> navigateToRequest()
            is ServiceInfoScreenEvent.OnImageClicked -> onImageClicked(event.imageUrlList)
            else -> Unit
        }
    }

    private fun onImageClicked(imageUrlList: List<String>?) {
        intent(transformer = ServiceInfoViewModelOnImageClickedClosure(imageUrlList))
    }

    /**
     * The two local helpers return silently when no configuration item id is cached, so no
     * navigation happens.
     */
    private fun onCreateRequestClicked(itemsCount: Int) {
        fun openRequestScreen() {
            val configurationItemId = cachedConfigurationItem?.id ?: return
            intent {
                postSideEffect(
                    ServiceInfoSideEffect.OpenNewRequestScreen(
                        serviceId = serviceId,
                        configurationItemId = configurationItemId,
                        serviceProductCount = itemsCount,
                        selectedDatesTimeSlot = selectedDatesTimeSlot,
                        selectedTimeSlot = selectedTimeSlot
                    )
                )
            }
        }

        fun openKppScreen() {
            val configurationItemId = cachedConfigurationItem?.id ?: return
            intent {
                postSideEffect(
                    ServiceInfoSideEffect.OpenKppRequestScreen(
                        serviceId = serviceId,
                        configurationItemId = configurationItemId
                    )
                )
            }
        }

        // The count is stored before validation, so an out-of-range value is remembered even when
        // the order is rejected.
        cachedItemsCount = itemsCount
        cachedService?.let { service ->
            if (service.productMinCount != -1 && (itemsCount < service.productMinCount || itemsCount > service.productMaxCount)) {
                intent(transformer = ServiceInfoViewModelOnCreateRequestClickedClosure1x1(service))
            } else {
                AnalyticsHelper.trackEvent(
                    AppEvent.ServiceAddToCard()
                )
                // Order of precedence: fast payment first, then fast ticket creation, then KPP,
                // otherwise the generic new request screen.
                if (service.isFastPayment()) {
                    ticketFastPay(itemsCount)
                } else if (service.isFastTicketCreation) {
                    ticketFastCreate(itemsCount)
                } else if (service.isKpp) {
                    openKppScreen()
                } else {
                    openRequestScreen()
                }
            }
        }
    }

    /**
     * Unlike the order path, this has no -1 exception. With min 1 and max 5, a count of 6 sets the
     * flag to true and 3 sets it to false.
     */
    private fun onProductValueCounterChanged(itemsCount: Int) {
        cachedItemsCount = itemsCount

        cachedService?.let { service ->
            val orderButtonStatus: Boolean =
                if (itemsCount > service.productMaxCount || itemsCount < service.productMinCount) {
                    true
                } else {
                    false
                }

            intent(
                transformer = ServiceInfoViewModelOnProductValueCounterChangedClosure1x1(
                    service,
                    this@ServiceInfoViewModel,
                    orderButtonStatus
                )
            )
        }
    }

    /**
     * Does nothing unless the service says the contract offer link should be shown. A URL ending
     * in .pdf opens the PDF screen, and any other URL opens as a link, both with the given title.
     */
    private fun onContractOfferClicked(title: String) {
        if (cachedService?.needsShowContractOfferLink() == true) {
            intent {
                val url = cachedService?.contractOfferUrl ?: ""
                if (url.endsWith(".pdf")) {
                    postSideEffect(ServiceInfoSideEffect.OpenPdfScreen(title, url))
                } else {
                    postSideEffect(ServiceInfoSideEffect.OpenUrl(title, url))
                }
            }
        }
    }

    private fun onLinkedButtonClicked(url: String) {
        intent(transformer = ServiceInfoViewModelOnLinkedButtonClickedClosure(url))
    }

    /**
     * Requires an invoice from a prior successful fast payment and a cached configuration item;
     * otherwise the event is dropped.
     */
    private fun onSuccessPayment() {
        val invoiceId = createdInvoice?.id ?: return
        val configId = cachedConfigurationItem?.id ?: return
        intent(transformer = ServiceInfoViewModelOnSuccessPaymentClosure(invoiceId, configId, this@ServiceInfoViewModel))
    }

    /**
     * If the string cannot be parsed, timeSlot keeps its previous value, but the state is still
     * reduced with the raw string.
     */
    private fun setSelectTime(timeSlot: String) {
        selectedTimeSlot = StringsHelper.getTimeSlotFromString(timeSlot)
        selectedTimeSlot?.let {
            initTimeSlotForRequest(it)
        }
        intent {
            reduce(ServiceInfoViewModelSetSelectTimeClosure2x1(this@ServiceInfoViewModel, timeSlot))
        }
    }

    /**
     * Returns before any intent or analytics call when no configuration item is cached. Date
     * fields are sent only for calendar services, and missing ids are sent as -1.
     */
    private fun ticketFastPay(itemsCount: Int) {
        cachedItemsCount = itemsCount
        if (cachedConfigurationItem == null) return
        intent(transformer = ServiceInfoViewModelTicketFastPayClosure())
        sendOrderRequestToGA()
        val dateFastOrder = if (cachedService?.isWithCalendar() == true) {
            DateRequest(
                selectedDatesTimeSlot?.date,
                selectedTimeSlot?.from,
                selectedTimeSlot?.to
            )
        } else {
            DateRequest(null, null, null)
        }
        viewModelScope.launch {
            val result = fastPayRequestUseCase(
                cachedService?.id ?: -1L,
                cachedConfigurationItem?.id ?: -1L,
                itemsCount,
                dateFastOrder
            )
            when (result) {
                is ResponseResult.Success -> {
                    // Null invoice data ends the coroutine without any state change, so the
                    // transformer dispatched at the start is not followed by a result.
                    val data = result.data ?: return@launch
                    // The payment info is typed as an invoice and its balance is set to the
                    // invoice sum.
                    val paymentInfo = PaymentInfo(PaymentInfoServiceType.INVOICE).apply {
                        serviceType = PaymentInfoServiceType.INVOICE
                        setBalance(data.sum)
                    }
                    // Stored so onSuccessPayment can later pass the invoice id.
                    createdInvoice = data
                    cachedService?.let {
                        intent(
                            transformer = ServiceInfoViewModelTicketFastPayClosure2x1x1(
                                paymentInfo,
                                data,
                                this@ServiceInfoViewModel,
                                it
                            )
                        )
                    }
                }

                is ResponseResult.Error -> {
                    // The error path reuses the fast-create error transformer before showing the
                    // dialog.
                    intent(transformer = ServiceInfoViewModelTicketFastCreateClosure2x1x2())
                    showErrorDialog(result.error)
                }
            }
        }
    }

    /**
     * Silently does nothing when user info or the configuration item is missing.
     */
    private fun ticketFastCreate(itemsCount: Int) {
        cachedItemsCount = itemsCount
        if (cachedUserInfo == null) return
        if (cachedConfigurationItem == null) return

        intent(transformer = ServiceInfoViewModelTicketFastCreateClosure())
        sendOrderRequestToGA()
        var dateFastOrder = DateRequest(null, null, null)
        if (cachedService?.isWithCalendar() == true) {

            dateFastOrder = DateRequest(
                date = selectedDatesTimeSlot?.date,
                from = selectedTimeSlot?.from,
                to = selectedTimeSlot?.to
            )
        }
        // Exactly one entry is added: with a slot reservation when timeSlot is set, otherwise with
        // just the service id and count.
        val listRequestIdFastOrder = ArrayList<RequestIdFastOrder>(1)
        // The return on a missing service id exits ticketFastCreate itself, after the start intent
        // and analytics event have already been sent.
        val requestIdFastOrder =
            RequestIdFastOrder(
                cachedService?.id ?: return,
                itemsCount,
                slotReservationForm = dateFastOrder
            )
        if (timeSlot == null) {
            listRequestIdFastOrder.add(
                RequestIdFastOrder(
                    cachedService?.id ?: return,
                    itemsCount
                )
            )
        } else {
            listRequestIdFastOrder.add(requestIdFastOrder)
        }
        cachedConfigurationItem?.let { locationItem ->
            viewModelScope.launch {
                val result = fastCreateRequestsUseCase(
                    locationItem.id ?: return@launch,
                    listRequestIdFastOrder
                )
                when (result) {
                    is ResponseResult.Success -> {
                        val responseResult = result.data

                        // requestId and the bonus URL are kept, and the same id is stored as a
                        // Long for navigateToRequest before the success dialog is built.
                        requestId = responseResult.id
                        bonusBeforePayServiceUrl = responseResult.bonusBeforePayInfo.url
                        cachedService?.let {
                            intent(
                                transformer = ServiceInfoViewModelTicketFastCreateClosure2x1x1x1(
                                    it,
                                    this@ServiceInfoViewModel
                                )
                            )
                        }
                        cachedRequestIdOnFastCreate = responseResult.id.toLong()

                        showSuccessRequest(responseResult.id.toLong())
                    }

                    is ResponseResult.Error -> {
                        intent(transformer = ServiceInfoViewModelTicketFastCreateClosure2x1x2())
                        showErrorDialog(result.error)
                    }
                }
            }
        }

    }

    /**
     * The request id is formatted into the created-request text from string resources. Nothing is
     * shown if no service is cached.
     */
    private fun showSuccessRequest(requestId: Long) {
        val infoText = App.context.getString(R.string.request_created_text, requestId)
        val requestButtonText = App.context.getString(R.string.request_created_request_button)
        cachedService?.let {
            intent(
                transformer = ServiceInfoViewModelShowSuccessRequestClosure1x1(
                    it,
                    this@ServiceInfoViewModel,
                    requestId,
                    infoText,
                    requestButtonText
                )
            )
        }
    }

    /**
     * Closing the success dialog also triggers back navigation.
     */
    private fun hideSuccessDialog() {
        intent(transformer = ServiceInfoViewModelHideSuccessDialogClosure())
        backPressed()
    }


    private fun showTimeSlotSelector() {
        // Times come from the date item that DateTimeItem resolves from the cached list and
        // current selection, or an empty list if it yields none.
        val times = DateTimeItem(cachedDateTimeSlotList ?: emptyList(), selectedDatesTimeSlot, selectedTimeSlot).getDatesTimeSlot()?.times ?: emptyList()
        val formattedTimes = times.map { it.asFormattedString() }
        val formattedTime = selectedTimeSlot.asFormattedString()
        intent(transformer = ServiceInfoViewModelShowTimeSlotSelectorClosure(formattedTimes, formattedTime))
    }

    private fun hideTimeSlotSelector() {
        intent(transformer = ServiceInfoViewModelHideTimeSlotSelectorClosure())
    }

    /**
     * The picked date is formatted and compared with each slot's date string. Every matching date
     * with times updates the selection and reinitialises the calendar, so with duplicates the last
     * match wins. Dates without times leave the selection unchanged.
     */
    private fun setSelectedDate(year: Int, month: Int, day: Int) {
        val formattedDate = DatesHelper.getSimple(year, month, day)
        cachedDateTimeSlotList?.forEach { foundDate ->
            if (foundDate.date == formattedDate && !foundDate.times.isNullOrEmpty()) {
                selectedDatesTimeSlot = foundDate
                // A date with a null or empty times list is skipped here, as in the preselection
                // loop.
                selectedTimeSlot = foundDate.times!![0]

                initCalendar(cachedDateTimeSlotList ?: ArrayList(), selectedDatesTimeSlot, selectedTimeSlot)
            }
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent {
            reduce(ServiceInfoViewModelShowErrorDialogClosure1x1(this@ServiceInfoViewModel, errorModel))
        }
    }

    override fun hideErrorDialog() {
        intent(transformer = ServiceInfoViewModelHideErrorDialogClosure())
    }

    /**
     * Updates the timeSlot string before dispatching, so a later fast create sees the new slot.
     * The second transformer runs only when a service is cached.
     */
    private fun initCalendar(
        calendarList: List<DatesTimeSlot>?,
        selectedItem: DatesTimeSlot?,
        selectedSlot: TimeSlot?,
    ) {
        selectedSlot?.let {
            initTimeSlotForRequest(it)
        }

        intent(transformer = ServiceInfoViewModelInitCalendarClosure2(calendarList, selectedItem, selectedSlot))

        cachedService?.let {
            intent(transformer = ServiceInfoViewModelInitCalendarClosure3x1(it))
        }
    }

    private fun initTimeSlotForRequest(times: TimeSlot) {
        // Joins the selected date and the slot start with a literal T. A null date is rendered by
        // the string template as the text null.
        timeSlot = "${selectedDatesTimeSlot?.date}T${times.from}"
    }

    /**
     * Chooses between two fixed analytics titles: a price above 0 picks the first and a price of 0
     * picks the second. The service name is sent as the event label.
     */
    private fun sendOrderRequestToGA() {
        val title: String
        title = if (cachedService?.price!! > 0) {
            "service_is_free: Оформлена заявка на платную услугу"
        } else {
            "service_is_free: Оформлена заявка на бесплатную услугу"
        }
        AnalyticsHelper.sendEvent("Каталог услуг", title, cachedService?.name)
    }

    /**
     * Only works after a fast ticket creation succeeded and cached the request id.
     */
    private fun navigateToRequest() {
        cachedRequestIdOnFastCreate?.let { requestId ->
            intent(transformer = ServiceInfoViewModelNavigateToRequestClosure1x1(requestId))
        }
    }

    private fun navigateToPayments() {
        intent(transformer = ServiceInfoViewModelNavigateToPaymentsClosure())
    }

    private fun backPressed() {
        intent(transformer = ServiceInfoViewModelBackPressedClosure())
    }

}
