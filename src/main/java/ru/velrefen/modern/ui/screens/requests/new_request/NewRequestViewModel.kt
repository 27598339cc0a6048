/*
 * Runs the screen for creating a new request for a service. It takes screen events through
 * onEvent, keeps the draft Request and the loaded data in mutable fields, and publishes UI changes
 * through an Orbit container. Loading runs as a chain: init stores the arguments and launches
 * initialLoading. That fetches the addresses, runs a nested block, and then loads either a system
 * service or a full service, which in turn may load time slots and fills the draft. Sending runs
 * checks on product count, contact person and dynamic fields before createRequest calls the use
 * case. The success dialog then leads to a review prompt, a loyalty link or navigation. Several
 * transformer objects receive this view model, so the fields they read must be set before the
 * intent that runs them.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import android.icu.util.Calendar
import android.net.Uri
import androidx.compose.runtime.toMutableStateList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens.requests.new_request.DatePickerDialogHelper
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.core.presentation.viewmodel_ext.AttachmentsManager
import ru.velrefen.core.presentation.viewmodel_operations.ButtonListDialogViewModelOperations
import ru.velrefen.data.mappers.getDynamicFieldsCreatedFromService
import ru.velrefen.data.mappers.validateRequestDynamicFields
import ru.velrefen.domain.mappers.toConfigurationItem
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.models_old.AddressForService
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.DateRequest
import ru.velrefen.domain.models_old.DatesTimeSlot
import ru.velrefen.domain.models_old.ObjectDynamicField
import ru.velrefen.domain.models_old.Properties
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.models_old.TimeSlot
import ru.velrefen.domain.models_old.request.BonusBeforePayInfo
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase
import ru.velrefen.domain.usecase.requests.CreateRequestUseCase
import ru.velrefen.domain.usecase.review.ReviewUseCase
import ru.velrefen.domain.usecase.services.GetAvailableAddressesByServiceIdUseCase
import ru.velrefen.domain.usecase.services.GetServiceFullInfoUseCase
import ru.velrefen.domain.usecase.services.GetServiceNameUiTextUseCase
import ru.velrefen.domain.usecase.services.GetServiceTimeSlotsUseCase
import ru.velrefen.domain.usecase.services.GetSystemServiceInfoUseCase
import ru.velrefen.domain.usecase.services.OrderButtonEnabledUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogItem
import java.util.Date

/**
 * Hilt injects the use cases and the attachments manager. Members marked internal stay visible to
 * other code in the same module, including the transformer objects that take this view model as an
 * argument.
 */
