/*
 * Drives the screen that returns a request to work with a reason, optional photos and documents
 * and, for calendar services, a chosen date and time slot. Loading runs as a chain: user info,
 * then the request for the id given to init, then configuration items, after which the time-slot
 * part and the request summary are pushed into the Orbit container. UI events arrive through
 * onEvent and either update plain fields (reason, contact person, selected slot) or schedule
 * intents on the container. Sending reads those fields together with the AttachmentsManager lists,
 * so init must run first or loading, refresh and sending have no request id to work with.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import android.icu.util.Calendar as IcuCalendar
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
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
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.core.presentation.viewmodel_ext.AttachmentsManager
import ru.velrefen.core.presentation.viewmodel_operations.ButtonListDialogViewModelOperations
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.DateRequest
import ru.velrefen.domain.models_old.DatesTimeSlot
import ru.velrefen.domain.models_old.TimeSlot
import ru.velrefen.domain.models_old.asFormattedString
import ru.velrefen.domain.models_old.profile.CurrencyType
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsFullInfoUseCase
import ru.velrefen.domain.usecase.requests.GetRequestInfoUseCase
import ru.velrefen.domain.usecase.requests.ReturnTicketToWorkUseCase
import ru.velrefen.domain.usecase.services.GetServiceTimeSlotsUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogItem

/**
 * Hilt builds this view model; it takes UI events through BaseComposeViewModel, hosts an Orbit
 * container, and implements the button-list and error dialog operations by routing each one to an
 * intent.
 */