@HiltViewModel
class NewRequestViewModel @Inject constructor(
    private val getServiceFullInfoUseCase: GetServiceFullInfoUseCase,
    private val getSystemServiceInfoUseCase: GetSystemServiceInfoUseCase,
    private val createRequestUseCase: CreateRequestUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val reviewUseCase: ReviewUseCase,
    internal val orderButtonEnabledUseCaseImpl: OrderButtonEnabledUseCase,
    internal val getServiceNameUiTextUseCase: GetServiceNameUiTextUseCase,
    private val getAvailableAddressesByServiceIdUseCase: GetAvailableAddressesByServiceIdUseCase,
    private val getPropertiesUseCase: GetPropertiesUseCase,
    private val getServiceTimeSlotsUseCase: GetServiceTimeSlotsUseCase,
    internal val attachmentsManager: AttachmentsManager,
    savedStateHandle: SavedStateHandle
) : BaseComposeViewModel<NewRequestScreenEvent>(),
    ContainerHost<NewRequestState, NewRequestSideEffect>,
    ButtonListDialogViewModelOperations {

    /**
     * Orbit stores the state in SavedStateHandle so it can be restored. The plain fields below are
     * not stored there and start out empty again in a new instance.
     */
    override val container: Container<NewRequestState, NewRequestSideEffect> = container(
        initialState = NewRequestState(),
        savedStateHandle = savedStateHandle
    )

    /**
     * Sends each screen event to one handler. Events not listed fall into the else branch and are
     * ignored. OnMediaPermissionsGranted and OnOpenImagePicker both lead to showImagePicker.
     */
    override fun onEvent(event: NewRequestScreenEvent) {
        when (event) {
            is NewRequestScreenEvent.OnBackPressed -> backPressed()
            is NewRequestScreenEvent.SetDescription -> setDescription(event.text)
            is NewRequestScreenEvent.SetDynamicField -> setDynamicField(
                event.index, event.newValue, event.date
            )

            is NewRequestScreenEvent.ShowTimeSlotSelector -> showTimeSlotSelector()
            is NewRequestScreenEvent.HideTimeSlotSelector -> hideTimeSlotSelector()
            is NewRequestScreenEvent.ShowDateSlotSelector -> showDateSlotSelector(event.activity)

            is NewRequestScreenEvent.OnAddressSelectorClick -> showAddressSelector()
            is NewRequestScreenEvent.HideSuccessDialog -> hideSuccessDialog(
                event.needToOpenRequest,
                true
            )

            is NewRequestScreenEvent.HideErrorDialog -> hideErrorDialog()
            is NewRequestScreenEvent.HideAddressSelectorClick -> hideAddressSelector()

            is NewRequestScreenEvent.OnReceiverToggleClicked -> onReceiverToggleClicked(event.newValue)
            is NewRequestScreenEvent.SetContactPersonPhone -> {
                // Only the draft changes here and no state is reduced. sendRequest later requires
                // this phone to be exactly 11 characters when the receiver block is shown.
                newRequest = newRequest.copy(contactPersonPhone = event.phone)
            }

            is NewRequestScreenEvent.OnTimeSelected -> onTimeSelected(event.timeSlot)

            is NewRequestScreenEvent.NavigateToRequestScreen -> navigateToRequestScreen()
            is NewRequestScreenEvent.OnProductValueCounterChanged -> onProductValueCounterChanged(
                event.itemCount
            )

            is NewRequestScreenEvent.SetContactPersonName -> setContactPersonName(event.name)
            is NewRequestScreenEvent.SendRequest -> sendRequest()
            is NewRequestScreenEvent.OnAddressSelected -> setSelectedAddress(event.address)

            is NewRequestScreenEvent.OnAskCameraPermissions -> onAskCameraPermissions(event.isPermanentlyDecline)
            is NewRequestScreenEvent.OnMediaPermissionsGranted -> showImagePicker()
            is NewRequestScreenEvent.OnShowCamera -> showCamera()
            is NewRequestScreenEvent.OnOpenImagePicker -> showImagePicker()

            is NewRequestScreenEvent.OnRemovePhoto -> removePhoto(event.uri)
            is NewRequestScreenEvent.OnAddPhotoClicked -> showImagePickerDialog()
            is NewRequestScreenEvent.OnAddPhotos -> addPhotos(event.uris)
            is NewRequestScreenEvent.OnRemoveDocument -> removeDocument(event.uri)
            is NewRequestScreenEvent.OnAddDocumentClicked -> showDocumentPicker()
            is NewRequestScreenEvent.OnAddDocuments -> addDocuments(event.uris)
            is NewRequestScreenEvent.OnHideButtonListDialog -> hideButtonListDialog()
            is NewRequestScreenEvent.LaunchReviewFlow -> launchReviewFlow(
                event.activity,
                event.needToOpenRequest
            )

            is NewRequestScreenEvent.HideReviewDialog -> hideReviewDialog()
            is NewRequestScreenEvent.OnReviewNoButtonClick -> openVelrefenAppReview(event.needToOpenRequest)

            is NewRequestScreenEvent.OnResetDynamicField -> resetDynamicField(event.index)
            is NewRequestScreenEvent.OnDebtPayClicked -> navigateToPayments()
            else -> {}
        }
    }

    private fun onAskCameraPermissions(isPermanentlyDecline: Boolean) {
        openPermissionsActivity()
    }

    /**
     * Filled by whichever service use case succeeds. sendRequest, onProductValueCounterChanged and
     * resetDynamicField skip their service-based steps while it is null.
     */
    internal var cachedService: Service? = null
    internal var cachedUserInfo: UserInfo? = null
    /**
     * A negative id selects the system-service path in loadService. loadSystemServiceInfo then
     * overwrites it with the real id, which sendRequest copies into the draft's service.
     */
    private var cachedServiceId: Long? = null
    private var cachedProperties: Properties? = null
    /**
     * -1 means no count was chosen. loadServiceFullInfo replaces -1 with the service's
     * productMinCount, and the price calculations treat -1 and null as a count of 1.
     */
    internal var cachedServiceProductCount: Int? = null
    internal var cachedAddressesForService: List<AddressForService>? = null
    internal var selectedAddress: AddressForService? = null
    /**
     * The selected date entry, either passed to init or chosen by setTimeSlotFragment or
     * onDateSelected. sendRequest needs it together with a time to build the slot reservation.
     */
    internal var cachedSelectedDatesTimeSlot: DatesTimeSlot? = null
    /**
     * The full slot list from loadTimeSlots. showDateSlotSelector does nothing until this is set,
     * and onDateSelected searches it by date string.
     */
    private var cachedDateTimeSlotList: List<DatesTimeSlot>? = null
    internal var cachedSelectedTimeSlot: TimeSlot? = null
    private var cachedSystemServiceName: String? = null
    /**
     * Set only after a successful createRequest, with -1 when the response has no id.
     * navigateToRequestScreen does nothing while it is null.
     */
    private var cachedRequestId: Long? = null
    private var cachedBonusBeforePayInfo: BonusBeforePayInfo? = null
    private var cachedSource: String? = null

    internal var description: String = ""
    /**
     * The cap on attachments. The pickers are offered the remaining room: with 3 files attached,
     * the picker gets 5 - 3 = 2.
     */
    internal var maxFilesCount = 5

    /**
     * A snapshot state list, so Compose sees the adds, removes and sorts done on it. Service
     * fields are appended to it and edited in place by replacement.
     */
    internal var dynamicFieldList: MutableList<ObjectDynamicField> =
        emptyList<ObjectDynamicField>().toMutableStateList()

    private var cachedDateSlotStringsList: List<String> = emptyList()
    internal var cachedTimeSlotStringsList: List<String> = emptyList()
    /**
     * The draft request, rebuilt with copy at each step. Description, dynamic fields and
     * attachments are merged into it only in sendRequest.
     */
    private var newRequest: Request = Request()

    /**
     * The caches are filled before the coroutine starts, so initialLoading reads the service id
     * and the preselected slots given here.
     */
    fun init(
        serviceId: Long,
        serviceProductCount: Int,
        systemServiceName: String? = null,
        source: String? = null,
        selectedDatesTimeSlot: DatesTimeSlot?,
        selectedTimeSlot: TimeSlot?,
        selectedConfigurationItemId: Long?
    ) {
        this.cachedServiceId = serviceId
        this.cachedSystemServiceName = systemServiceName
        this.cachedServiceProductCount = serviceProductCount
        this.cachedSelectedDatesTimeSlot = selectedDatesTimeSlot
        this.cachedSelectedTimeSlot = selectedTimeSlot
        this.cachedSystemServiceName = systemServiceName
        this.cachedSource = source

        viewModelScope.launch {
            initialLoading(
                selectedConfigurationItem = selectedConfigurationItemId
            )
        }
    }

    /**
     * Without a service id it returns without changing state. On success the order matters: the
     * address is chosen, the state is updated, the nested block completes, and only then does
     * loadService run.
     */
    private suspend fun initialLoading(selectedConfigurationItem: Long?) {
        val tempServiceId = cachedServiceId ?: return
        val result = getAvailableAddressesByServiceIdUseCase(tempServiceId)
        if (result is ResponseResult.Success) {
            val addresses = result.data
            val userBaseConfigurationItemId = LocalSettingsHelper.userBaseConfigurationItemId
            cachedAddressesForService = addresses
            // The address is matched by the explicit configuration item, or else the user's base
            // one, falling back to the first address. Example: ids 10 and 20, no explicit id, base
            // 20 gives 20; base 30 gives 10. A null list gives null.
            selectedAddress = addresses?.find {
                it.configurationItemId == (selectedConfigurationItem ?: userBaseConfigurationItemId)
            } ?: addresses?.getOrNull(0)
            // With no address the draft gets configuration item id 0.
            newRequest = newRequest.copy(
                configurationItemId = selectedAddress?.toConfigurationItem()?.id ?: 0
            )
            intent(transformer = NewRequestViewModelInitialLoadingClosure2x2(this))
            // coroutineScope suspends until the block and every coroutine it starts have finished,
            // so loadService starts only after that work is done.
            coroutineScope(NewRequestViewModelInitialLoadingClosure2x3(this))
            loadService()
        } else if (result is ResponseResult.Error) {
            // The error path posts its own state change and then shows the error dialog. No
            // service is loaded.
            intent(transformer = NewRequestViewModelInitialLoadingClosure2x4())
            showErrorDialog(result.error)
        }
    }

    /**
     * When properties are missing, the contact person block is hidden (false). The same flag goes
     * into both the draft and the state.
     */
    internal suspend fun loadProperties() {
        val result = getPropertiesUseCase()
        if (result is ResponseResult.Success) {
            val properties = result.data
            cachedProperties = properties
            val isPropertiesActive = properties?.isContactPersonActive ?: false
            newRequest = newRequest.copy(
                showContactPerson = isPropertiesActive
            )
            intent(transformer = NewRequestViewModelLoadPropertiesClosure2(isPropertiesActive))
        } else if (result is ResponseResult.Error) {
            showErrorDialog(result.error)
        }
    }

    /**
     * Fetches the user at most once per instance. On error the dialog is shown and the field stays
     * null, so checkCanShowLoyaltyUrl treats the user as having no debt.
     */
    internal suspend fun loadUser() {
        if (cachedUserInfo != null) return
        val result = getUserInfoUseCase()
        if (result is ResponseResult.Success) {
            cachedUserInfo = result.data
        } else if (result is ResponseResult.Error) {
            showErrorDialog(result.error)
        }
    }

    /**
     * The state change is posted first, whatever the id. A null id stops there; a negative id uses
     * the system service name instead of the id.
     */
    private fun loadService() {
        intent(transformer = NewRequestViewModelLoadServiceClosure())
        cachedServiceId?.let { serviceId ->
            if (serviceId < 0) {
                loadSystemServiceInfo()
            } else {
                loadServiceFullInfo(serviceId)
            }
        }
    }

    /**
     * Looks the service up by cachedSystemServiceName. On success the service's real id and
     * minimum count replace the cached values, before showRequestInfo and initRequest read them.
     */
    private fun loadSystemServiceInfo() {
        viewModelScope.launch {
            val result = getSystemServiceInfoUseCase(cachedSystemServiceName)

            if (result is ResponseResult.Success) {
                val service = result.data
                cachedService = service
                intent(transformer = NewRequestViewModelLoadSystemServiceInfoClosure1x1(this@NewRequestViewModel))
                cachedServiceId = service.id
                cachedServiceProductCount = service.productMinCount
                // The service's fields are appended to whatever dynamicFieldList already holds.
                // They are sorted only when there is more than one.
                service.serviceDynamicFields?.forEach { field ->
                    dynamicFieldList.add(field)
                }
                if (dynamicFieldList.size > 1) {
                    dynamicFieldList.sortWith(NewRequestViewModelLoadSystemServiceInfoInvokeSuspendInlinedSortByClosure1x1())
                }
                // showRequestInfo comes first so the cost uses the count set above. initRequest
                // then builds the draft from the same service.
                showRequestInfo(service)
                initRequest(service)
                sendOpenRequestToGA()
            } else if (result is ResponseResult.Error) {
                showErrorDialog(result.error)
            }
        }
    }

    /**
     * Loads a regular service by id and, on success, caches it, fixes the product count, and fills
     * and preselects the dynamic fields before showing the request.
     */
    private fun loadServiceFullInfo(serviceId: Long) {
        viewModelScope.launch {
            val result = getServiceFullInfoUseCase(serviceId)
            if (result is ResponseResult.Success) {
                val service = result.data
                cachedService = service
                intent(transformer = NewRequestViewModelLoadServiceFullInfoClosure1x1(this@NewRequestViewModel))
                // An explicit count passed to init is kept. Example: 3 stays 3, while -1 with
                // productMinCount 2 becomes 2.
                cachedServiceProductCount =
                    if (cachedServiceProductCount == -1) service.productMinCount else cachedServiceProductCount
                service.serviceDynamicFields?.forEach { field ->
                    dynamicFieldList.add(field)
                }
                if (dynamicFieldList.size > 1) {
                    dynamicFieldList.sortWith(NewRequestViewModelLoadServiceFullInfoInvokeSuspendInlinedSortByClosure1x1())
                }
                // Each SELECT_LIST field starts with its first option as its text value, or null
                // when there are no options.
                dynamicFieldList
                    .filter {
                        it.dynamicField.type == "SELECT_LIST"
                    }
                    .forEach { field ->
                        with(field) {
                            value = valuesForSelect?.getOrNull(0)?.toString()
                        }
                    }
                showRequestInfo(service)
                initRequest(service)
            } else if (result is ResponseResult.Error) {
                showErrorDialog(result.error)
            }
        }
    }

    /**
     * Sets up the date and time section, then computes the cost shown. Example: price 150 with
     * count 3 gives 450; a count of -1 or null is treated as 1, giving 150. The two reduces run in
     * order in one intent.
     */
    private fun showRequestInfo(service: Service) {
        initTimeSlotFragment(service)
        val isProductCardShown = service.isFastTicketCreation
        val productCount = cachedServiceProductCount?.takeIf { it != -1 } ?: 1
        val serviceCost = service.price * productCount
        intent {
            reduce(NewRequestViewModelShowRequestInfoClosure1x1(this@NewRequestViewModel))
            reduce(
                NewRequestViewModelShowRequestInfoClosure1x2(
                    service,
                    this@NewRequestViewModel,
                    isProductCardShown,
                    serviceCost
                )
            )
        }
    }

    /**
     * Инициализация выбора даты и времени
     */
    private fun initTimeSlotFragment(service: Service) {
        // Only calendar services load slots. setTimeSlotFragment runs only after the slot request
        // succeeds.
        if (service.isWithCalendar()) {
            loadTimeSlots(
                serviceId = service.id,
                onSuccess = { datesTimeSlotList ->
                    setTimeSlotFragment(datesTimeSlotList)
                }
            )
        } else {
            intent(transformer = NewRequestViewModelInitTimeSlotFragmentClosure2())
        }
    }

    /**
     * A date passed to init is kept. With none passed and an empty list, it posts the empty-slots
     * state and returns, leaving the other slot caches untouched.
     */
    private fun setTimeSlotFragment(datesTimeSlotList: List<DatesTimeSlot>) {
        cachedSelectedDatesTimeSlot = cachedSelectedDatesTimeSlot
            ?: if (datesTimeSlotList.isEmpty()) {
                intent(transformer = NewRequestViewModelSetTimeSlotFragmentClosure1x1())
                return
            } else {
                datesTimeSlotList[0]
            }
        cachedSelectedDatesTimeSlot =
            cachedSelectedDatesTimeSlot ?: datesTimeSlotList[0]
        // A time passed to init is kept. Otherwise the first time of the first date is used.
        cachedSelectedTimeSlot =
            cachedSelectedTimeSlot ?: datesTimeSlotList[0].times?.get(0)
        // Entries without a date are dropped from the strings list.
        cachedDateSlotStringsList = datesTimeSlotList.mapNotNull { it.date }
        // Each time becomes "from - to". Example: from "10:00" and to "11:00" give "10:00 -
        // 11:00".
        cachedTimeSlotStringsList = cachedSelectedDatesTimeSlot?.times?.map {
            it.from + " - " + it.to
        } ?: emptyList()
        val displayedDate = cachedSelectedDatesTimeSlot?.date ?: datesTimeSlotList[0].date
        val displayedTime = getTimeSlotString(cachedSelectedTimeSlot)
        intent(transformer = NewRequestViewModelSetTimeSlotFragmentClosure4(displayedDate, displayedTime))
    }

    /**
     * Fills the draft from the service and the cached address, count and properties. The arguments
     * are evaluated first, so the dynamic-field extension runs on the draft as it was before this
     * copy.
     */
    private fun initRequest(service: Service) {
        newRequest = newRequest.copy(
            subject = service.name ?: "",
            service = service.copy(
                id = service.id,
                name = service.name,
                price = service.price
            ),
            configurationItemId = selectedAddress?.toConfigurationItem()?.id ?: 0,
            serviceProductCount = cachedServiceProductCount ?: -1,
            showContactPerson = cachedProperties?.isContactPersonActive ?: false,
            requestDynamicFields = newRequest.getDynamicFieldsCreatedFromService()
        )
        // Its Boolean result is not used here. sendRequest calls it again and acts on the result.
        newRequest.validateRequestDynamicFields()
    }

    /**
     * Обновление поля Description
     */
    private fun setDescription(text: String) {
        // Stored only in this field; sendRequest copies it into the draft.
        description = text
    }

    /**
     * Обновление дополнительных полей заявки, созданных на основе атрибутов услуги
     */
    private fun setDynamicField(index: Long, newValue: String? = null, date: Date? = null) {
        // Finds the field by dynamic field id, ignoring unknown ids, and edits a copy so that the
        // list receives a new element.
        val changedField = dynamicFieldList.find { it.dynamicField.id == index } ?: return
        val changedFieldCopy = changedField.copy()
        when (changedFieldCopy.dynamicField.type) {
            "DATE", "DATETIME" -> {
                if (date != null) {
                    val calendar = Calendar.getInstance().apply { time = date }
                    changedFieldCopy.setDateTimeValue(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE)
                    )
                }
            }

            "FILE" -> {
                // newValue is read as a Uri string. The file gets a generated name, used as both
                // its name and its value, plus the upload time. Images and other files are stored
                // through different setters.
                if (newValue != null) {
                    val uploadDateTime = Calendar.getInstance().time
                    val attachedFile = AttachedFile(Uri.parse(newValue)).apply {
                        fileName = StringsHelper.generateRandomFileName(App.context, uri)
                        value = fileName
                        this.date = DatesHelper.getClientDate(uploadDateTime)
                    }
                    if (attachedFile.isImage()) changedFieldCopy.setAttachedPhotoFile(attachedFile)
                    else changedFieldCopy.setAttachedOtherFile(attachedFile)
                }
            }

            "TIME" -> {
                if (date != null) {
                    val calendar = Calendar.getInstance().apply { time = date }
                    changedFieldCopy.setTimeValue(
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE)
                    )
                }
            }

            else -> {
                // Every other type takes the text as it is. A null text leaves the value
                // unchanged.
                if (newValue != null) {
                    changedFieldCopy.value = newValue
                }
            }
        }

        // Runs for every type, even when no value changed.
        changedFieldCopy.processDynamicField()

        // Removing and re-adding puts the copy last, so the sort restores the order. The state is
        // reduced afterwards so the screen reflects the new list.
        dynamicFieldList.remove(changedField)
        dynamicFieldList.add(changedFieldCopy)
        if (dynamicFieldList.size > 1) dynamicFieldList.sortWith(NewRequestViewModelSetDynamicFieldInlinedSortByClosure<ObjectDynamicField>())

        intent { reduce(NewRequestViewModelSetDynamicFieldClosure7x1(this@NewRequestViewModel)) }
    }

    /**
     * Drops the edited field and puts back the matching field or fields held by cachedService. No
     * intent is posted here.
     */
    private fun resetDynamicField(index: Long) {
        val changedField = dynamicFieldList.find { it.dynamicField.id == index } ?: return
        dynamicFieldList.remove(changedField)
        cachedService?.serviceDynamicFields?.filter { it.dynamicField.id == index }?.forEach { field ->
            dynamicFieldList.add(field)
        }
        if (dynamicFieldList.size > 1) dynamicFieldList.sortWith(NewRequestViewModelResetDynamicFieldInlinedSortByClosure())
    }

    /**
     * Изменение количества продкута.
     * Производится так же проверка на Error.
     */
    private fun onProductValueCounterChanged(itemCount: Int) {
        cachedServiceProductCount = itemCount
        newRequest = newRequest.copy(serviceProductCount = itemCount)
        cachedService?.run {
            val isProductCardShown = isFastTicketCreation
            val productCount = cachedServiceProductCount?.takeIf { it != -1 } ?: 1
            val serviceCost = productCount * price
            val isProductValueCounterInErrorState =
                itemCount > productMaxCount || itemCount < productMinCount
            intent(
                transformer = NewRequestViewModelOnProductValueCounterChangedClosure1x1(
                    isProductCardShown, serviceCost,
                    isProductValueCounterInErrorState, this@NewRequestViewModel
                )
            )
        }
    }

    /**
     * The checks run in order and stop at the first failure: product range, then contact person,
     * then dynamic fields.
     */
    private fun sendRequest() {
        // For system services this puts the real id, cached after loading, into the draft.
        cachedServiceId?.let {
            newRequest = newRequest.copy(
                service = newRequest.service?.copy(
                    id = it
                )
            )
        }
        newRequest = newRequest.copy(
            description = description,
            requestDynamicFields = dynamicFieldList
        )
        // No range check is made when productMinCount is -1. Example: min 2, max 5 and a count of
        // 6 shows the quantity error with 2 and 5 and stops.
        cachedService?.let { service ->
            if (service.productMinCount != -1
                && (newRequest.serviceProductCount < service.productMinCount ||
                        newRequest.serviceProductCount > service.productMaxCount)
            ) {
                val title = App.context.getString(R.string.new_version_default_title_4_0_0)
                val message = App.context.getString(
                    R.string.request_quantity_error,
                    service.productMinCount,
                    service.productMaxCount
                )
                showErrorDialog(ErrorModelNew(title, message))
                return
            }
        }
        // Any count of 0 or less, including -1, is sent as 1.
        if (newRequest.serviceProductCount <= 0) {
            newRequest = newRequest.copy(serviceProductCount = 1)
        }
        val service = newRequest.service
        // A slot reservation is attached only for calendar services that have a selected date and
        // a time with both ends set.
        if (service?.isWithCalendar() == true && cachedSelectedTimeSlot != null) {
            val timeRequest = TimeSlot(
                cachedSelectedTimeSlot?.from, cachedSelectedTimeSlot?.to
            )
            if (cachedSelectedDatesTimeSlot != null &&
                timeRequest.from != null && timeRequest.to != null
            ) {
                newRequest = newRequest.copy(
                    slotReservationForm = DateRequest(
                        date = cachedSelectedDatesTimeSlot?.date,
                        from = timeRequest.from,
                        to = timeRequest.to
                    )
                )
            }
        }
        // Reads the receiver toggle from the current state. The name must not be blank and the
        // phone must be exactly 11 characters; a 10-digit number fails.
        if (container.stateFlow.value.receiverFragmentState.isReceiverShown) {
            val isContactPersonNameActive = newRequest.contactPersonName.isBlank().not()
            val contactPersonPhone = newRequest.contactPersonPhone
            val isContactPersonPhoneActive =
                contactPersonPhone.isNotEmpty() && contactPersonPhone.length == 11

            if (!isContactPersonNameActive || !isContactPersonPhoneActive) {
                intent(
                    transformer = NewRequestViewModelSendRequestClosure4(
                        isContactPersonNameActive,
                        isContactPersonPhoneActive
                    )
                )
                // The flags tell the state which contact field to mark, and nothing is sent.
                return
            }
        }
        // Photos come before documents in the files list, which is set only when something is
        // attached.
        if (attachmentsManager.attachmentsCount > 0) {
            newRequest = newRequest.copy(
                files = attachmentsManager.photoList + attachmentsManager.documentList
            )
        }
        val isFieldsValidated = newRequest.validateRequestDynamicFields()
        if (isFieldsValidated) {
            // The waiting placeholder is shown only once every check has passed
            intent(transformer = NewRequestViewModelSendRequestClosure())
            createRequest()
        } else {
            // If validation fails, the state is rebuilt with the current cost, so the screen can
            // show the field errors.
            intent {
                cachedService?.let { cachedService ->
                    val isProductCardShown = cachedService.isFastTicketCreation
                    val productCount = cachedServiceProductCount?.takeIf { it != -1 } ?: 1
                    val serviceCost = cachedService.price * productCount
                    reduce(
                        NewRequestViewModelSendRequestClosure5x1x1(
                            this@NewRequestViewModel,
                            isProductCardShown,
                            serviceCost
                        )
                    )
                }
            }
        }
    }

    /**
     * The analytics event is sent before the network call. On success the id (-1 when missing) and
     * the bonus info are cached for the success dialog.
     */
    private fun createRequest() {
        sendOrderRequestToGA()

        viewModelScope.launch {
            val result = createRequestUseCase(newRequest)
            if (result is ResponseResult.Success) {
                val requestInfo = result.data
                val requestId = requestInfo.id ?: -1L
                cachedRequestId = requestId
                cachedBonusBeforePayInfo = requestInfo.bonusBeforePayInfo
                intent(transformer = NewRequestViewModelCreateRequestClosure1x1(requestId))
            } else if (result is ResponseResult.Error) {
                // The failure state is posted before the error dialog.
                intent(transformer = NewRequestViewModelCreateRequestClosure1x2())
                showErrorDialog(result.error)
            }
        }
    }

    /**
     * The first callback closes the success dialog with the loyalty link turned off. The second is
     * a transformer object built from the flag, and errors go to showErrorDialog.
     */
    private fun launchReviewFlow(activity: FragmentActivity, needToOpenRequest: Boolean?) {
        reviewUseCase.requestReview.invoke(
            activity,
            {
                hideSuccessDialog(needToOpenRequest == true, false)
            },
            NewRequestViewModelLaunchReviewFlowClosure2(needToOpenRequest, this),
            ::showErrorDialog
        )
    }

    /**
     * Puts the next review prompt seven days from now and clears the shown flag, so
     * hideSuccessDialog can ask again once that date passes. The request id is passed only when it
     * is wanted, otherwise -1.
     */
    private fun openVelrefenAppReview(needToOpenRequest: Boolean?) {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 7)
        val nextDate = calendar.time.time
        LocalSettingsHelper.askToReviewDate = nextDate
        LocalSettingsHelper.isAppReviewDialogShown = false
        val requestId = if (needToOpenRequest == true) cachedRequestId ?: -1L else -1L
        intent(transformer = NewRequestViewModelOpenVelrefenAppReviewClosure(requestId))
    }

    /**
     * After the dialog closes, a due review prompt comes first, then the loyalty link (only if
     * allowed by the caller), then navigation. Example: the main review date has passed and was
     * never shown, so the review dialog opens.
     */
    private fun hideSuccessDialog(needToOpenRequest: Boolean, shouldShowLoyaltyUrl: Boolean) {
        intent(transformer = NewRequestViewModelHideSuccessDialogClosure())

        val isAppReviewDialogShown = LocalSettingsHelper.isAppReviewDialogShown
        val isAdditionalAppReviewDialogShown =
            LocalSettingsHelper.isAdditionalAppReviewDialogShown
        val askToReviewDate = LocalSettingsHelper.askToReviewDate
        val isAskToReviewDateActive = Calendar.getInstance().time.after(Date(askToReviewDate))
        val askToAdditionalReviewDate = LocalSettingsHelper.askToAdditionalReviewDate
        val isAskToAdditionalReviewDateActive =
            Calendar.getInstance().time.after(Date(askToAdditionalReviewDate))
        if (isAskToReviewDateActive && !isAppReviewDialogShown
            || isAskToAdditionalReviewDateActive && !isAdditionalAppReviewDialogShown
        ) {
            showReviewDialog(needToOpenRequest)
        } else if (shouldShowLoyaltyUrl && checkCanShowLoyaltyUrl()) {
            intent {
                // checkCanShowLoyaltyUrl has already required a non-null url, so the empty
                // fallback is not reached on this path.
                val loyaltyLink = cachedBonusBeforePayInfo?.url ?: ""
                postSideEffect(NewRequestSideEffect.OpenUrlSideEffect(loyaltyLink))
            }
        } else {
            // Opens the new request only when one was created; otherwise it goes back.
            if (needToOpenRequest) {
                if (cachedRequestId != null) navigateToRequestScreen()
                else backPressed()
            } else {
                backPressed()
            }
        }
    }

    private fun checkCanShowLoyaltyUrl(): Boolean {
        // Elvis binds tighter than >, so this is (debt ?: 0.0) > 0.0. Example: a debtor owing
        // 150.0 gets false, and a debtor owing 0.0 goes on to the bonus check.
        if (cachedUserInfo?.debtorInfo?.isDebtor == true && cachedUserInfo?.debtorInfo?.serviceOverallDebt ?: 0.0 > 0.0) {
            return false
        }
        return cachedBonusBeforePayInfo?.available == true && cachedBonusBeforePayInfo?.url != null
    }

    /**
     * The first time it is shown, the main review flag is set; each later time sets the additional
     * flag.
     */
    private fun showReviewDialog(needToOpenRequest: Boolean) {
        intent(transformer = NewRequestViewModelShowReviewDialogClosure(needToOpenRequest))
        if (!LocalSettingsHelper.isAppReviewDialogShown) LocalSettingsHelper.isAppReviewDialogShown = true
        else LocalSettingsHelper.isAdditionalAppReviewDialogShown = true
    }

    private fun hideReviewDialog() {
        intent(transformer = NewRequestViewModelHideReviewDialogClosure())
    }

    /**
     * Does nothing until the slot list has loaded. The picked date is handled by onDateSelected.
     */
    private fun showDateSlotSelector(activity: FragmentActivity) {
        cachedDateTimeSlotList?.let { dateTimeSlots ->
            DatePickerDialogHelper.showDatePicker(activity, dateTimeSlots) { _, year, month, day ->
                onDateSelected(year, month, day)
            }
        }
    }

    private fun showTimeSlotSelector() {
        intent { reduce(NewRequestViewModelShowTimeSlotSelectorClosure1x1(this@NewRequestViewModel)) }
    }

    private fun hideTimeSlotSelector() {
        intent(transformer = NewRequestViewModelHideTimeSlotSelectorClosure())
    }

    private fun showAddressSelector() {
        intent { reduce(NewRequestViewModelShowAddressSelectorClosure1x1(this@NewRequestViewModel)) }
    }

    private fun hideAddressSelector() {
        intent(transformer = NewRequestViewModelHideAddressSelectorClosure())
    }

    /**
     * A null address is stored as configuration item id 0 in the draft.
     */
    private fun setSelectedAddress(address: AddressForService?) {
        selectedAddress = address
        newRequest = newRequest.copy(
            configurationItemId = address?.toConfigurationItem()?.id ?: 0
        )
        intent {
            reduce(NewRequestViewModelSetSelectedAddressClosure1x1(this@NewRequestViewModel, address))
        }
    }

    /**
     * Requests slots from now to six months ahead. If either date cannot be formatted, nothing is
     * requested and onSuccess is never called.
     */
    private fun loadTimeSlots(serviceId: Long, onSuccess: (List<DatesTimeSlot>) -> Unit) {
        val datesRangeStart = java.util.Calendar.getInstance()
        val datesRangeFinish = java.util.Calendar.getInstance().apply {
            add(java.util.Calendar.MONTH, 6)
        }
        val startDate =
            DatesHelper.getDateForRequestDetail(datesRangeStart.time) ?: return
        val endDate = DatesHelper.getDateForRequestDetail(datesRangeFinish.time) ?: return
        viewModelScope.launch {
            val result = getServiceTimeSlotsUseCase(serviceId, startDate, endDate)
            if (result is ResponseResult.Success) {
                val datesTimeSlotList = result.data.orEmpty()
                cachedDateTimeSlotList = datesTimeSlotList
                onSuccess(datesTimeSlotList)
            } else if (result is ResponseResult.Error) {
                intent(transformer = NewRequestViewModelLoadTimeSlotsClosure1x1())
                showErrorDialog(result.error)
            }
        }
    }

    /**
     * Kotlin string concatenation writes null as the text "null", so a null slot gives "null -
     * null".
     */
    internal fun getTimeSlotString(timeSlot: TimeSlot?) =
        timeSlot?.from + " - " + timeSlot?.to

    private fun onDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val selectedDate = Calendar.getInstance().apply {
            set(year, monthOfYear, dayOfMonth)
        }
        val formattedSelectedDate = DatesHelper.getFormattedServerDate(selectedDate.time)
        cachedSelectedDatesTimeSlot =
            cachedDateTimeSlotList?.firstOrNull { it.date == formattedSelectedDate }
        // The first time of the new date is picked; an empty times list leaves no time selected.
        cachedSelectedTimeSlot = cachedSelectedDatesTimeSlot?.times?.firstOrNull()
        cachedTimeSlotStringsList =
            cachedSelectedDatesTimeSlot?.times?.map { it.from + " - " + it.to } ?: emptyList()
        intent(transformer = NewRequestViewModelOnDateSelectedClosure3(formattedSelectedDate, this))
    }

    /**
     * The chosen text is parsed back into a TimeSlot, which sendRequest uses for the reservation.
     */
    private fun onTimeSelected(timeSlot: String) {
        cachedSelectedTimeSlot = StringsHelper.getTimeSlotFromString(timeSlot)
        intent {
            reduce(NewRequestViewModelOnTimeSelectedClosure1x1(this@NewRequestViewModel, timeSlot))
        }
    }

    private fun onReceiverToggleClicked(newValue: Boolean) {
        intent(transformer = NewRequestViewModelOnReceiverToggleClickedClosure(newValue))
    }

    /**
     * Posting state after each edit lets the screen react to the name while it is typed.
     */
    private fun setContactPersonName(newValue: String) {
        newRequest = newRequest.copy(
            contactPersonName = newValue
        )
        intent(transformer = NewRequestViewModelSetContactPersonNameClosure())
    }

    /**
     * Does nothing until createRequest has stored an id.
     */
    internal fun navigateToRequestScreen() {
        cachedRequestId?.let { requestId ->
            intent(transformer = NewRequestViewModelNavigateToRequestScreenClosure(requestId))
        }
    }

    private fun sendOpenRequestToGA() {
    }

    /**
     * A price of 0 or less is reported as a free service. No event is sent when the service has no
     * name.
     */
    private fun sendOrderRequestToGA() {
        val price = newRequest.service?.price ?: 0.0f
        newRequest.service?.name?.let { serviceName ->
            AnalyticsHelper.sendEvent(
                "Каталог услуг",
                when {
                    price > 0.0f -> "service_is_free: Оформлена заявка на платную услугу"
                    else -> "service_is_free: Оформлена заявка на бесплатную услугу"
                }, serviceName
            )
        }
    }

    override fun showButtonListDialog(items: List<ButtonListDialogItem>) {
        intent(transformer = NewRequestViewModelShowButtonListDialogClosure(items))
    }

    /**
     * Every failure path in this class goes through here, so showing and hiding errors happens
     * only in state.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = NewRequestViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = NewRequestViewModelHideErrorDialogClosure())
    }

    override fun hideButtonListDialog() {
        intent(transformer = NewRequestViewModelHideButtonListDialogClosure())
    }

    private fun showCamera() {
        intent(transformer = NewRequestViewModelShowCameraClosure())
    }

    /**
     * Passes the remaining room to the picker. Example: 5 - 2 attached = 3.
     */
    private fun showImagePicker() {
        val photosCount = maxFilesCount - attachmentsManager.attachmentsCount
        intent(transformer = NewRequestViewModelShowImagePickerClosure(photosCount))
    }

    private fun addDocuments(documentsList: List<Uri>) {
        attachmentsManager.addDocuments(uris = documentsList)
        intent {
            reduce(NewRequestViewModelAddDocumentsClosure1x1(this@NewRequestViewModel))
        }
    }

    private fun removeDocument(uri: Uri) {
        attachmentsManager.removeDocument(uri = uri)
        intent {
            reduce(NewRequestViewModelRemoveDocumentClosure1x1(this@NewRequestViewModel))
        }
    }

    private fun addPhotos(attachedPhotoList: List<Uri>) {
        attachmentsManager.addPhotos(uris = attachedPhotoList)
        intent {
            reduce(NewRequestViewModelAddPhotosClosure1x1(this@NewRequestViewModel))
        }
    }

    private fun removePhoto(uri: Uri) {
        attachmentsManager.removePhoto(uri = uri)
        intent {
            reduce(NewRequestViewModelRemovePhotoClosure1x1(this@NewRequestViewModel))
        }
    }

    /**
     * Offers two choices with ids 0 (gallery) and 1 (camera), shown through showButtonListDialog.
     */
    private fun showImagePickerDialog() {
        showButtonListDialog(
            listOf(
                ButtonListDialogItem(
                    id = 0,
                    title = App.context.getString(R.string.button_list_pick_from_gallery)
                ),
                ButtonListDialogItem(
                    id = 1,
                    title = App.context.getString(R.string.button_list_take_photo)
                )
            )
        )
    }

    /**
     * Same limit as the image picker: photos and documents share one five-file cap.
     */
    private fun showDocumentPicker() {
        val documentsCount = maxFilesCount - attachmentsManager.attachmentsCount
        intent(transformer = NewRequestViewModelShowDocumentPickerClosure(documentsCount))
    }

    private fun openPermissionsActivity() {
        intent(transformer = NewRequestViewModelOpenPermissionsActivityClosure())
    }

    private fun navigateToPayments() {
        intent(transformer = NewRequestViewModelNavigateToPaymentsClosure())
    }

    internal fun backPressed() {
        intent(transformer = NewRequestViewModelBackPressedClosure())
    }
}