@HiltViewModel
class RevisionScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getRequestInfoUseCase: GetRequestInfoUseCase,
    private val getConfigurationItemsFullInfoUseCase: GetConfigurationItemsFullInfoUseCase,
    internal val attachmentsManager: AttachmentsManager,
    private val returnTicketToWorkUseCase: ReturnTicketToWorkUseCase,
    private val getServiceTimeSlotsUseCase: GetServiceTimeSlotsUseCase
): BaseComposeViewModel<RevisionScreenEvent>(),
    ContainerHost<RevisionScreenState, RevisionScreenSideEffect>, ButtonListDialogViewModelOperations {

    /**
     * Passing the SavedStateHandle lets Orbit keep and restore the screen state across process
     * death; RevisionScreenState() is only the start value when nothing is saved.
     */
    override val container: Container<RevisionScreenState, RevisionScreenSideEffect> = container(
        initialState = RevisionScreenState(),
        savedStateHandle = savedStateHandle
    )

    /**
     * Latest typed values, kept outside the container state; reason is what the send flow checks
     * for blank and passes to the use case.
     */
    private var reason = ""
    private var contactPersonName = ""
    private var contactPersonPhone = ""

    /**
     * Filled by the loading chain; internal visibility lets other code in the module, such as the
     * closures handed this view model, read them.
     */
    internal var cachedUserInfo: UserInfo? = null
    internal var cachedRequestConfigurationItem: ConfigurationItem? = null

    /**
     * Upper bound on photos plus documents together: add calls are refused once attachmentsCount
     * reaches it, and the pickers are told the remaining room, for example 5 - 3 attached = 2.
     */
    internal var maxFilesCount = 5

    /**
     * Set by init; loading, refresh and sending all start from it, and each stops or shows an
     * error when it is null.
     */
    private var cachedRequestId: Long? = null
    private var cachedRequest: Request? = null
    /**
     * Slots offered by the server for the next six months; null means not loaded or cleared and
     * makes the date picker and date selection return at once, while a successful empty reply is
     * stored as an empty list.
     */
    private var cachedDateTimeSlotList: List<DatesTimeSlot>? = null

    /**
     * Set once the send succeeds or when no time slots can be offered; from then on, closing a
     * dialog through hideDialog also leads to the actual requests.
     */
    private var isRevisionFinished = false

    /**
     * Current date and time choice; both must be non-null for the send to include a DateRequest,
     * otherwise the date part is sent as null.
     */
    internal var cachedSelectedDatesTimeSlot: DatesTimeSlot? = null
    internal var cachedSelectedTimeSlot: TimeSlot? = null

    /**
     * Stores the id before starting the load chain, because initialLoading reads it only after
     * user info has arrived; each call starts a new load.
     */
    fun init(requestId: Long) {
        cachedRequestId = requestId
        initialLoading()
    }

    /**
     * Maps each UI event to one handler; the permissions-granted event and the open-picker event
     * both lead to showImagePicker.
     */
    override fun onEvent(event: RevisionScreenEvent) {
        when (event) {
            RevisionScreenEvent.OnBackPressed -> backPressed()
            RevisionScreenEvent.OnRefresh -> refresh()
            RevisionScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            RevisionScreenEvent.OnSendRevisionButtonClick -> sendRevisionClicked()
            RevisionScreenEvent.OnHideDialog -> hideDialog()
            RevisionScreenEvent.OnHideButtonListDialog -> hideButtonListDialog()
            is RevisionScreenEvent.SetReason -> setReason(event.text)
            RevisionScreenEvent.OnMediaPermissionsGranted -> showImagePicker()
            RevisionScreenEvent.OnShowCamera -> showCamera()
            RevisionScreenEvent.OnOpenImagePicker -> showImagePicker()
            is RevisionScreenEvent.OnAddPhotoClicked -> showImagePickerDialog()
            is RevisionScreenEvent.OnAddPhotos -> addPhoto(event.uris)
            is RevisionScreenEvent.OnRemovePhoto -> removePhoto(event.uri)
            RevisionScreenEvent.OnAddDocumentClicked -> showDocumentPicker()
            is RevisionScreenEvent.OnAddDocuments -> addDocuments(event.uris)
            is RevisionScreenEvent.OnRemoveDocument -> removeDocument(event.uri)
            is RevisionScreenEvent.OnReceiverToggleClicked -> onReceiverToggleClicked(event.newValue)
            is RevisionScreenEvent.SetContactPersonName -> setContactPersonName(event.name)
            is RevisionScreenEvent.SetContactPersonPhone -> setContactPersonPhone(event.phone)
            RevisionScreenEvent.OnShowDateSlotSelector -> showDateSlotSelector()
            is RevisionScreenEvent.OnDateSelected -> onDateSelected(
                event.year,
                event.monthOfYear,
                event.dayOfMonth
            )
            RevisionScreenEvent.OnShowTimeSlotSelector -> showTimeSlotSelector()
            is RevisionScreenEvent.OnTimeSelected -> onTimeSelected(event.timeSlot)
            RevisionScreenEvent.OnHideTimeSlotSelector -> hideTimeSlotSelector()
            is RevisionScreenEvent.OnAskCameraPermissions -> onAskCameraPermissions(event.isPermanentlyDecline)
        }
    }

    /**
     * Each operation only schedules an Orbit intent with a prepared transformer, so the state
     * change happens asynchronously on the container, not before the call returns.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew?) = intent(transformer = RevisionScreenViewModelShowErrorDialogClosure(errorModel))
    override fun hideErrorDialog() = intent(transformer = RevisionScreenViewModelHideErrorDialogClosure())
    override fun showButtonListDialog(items: List<ButtonListDialogItem>) { intent(transformer = RevisionScreenViewModelShowButtonListDialogClosure(items)) }
    override fun hideButtonListDialog() { intent(transformer = RevisionScreenViewModelHideButtonListDialogClosure()) }

    /**
     * Runs the chain in the view model scope: user info first, then the request; an error at any
     * step shows the error dialog and stops the chain. A missing request id is reported with a
     * default ErrorModelNew.
     */
    private fun initialLoading() {
        viewModelScope.launch {
            when (val result = getUserInfoUseCase.invoke()) {
                is ResponseResult.Success -> {
                    cachedUserInfo = result.data
                    val requestId = cachedRequestId
                    if (requestId == null) {
                        showErrorDialog(ErrorModelNew())
                        return@launch
                    }
                    loadRequestInfo(requestId)
                }
                is ResponseResult.Error -> showErrorDialog(result.error)
            }
        }
    }

    /**
     * Shared by the first load and refresh: caches the request and moves on to the configuration
     * items, or shows the error dialog on failure.
     */
    private suspend fun loadRequestInfo(requestId: Long) {
        when (val requestResult = getRequestInfoUseCase.invoke(requestId)) {
            is ResponseResult.Success -> {
                val request = requestResult.data
                cachedRequest = request
                loadConfigurationItems(request)
            }
            is ResponseResult.Error -> showErrorDialog(requestResult.error)
        }
    }

    /**
     * A null request or null data ends the chain with no dialog. The request's item is looked up
     * only among ownerConfigurationItems, so if it is not in that list the cached item becomes
     * null, while isBasicConfigurationItem records a match with the basic item separately.
     */
    private suspend fun loadConfigurationItems(request: Request?) {
        if (request == null) return

        val requestConfigurationItemId = request.configurationItemId
        when (val result = getConfigurationItemsFullInfoUseCase.invoke()) {
            is ResponseResult.Success -> {
                val configurationItems = result.data ?: return

                val isBasicConfigurationItem = configurationItems.basicConfigurationItem.id == requestConfigurationItemId
                cachedRequestConfigurationItem = configurationItems.ownerConfigurationItems.firstOrNull { it.id == requestConfigurationItemId }

                // The time-slot part is prepared before the request info is reduced; slot loading
                // runs in its own coroutine and finishes later, so the summary can appear before
                // the slots.
                loadTimeSlotFragment(request)
                showRequestInfo(request, isBasicConfigurationItem)
            }
            is ResponseResult.Error -> showErrorDialog(result.error)
        }
    }

    /**
     * Only services for which isWithCalendar is true get a preselected slot and slot loading;
     * every other case, including a request with no service, runs a transformer instead.
     */
    private fun loadTimeSlotFragment(request: Request) {
        if (request.service != null && request.service!!.isWithCalendar()) {
            initTimeSlotFragment(request)
        } else {
            intent(transformer = RevisionScreenViewModelLoadTimeSlotFragmentClosure())
        }
    }

    /**
     * The closure receives this view model so it can read the cached fields set just before, such
     * as cachedUserInfo and cachedRequestConfigurationItem.
     */
    private fun showRequestInfo(request: Request, isBasicConfigurationItem: Boolean) = intent {
        reduce(RevisionScreenViewModelShowRequestInfoClosure1x1(this@RevisionScreenViewModel, request, isBasicConfigurationItem))
    }

    /**
     * Picks the text for the customer line: the contact person when both name and phone are
     * non-empty, else the user when both of theirs are, else an empty string. Example: a contact
     * name with an empty contact phone falls back to the user pair.
     */
    internal fun getCustomerInfo(
        contactPersonName: String?,
        contactPersonPhone: String?,
        userName: String?,
        userPhone: String?
    ): UiText {
        val hasReceiverInfo = !contactPersonName.isNullOrEmpty() && !contactPersonPhone.isNullOrEmpty()
        val hasCustomerInfo = !userName.isNullOrEmpty() && !userPhone.isNullOrEmpty()

        return if (hasReceiverInfo) {
            UiText.DynamicString("$contactPersonName, $contactPersonPhone")
        } else if (hasCustomerInfo) {
            UiText.DynamicString("$userName, $userPhone")
        } else {
            UiText.DynamicString("")
        }
    }

    /**
     * Closes the dialog, and after a finished revision or a no-slots result also leads on to the
     * actual requests.
     */
    private fun hideDialog() {
        intent(transformer = RevisionScreenViewModelHideDialogClosure())
        if (isRevisionFinished) openActualRequests()
    }

    /**
     * The waiting placeholder is shown before validation, so the blank-reason path must hide it
     * again, which showReasonError does. A reason made only of spaces counts as blank.
     */
    private fun sendRevisionClicked() {
        showWaitingPlaceholder()

        if (reason.isBlank()) return showReasonError()

        returnRequestToWork()
    }

    private fun showReasonError() {
        intent(transformer = RevisionScreenViewModelShowReasonErrorClosure())
        hideWaitingPlaceholder()
    }

    private fun returnRequestToWork() {
        viewModelScope.launch {
            // Local copies of the selection fields let the null checks smart-cast and keep both
            // values fixed while the DateRequest is built.
            val requestId = cachedRequestId ?: return@launch

            val cachedSelectedDatesTimeSlot = cachedSelectedDatesTimeSlot
            val cachedSelectedTimeSlot = cachedSelectedTimeSlot

            val dateRequest = if (cachedSelectedDatesTimeSlot != null && cachedSelectedTimeSlot != null) {
                DateRequest(
                    cachedSelectedDatesTimeSlot.date,
                    cachedSelectedTimeSlot.from,
                    cachedSelectedTimeSlot.to
                )
            } else {
                null
            }

            // Photos and documents go to the use case as one list, photos first.
            val photoList = attachmentsManager.photoList + attachmentsManager.documentList

            when (val result = returnTicketToWorkUseCase.invoke(requestId, reason, dateRequest, photoList)) {
                is ResponseResult.Success -> {
                    // The flag is set before the success dialog appears, so closing that dialog
                    // leads to the actual requests.
                    isRevisionFinished = true
                    hideWaitingPlaceholder()
                    showSuccessSendToRevisionDialog()
                }
                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                    hideWaitingPlaceholder()
                }
            }
        }
    }

    private fun openActualRequests() = intent(transformer = RevisionScreenViewModelOpenActualRequestsClosure())

    /**
     * The reason is stored on every keystroke; the error is cleared only when the text has exactly
     * one character while the error is shown, that is, on the first character typed after the
     * error. The state is read inside an intent so the check sees the current value.
     */
    private fun setReason(text: String) {
        reason = text
        intent {
            if (reason.length == 1 && state.showReasonError) {
                intent(transformer = RevisionScreenViewModelSetReasonClosure1x1())
            }
        }
    }

    /**
     * Maps the stored currency code to its symbol; a code missing from the map gives an empty
     * string.
     */
    internal fun getCurrencySymbol(): String {
        val currencyCode = LocalSettingsHelper.currencyCode
        return CurrencyType.currencyStringsMap[currencyCode] ?: ""
    }

    private fun showCamera() = intent(transformer = RevisionScreenViewModelShowCameraClosure())

    /**
     * The check compares only the count already attached with maxFilesCount; when room remains,
     * the whole list is passed to the manager, and the state is then reduced with a closure that
     * reads this view model.
     */
    private fun addDocuments(documents: List<Uri>) {
        if (attachmentsManager.attachmentsCount >= maxFilesCount) {
            val addDocumentsError = App.context.getString(R.string.select_picture_error)
            intent(transformer = RevisionScreenViewModelAddDocumentsClosure(addDocumentsError))
            return
        }

        attachmentsManager.addDocuments(documents)
        intent {
            reduce(RevisionScreenViewModelAddDocumentsClosure2x1(this@RevisionScreenViewModel))
        }
    }

    private fun removeDocument(uri: Uri) {
        attachmentsManager.removeDocument(uri)
        intent {
            reduce(RevisionScreenViewModelRemoveDocumentClosure1x1(this@RevisionScreenViewModel))
        }
    }

    /**
     * Same rule as addDocuments, applied to photos; both share the one attachments count.
     */
    private fun addPhoto(attachedPhotoList: List<Uri>) {
        if (attachmentsManager.attachmentsCount >= maxFilesCount) {
            val addPhotoError = App.context.getString(R.string.select_picture_error)
            intent(transformer = RevisionScreenViewModelAddPhotoClosure(addPhotoError))
            return
        }

        attachmentsManager.addPhotos(attachedPhotoList)
        intent {
            reduce(RevisionScreenViewModelAddPhotoClosure2x1(this@RevisionScreenViewModel))
        }
    }

    private fun removePhoto(uri: Uri) {
        attachmentsManager.removePhoto(uri)
        intent {
            reduce(RevisionScreenViewModelRemovePhotoClosure1x1(this@RevisionScreenViewModel))
        }
    }

    /**
     * Offers gallery with id 0 and camera with id 1 through the shared button-list dialog.
     */
    private fun showImagePickerDialog() {
        val list = listOf(
            ButtonListDialogItem(0, App.context.getString(R.string.button_list_pick_from_gallery)),
            ButtonListDialogItem(1, App.context.getString(R.string.button_list_take_photo))
        )
        showButtonListDialog(list)
    }

    /**
     * Passes the remaining room to the picker; for example 5 allowed with 2 attached gives 3, and
     * a full list gives 0.
     */
    private fun showImagePicker() {
        val attachmentsAvailable = maxFilesCount - attachmentsManager.attachmentsCount

        intent(transformer = RevisionScreenViewModelShowImagePickerClosure(attachmentsAvailable))
    }

    /**
     * Same calculation as showImagePicker, for the document picker.
     */
    private fun showDocumentPicker() {
        val attachmentsAvailable = maxFilesCount - attachmentsManager.attachmentsCount

        intent(transformer = RevisionScreenViewModelShowDocumentPickerClosure(attachmentsAvailable))
    }

    /**
     * Every camera-permission request leads to openPermissionsActivity.
     */
    private fun onAskCameraPermissions(permanentlyDecline: Boolean) {
        openPermissionsActivity()
    }

    private fun openPermissionsActivity() {
        intent(transformer = RevisionScreenViewModelOpenPermissionsActivityClosure())
    }

    private fun onReceiverToggleClicked(newValue: Boolean) {
        intent(transformer = RevisionScreenViewModelOnReceiverToggleClickedClosure(newValue))
    }

    /**
     * Stores the text in the field, then runs a transformer that takes no arguments.
     */
    private fun setContactPersonName(newValue: String) {
        contactPersonName = newValue
        intent(transformer = RevisionScreenViewModelSetContactPersonNameClosure())
    }

    private fun setContactPersonPhone(newValue: String) {
        contactPersonPhone = newValue
        intent(transformer = RevisionScreenViewModelSetContactPersonPhoneClosure())
    }

    /**
     * Refresh reloads from the request step onward, skipping user info; with no id only the
     * transformer runs.
     */
    private fun refresh() {
        intent(transformer = RevisionScreenViewModelRefreshClosure())
        cachedRequestId?.let {
            viewModelScope.launch {
                loadRequestInfo(it)
            }
        }
    }

    private fun backPressed() = intent(transformer = RevisionScreenViewModelBackPressedClosure())

    /**
     * Preselects the slot already registered on the request, even when its fields are null, so
     * setTimeSlotFragment has a cached choice to compare with the server list. A service without
     * an id is requested as -1.
     */
    private fun initTimeSlotFragment(request: Request) {
        val selectedTimeSlot = TimeSlot(
            request.slotRegistrationDateTime?.from,
            request.slotRegistrationDateTime?.to
        )
        cachedSelectedTimeSlot = selectedTimeSlot
        cachedSelectedDatesTimeSlot = DatesTimeSlot(
            request.slotRegistrationDateTime?.date,
            listOf(selectedTimeSlot)
        )

        loadTimeSlots(request.service?.id ?: -1L) {
            setTimeSlotFragment(it, request.slotRegistrationDateTime?.isConflicted)
        }
    }

    /**
     * Decides which slot to show once the server list arrives; with no offered slots and no
     * complete cached choice the slot data is cleared instead.
     */
    private fun setTimeSlotFragment(datesTimeSlotList: List<DatesTimeSlot>, isConflicted: Boolean?) {
        if (datesTimeSlotList.isEmpty() && (cachedSelectedDatesTimeSlot == null || cachedSelectedTimeSlot == null)) {
            clearCachedTimeSlot()
            return
        }

        val firstResponseDateTimeSlot = datesTimeSlotList.firstOrNull()
        val firstResponseDate = firstResponseDateTimeSlot?.date
        val firstResponseTimeSlot = firstResponseDateTimeSlot?.times?.firstOrNull()

        val cachedSelectedDatesTimeSlot = cachedSelectedDatesTimeSlot
        val cachedSelectedTimeSlot = cachedSelectedTimeSlot


        val cachedSelectedDate = cachedSelectedDatesTimeSlot?.date
        val cachedSelectedTimeSlotFrom = cachedSelectedTimeSlot?.from
        val firstResponseDateTimeSlotFrom = firstResponseTimeSlot?.from

        // Keep the cached slot unless it is earlier than the first available one
        val shouldUseCachedData = if (cachedSelectedDate != null && firstResponseDate != null) {
            // Worked example: if the cached slot is on 12.05 from 10:00 and the first offered slot
            // is on 11.05 from 09:00, both checks pass and the cached slot is kept. If the cached
            // date is earlier than the first offered date, the first offered slot replaces it. The
            // time check compares the two "from" values only when the dates are equal.
            // If either "from" value is null, only the dates are compared.
            cachedSelectedDate > firstResponseDate ||
            (cachedSelectedDate == firstResponseDate &&
                (cachedSelectedTimeSlotFrom == null || firstResponseDateTimeSlotFrom == null ||
                    cachedSelectedTimeSlotFrom >= firstResponseDateTimeSlotFrom))
        } else {
            // When either date is missing, the cached slot is kept only if the server list has no
            // first date; a null cached date with an offered date falls to the first offered slot.
            firstResponseDate == null
        }

        val selectedDatesTimeSlot = when {
            shouldUseCachedData -> cachedSelectedDatesTimeSlot
            else -> firstResponseDateTimeSlot
        }

        val selectedTimeSlot = when {
            shouldUseCachedData -> cachedSelectedTimeSlot
            else -> firstResponseTimeSlot
        }

        // The chosen pair replaces the cached one, so the send uses the same slot that is shown.
        this.cachedSelectedDatesTimeSlot = selectedDatesTimeSlot
        this.cachedSelectedTimeSlot = selectedTimeSlot

        // A null result from DatesHelper becomes an empty string before it reaches the state.
        val formattedServerDate = DatesHelper.getDateRequest(selectedDatesTimeSlot?.date).orEmpty()

        val firstTimeSlot = selectedTimeSlot.asFormattedString()
        intent(transformer = RevisionScreenViewModelSetTimeSlotFragmentClosure(isConflicted, formattedServerDate, firstTimeSlot))
    }

    /**
     * Setting the list to null also makes the date picker and date selection return at once.
     */
    private fun clearCachedTimeSlot() {
        cachedDateTimeSlotList = null
        intent(transformer = RevisionScreenViewModelClearCachedTimeSlotClosure())
    }

    /**
     * Asks for slots from now to six months ahead; if either date cannot be formatted nothing is
     * requested. An empty reply or an error shows the no-slots dialog, which also marks the
     * revision finished, and onSuccess runs only with a non-empty list.
     */
    private fun loadTimeSlots(serviceId: Long, onSuccess: (List<DatesTimeSlot>) -> Unit) {
        val dateFrom = Calendar.getInstance()
        val dateTo = Calendar.getInstance()
        dateTo.add(Calendar.MONTH, 6)

        val dateFromFormatted = DatesHelper.getDateForRequestDetail(dateFrom.time) ?: return
        val dateToFormatted = DatesHelper.getDateForRequestDetail(dateTo.time) ?: return

        viewModelScope.launch {
            when (val result = getServiceTimeSlotsUseCase.invoke(
                serviceId,
                dateFromFormatted,
                dateToFormatted
            )) {
                is ResponseResult.Success -> {
                    val datesTimeSlotList = result.data ?: emptyList()
                    cachedDateTimeSlotList = datesTimeSlotList
                    if (datesTimeSlotList.isEmpty()) showNoTimeSlotsDialog()
                    else onSuccess(datesTimeSlotList)
                }
                is ResponseResult.Error -> {
                    showNoTimeSlotsDialog()
                }
            }
        }
    }

    /**
     * Returns until a slot list has been loaded; the list goes out as a side effect for the date
     * picker to use.
     */
    private fun showDateSlotSelector() {
        if (cachedDateTimeSlotList == null) return
        intent {
            postSideEffect(RevisionScreenSideEffect.OpenDatePicker(cachedDateTimeSlotList ?: emptyList()))
        }
    }

    /**
     * Builds a calendar for the picked day, with the month used as the calendar's zero-based
     * month, formats it for the server and picks the matching date from the list with its first
     * time. If no date matches, both selections become null.
     */
    private fun onDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if (cachedDateTimeSlotList == null) return
        val selectedDate = IcuCalendar.getInstance().apply {
            set(IcuCalendar.YEAR, year)
            set(IcuCalendar.MONTH, monthOfYear)
            set(IcuCalendar.DAY_OF_MONTH, dayOfMonth)
        }

        val formattedServerDate = DatesHelper.getFormattedServerDate(selectedDate.time)

        cachedSelectedDatesTimeSlot = cachedDateTimeSlotList?.firstOrNull { it.date == formattedServerDate }
        cachedSelectedTimeSlot = cachedSelectedDatesTimeSlot?.times?.firstOrNull()

        intent(transformer = RevisionScreenViewModelOnDateSelectedClosure1x2(formattedServerDate, this))
    }

    /**
     * DateTimeItem works out which date to list times for from the list and the current choice;
     * with no such date the time list is empty.
     */
    private fun showTimeSlotSelector() {
        val datesTimeSlot = DateTimeItem(
            cachedDateTimeSlotList ?: emptyList(),
            cachedSelectedDatesTimeSlot,
            cachedSelectedTimeSlot
        ).getDatesTimeSlot()

        val times = datesTimeSlot?.times?.map {
            it.asFormattedString()
        } ?: emptyList()

        val selectedTimeSlot = cachedSelectedTimeSlot.asFormattedString()

        intent(transformer = RevisionScreenViewModelShowTimeSlotSelectorClosure(times, selectedTimeSlot))
    }

    /**
     * The chosen text is turned back into a TimeSlot and stored before the state is reduced, so a
     * later send uses it.
     */
    private fun onTimeSelected(timeSlot: String) {
        cachedSelectedTimeSlot = StringsHelper.getTimeSlotFromString(timeSlot)
        intent {
            reduce(RevisionScreenViewModelOnTimeSelectedClosure1x1(this@RevisionScreenViewModel, timeSlot))
        }
    }

    private fun hideTimeSlotSelector() = intent(transformer = RevisionScreenViewModelHideTimeSlotSelectorClosure())

    /**
     * Sets the finished flag as well, so closing this dialog leads to the actual requests.
     */
    private fun showSuccessSendToRevisionDialog() {
        isRevisionFinished = true
        intent(transformer = RevisionScreenViewModelShowSuccessSendToRevisionDialogClosure())
    }

    /**
     * Marks the flow finished, so closing this dialog through hideDialog also leads to the actual
     * requests.
     */
    private fun showNoTimeSlotsDialog() {
        isRevisionFinished = true
        intent(transformer = RevisionScreenViewModelShowNoTimeSlotsDialogClosure())
    }

    private fun showWaitingPlaceholder() = intent(transformer = RevisionScreenViewModelShowWaitingPlaceholderClosure())
    private fun hideWaitingPlaceholder() = intent(transformer = RevisionScreenViewModelHideWaitingPlaceholderClosure())
}
