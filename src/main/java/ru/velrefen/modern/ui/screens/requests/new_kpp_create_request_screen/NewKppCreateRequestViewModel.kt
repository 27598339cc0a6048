/*
 * Builds and submits a KPP request for a service, keeping the form's data partly in Orbit state
 * and partly in plain fields of this ViewModel. Loading runs as a chain that only starts when init
 * gets a configuration item id: the item, then the service (by id or by system name), then its
 * addresses, dynamic fields and properties. UI events enter through onEvent, which routes each one
 * to a handler. The handler first changes NewKppRequestModel or one of the Compose state lists,
 * and then pushes a state change through an intent with a transformer or reducer object.
 * Submitting runs validation, copies the visitor and transport lists into the model, creates the
 * request remotely, and leaves the success dialog to navigate to the new request or back.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import android.icu.util.Calendar
import android.net.Uri
import android.text.TextUtils
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.core.presentation.viewmodel_operations.ButtonListDialogViewModelOperations
import ru.velrefen.data.model.NewKppRequestModel
import ru.velrefen.data.model.Transport
import ru.velrefen.data.model.Visitor
import ru.velrefen.domain.mappers.toConfigurationItem
import ru.velrefen.domain.models_old.AddressForService
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.ObjectDynamicField
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase
import ru.velrefen.domain.usecase.requests.CreateKppRequestUseCase
import ru.velrefen.domain.usecase.requests.GetTransportsByQueryCarNumberUseCase
import ru.velrefen.domain.usecase.services.GetAvailableAddressesByServiceIdUseCase
import ru.velrefen.domain.usecase.services.GetServiceFullInfoUseCase
import ru.velrefen.domain.usecase.services.GetServiceNameUiTextUseCase
import ru.velrefen.domain.usecase.services.GetSystemServiceInfoUseCase
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.helpers.ValidationHelper
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogItem

/**
 * Shared mutable fields, not the Orbit state, hold the form data. Handlers that change them then
 * pass this ViewModel to a reducer object, so the reducer runs after the field has already
 * changed.
 */
@HiltViewModel
class NewKppCreateRequestViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getServiceFullInfoUseCase: GetServiceFullInfoUseCase,
    private val getSystemServiceInfoUseCase: GetSystemServiceInfoUseCase,
    private val createKppRequestUseCase: CreateKppRequestUseCase,
    private val getTransportsByQueryCarNumberUseCase: GetTransportsByQueryCarNumberUseCase,
    private val getConfigurationItemByIdUseCase: GetConfigurationItemByIdUseCase,
    internal val getServiceNameUiTextUseCase: GetServiceNameUiTextUseCase,
    private val getAvailableAddressesByServiceIdUseCase: GetAvailableAddressesByServiceIdUseCase,
    private val getPropertiesUseCase: GetPropertiesUseCase
) : BaseComposeViewModel<NewKppCreateRequestScreenEvent>(),
    ContainerHost<NewKppCreateRequestState, NewKppCreateRequestSideEffect>,
    ButtonListDialogViewModelOperations {

    /**
     * Orbit uses the SavedStateHandle to save and restore the screen state, starting from a
     * default NewKppCreateRequestState.
     */
    override val container: Container<NewKppCreateRequestState, NewKppCreateRequestSideEffect> =
        container<NewKppCreateRequestState, NewKppCreateRequestSideEffect>(
            NewKppCreateRequestState(),
            savedStateHandle = savedStateHandle
        )

    /**
     * -1 means no service id was given, and loadService then falls back to systemServiceName.
     */
    private var serviceId: Long = -1L
    /**
     * Only consulted by loadService when serviceId is -1 and no service is cached yet.
     */
    private var systemServiceName: String? = null

    /**
     * Set only after a successful create. hideSuccessDialog navigates to this id, or goes back
     * when it is still null.
     */
    private var cachedRequestId: Long? = null

    /**
     * Written both from the loaded properties and from the create-request result, whichever
     * arrives last.
     */
    private var bonusBeforePayServiceUrl: String? = null

    private var source: String? = null

    /**
     * First holds the item loaded in init. loadAddressesForServiceFromRemote replaces it with the
     * item of the chosen address, and initRequest copies it into the model.
     */
    private var cachedConfigurationItem: ConfigurationItem? = null
    /**
     * Once set, loadService shows this service directly instead of loading it again.
     */
    internal var cachedService: Service? = null
    internal var cachedAddressesForService: List<AddressForService>? = null
    internal var selectedAddress: AddressForService? = null
    /**
     * Mutated in place by every setter and finally passed as a whole to createKppRequestUseCase.
     */
    internal var newKppRequestModel = NewKppRequestModel()
    /**
     * Starts with one empty Visitor, and validateRequest reads element 0. The snapshot list lets
     * Compose see adds and removals, but edits to a visitor's fields are not list changes.
     */
    internal var visitorList: MutableList<Visitor> = listOf(Visitor()).toMutableStateList()
    /**
     * Starts with one empty Transport, and validateRequest and sendRequest read element 0 to
     * decide whether a car pass is being filled in.
     */
    internal var transportList: MutableList<Transport> = listOf(Transport()).toMutableStateList()
    /**
     * Filled from the service by setDynamicFields. Edited entries are replaced with copies, so the
     * list itself changes.
     */
    internal var dynamicFieldList: MutableList<ObjectDynamicField> =
        emptyList<ObjectDynamicField>().toMutableStateList()

    /**
     * Holds the running car-number search, so a newer query can cancel the previous one before its
     * result is applied.
     */
    private var searchCarJob: Job? = null

    /**
     * Stores the launch arguments. Nothing is loaded unless configurationItemId is non-null,
     * because the whole loading chain starts from loadConfigurationItem.
     */
    fun init(serviceId: Long, systemServiceName: String?, source: String?, configurationItemId: Long?) {
        this.serviceId = serviceId
        this.systemServiceName = systemServiceName
        this.source = source
        configurationItemId?.let {
            loadConfigurationItem(it)
        }
    }

    /**
     * On success caches the item and continues with loadService. On error only the error dialog is
     * shown and the chain stops there.
     */
    private fun loadConfigurationItem(configurationItemId: Long) {
        viewModelScope.launch {
            when (val result = getConfigurationItemByIdUseCase(configurationItemId)) {
                is ResponseResult.Success -> {
                    cachedConfigurationItem = result.data
                    loadService()
                }

                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                }
            }
        }
    }

    /**
     * Maps each screen event to one handler. SearchTransports passes the transport's index as the
     * id argument.
     */
    override fun onEvent(event: NewKppCreateRequestScreenEvent) {
        when (event) {
            is NewKppCreateRequestScreenEvent.ChangeVisitorName -> changeVisitorName(
                id = event.id,
                newName = event.newName
            )

            is NewKppCreateRequestScreenEvent.ChangeVisitorEmail -> changeVisitorEmail(
                id = event.id,
                newEmail = event.newEmail
            )

            is NewKppCreateRequestScreenEvent.AddVisitor -> addVisitor(visitor = event.visitor)
            is NewKppCreateRequestScreenEvent.DeleteVisitor -> deleteVisitor(id = event.id)
            is NewKppCreateRequestScreenEvent.ChangeTransportName -> changeTransportName(
                index = event.index,
                newName = event.newName
            )

            is NewKppCreateRequestScreenEvent.SearchTransports -> searchTransports(
                id = event.index,
                newNumber = event.newNumber
            )

            is NewKppCreateRequestScreenEvent.ChooseTransportFromSearch -> chooseTransportFromSearch(
                index = event.index,
                newTransport = event.newTransport
            )

            is NewKppCreateRequestScreenEvent.ChangeColor -> changeColor(
                index = event.index,
                newColor = event.newColor
            )

            is NewKppCreateRequestScreenEvent.SetTransportInternationalNumber -> setTransportInternationalNumber(
                index = event.index,
                isInternationalNumber = event.isInternationalNumber
            )

            is NewKppCreateRequestScreenEvent.AddTransport -> addTransport(event.transport)
            is NewKppCreateRequestScreenEvent.DeleteTransport -> deleteTransport(index = event.index)
            is NewKppCreateRequestScreenEvent.SendRequest -> sendRequest()
            is NewKppCreateRequestScreenEvent.SetMultiUsed -> setMultiUsed(event.isMultiUsed)
            is NewKppCreateRequestScreenEvent.SetFromDate -> setFromDate(event.date)
            is NewKppCreateRequestScreenEvent.SetWhenDate -> setWhenDate(event.date)
            is NewKppCreateRequestScreenEvent.SetToDate -> setToDate(event.date)
            is NewKppCreateRequestScreenEvent.SetDynamicField -> setDynamicField(
                index = event.index,
                newValue = event.newValue,
                date = event.date
            )

            is NewKppCreateRequestScreenEvent.HideSuccessDialog -> hideSuccessDialog(event.needToOpenRequest)
            is NewKppCreateRequestScreenEvent.HideErrorDialog -> hideErrorDialog()
            is NewKppCreateRequestScreenEvent.OnAddressSelected -> setSelectedAddress(selectedAddress = event.address)
            is NewKppCreateRequestScreenEvent.OnAddressSelectorClick -> showAddressSelector()
            is NewKppCreateRequestScreenEvent.OnDynamicFieldDeleteClick -> resetDynamicField(index = event.index)
            is NewKppCreateRequestScreenEvent.OnHideAddressSelectorClick -> hideAddressSelector()
            is NewKppCreateRequestScreenEvent.OnBackPressed -> backPressed()
        }
    }

    /**
     * Error display goes through a transformer object passed to intent. The loaders and
     * createKppRequest all report failures through here.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = NewKppCreateRequestViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = NewKppCreateRequestViewModelHideErrorDialogClosure())
    }

    /**
     * The model is updated before the intent, so the reducer object, which gets this ViewModel,
     * sees the new flag.
     */
    private fun setMultiUsed(isMultiUsed: Boolean) {
        newKppRequestModel.isMultiUsed = isMultiUsed
        intent {
            reduce(NewKppCreateRequestViewModelSetMultiUsedClosure1x1(this@NewKppCreateRequestViewModel))
        }
    }

    /**
     * A null date clears the value. validateDate requires whenDate only while isMultiUsed is
     * false.
     */
    fun setWhenDate(date: Date?) {
        newKppRequestModel.whenDate = date
        intent {
            reduce(NewKppCreateRequestViewModelSetWhenDateClosure1x1(this@NewKppCreateRequestViewModel))
        }
    }

    /**
     * fromDate, together with toDate, is required only for a multi-use pass.
     * removeGarbageFromNewKppRequestModel keeps it only when isMultiUsed is true.
     */
    fun setFromDate(date: Date?) {
        newKppRequestModel.fromDate = date
        intent {
            reduce(NewKppCreateRequestViewModelSetFromDateClosure1x1(this@NewKppCreateRequestViewModel))
        }
    }

    /**
     * toDate is checked together with fromDate in validateDate and is cleared with it for
     * single-use passes.
     */
    fun setToDate(date: Date?) {
        newKppRequestModel.toDate = date
        intent {
            reduce(NewKppCreateRequestViewModelSetToDateClosure1x1(this@NewKppCreateRequestViewModel))
        }
    }

    /**
     * The caller supplies the new Visitor and its id. The reducer runs after the add so the state
     * reflects the larger list.
     */
    private fun addVisitor(visitor: Visitor) {
        visitorList.add(visitor)
        intent {
            reduce(NewKppCreateRequestViewModelAddVisitorClosure1x1(this@NewKppCreateRequestViewModel))
        }
    }

    /**
     * Finds the visitor by getId() and changes its name in place. An unknown id changes nothing,
     * and no state change is pushed.
     */
    private fun changeVisitorName(id: Long?, newName: String) {
        val visitor = visitorList.find { it.getId() == id }
        visitor?.name = newName
    }

    /**
     * Same lookup as changeVisitorName. A missing id is ignored, and only the visitor object is
     * changed.
     */
    fun changeVisitorEmail(id: Long?, newEmail: String) {
        val visitor = visitorList.find { it.getId() == id }
        visitor?.email = newEmail
    }

    /**
     * Removes the visitor with this id. remove(null) does nothing when the id is unknown.
     */
    private fun deleteVisitor(id: Long?) {
        val visitor = visitorList.find { it.getId() == id }
        visitorList.remove(visitor)
        // After removal indexOf returns -1, which equals lastIndex only when the list is empty. So
        // ids are renumbered to list positions whenever a visitor remains; for example, removing
        // id 1 from ids 0,1,2 leaves ids 0,1.
        if (visitorList.indexOf(visitor) != visitorList.lastIndex) {
            visitorList.forEach {
                it.changeId(visitorList.indexOf(it).toLong())
            }
        }
        intent {
            reduce(NewKppCreateRequestViewModelDeleteVisitorClosure2x1(this@NewKppCreateRequestViewModel))
        }
    }

    /**
     * Appends the transport as given, so the caller sets its index.
     */
    private fun addTransport(transport: Transport) {
        transportList.add(transport)
        intent {
            reduce(NewKppCreateRequestViewModelAddTransportClosure1x1(this@NewKppCreateRequestViewModel))
        }
    }

    /**
     * Transports are matched by index, not id. The search result's id field is used for a
     * different purpose.
     */
    private fun changeTransportName(index: Long, newName: String) {
        val transport = transportList.find { it.index == index }
        transport?.firm = newName
    }

    /**
     * Clearing id marks the entry as typed by hand. chooseTransportFromSearch looks for such an
     * entry when the index does not match.
     */
    private fun changeTransportNumber(index: Long, newNumber: String) {
        val transport = transportList.find { it.index == index }
        transport?.number = newNumber
        transport?.id = null
    }

    /**
     * Falls back to the first transport whose id is null. lightCopy then takes values from the
     * chosen search result.
     */
    private fun chooseTransportFromSearch(index: Long, newTransport: Transport) {
        val transport = transportList.find { it.index == index } ?: transportList.find { it.id == null }
        transport?.lightCopy(newTransport)
    }

    /**
     * Always applies the first transformer. A remote search starts only from two characters ("A"
     * does not search, "AB" does), and it replaces any search still running. Failed searches are
     * ignored.
     */
    private fun searchTransports(id: Long, newNumber: String) {
        intent(transformer = NewKppCreateRequestViewModelSearchTransportsClosure())
        if (newNumber.length > 1) {
            searchCarJob?.cancel()
            searchCarJob = viewModelScope.launch {
                when (val result = getTransportsByQueryCarNumberUseCase(newNumber)) {
                    is ResponseResult.Success -> {
                        intent(transformer = NewKppCreateRequestViewModelSearchTransportsClosure2x1(result))
                    }

                    is ResponseResult.Error -> {

                    }
                }
            }
        }
        // The typed number is stored right away, before the search result arrives. This also
        // clears the transport's id.
        changeTransportNumber(id, newNumber)
    }

    /**
     * Same pattern as deleteVisitor: after removal indexOf is -1, so while any transport remains
     * the indexes are rewritten to 0..n-1.
     */
    private fun deleteTransport(index: Long) {
        val transport = transportList.find { it.index == index }
        transportList.remove(transport)
        if (transportList.indexOf(transport) != transportList.lastIndex) {
            transportList.forEach {
                it.index = (transportList.indexOf(it).toLong())
            }
        }
        intent {
            reduce(NewKppCreateRequestViewModelDeleteTransportClosure2x1(this@NewKppCreateRequestViewModel))
        }
    }

    /**
     * An unknown index changes nothing but still pushes the state change. The flag changes which
     * rule validateTransport applies.
     */
    private fun setTransportInternationalNumber(index: Long, isInternationalNumber: Boolean) {
        val transport = transportList.find { it.index == index }
        transport?.isInternational = isInternationalNumber
        intent {
            reduce(NewKppCreateRequestViewModelSetTransportInternationalNumberClosure2x1(this@NewKppCreateRequestViewModel))
        }
    }

    /**
     * Stored on the transport object only, with no state change pushed.
     */
    private fun changeColor(index: Long, newColor: String) {
        val transport = transportList.find { it.index == index }
        transport?.color = newColor
    }

    /**
     * Applies one transformer before the call and another on each outcome. On error it also shows
     * the error dialog.
     */
    private fun loadProperties() {
        intent(transformer = NewKppCreateRequestViewModelLoadPropertiesClosure())
        viewModelScope.launch {
            when (val result = getPropertiesUseCase()) {
                is ResponseResult.Success -> {
                    bonusBeforePayServiceUrl = result.data.bonusBeforePayServiceUrl
                    // The URL is stored before this transformer runs.
                    intent(transformer = NewKppCreateRequestViewModelLoadPropertiesClosure2x1())
                }

                is ResponseResult.Error -> {
                    intent(transformer = NewKppCreateRequestViewModelLoadPropertiesClosure2x2())
                    showErrorDialog(result.error)
                }
            }
        }
    }

    /**
     * Uses the cached service when there is one. Otherwise it loads by serviceId, or by
     * systemServiceName when the id is -1 and the name is not empty; with neither, nothing
     * happens.
     */
    private fun loadService() {
        if (cachedService == null) {
            if (serviceId != -1L) {
                loadServiceFullInfo()
            } else if (!TextUtils.isEmpty(systemServiceName)) {
                loadSystemServiceInfo()
            }
        } else {
            showServiceAndInitRequest(cachedService!!)
        }
    }

    /**
     * Pushes the service into state and then fills the request model from it. This is the path for
     * a service that is already cached.
     */
    private fun showServiceAndInitRequest(service: Service) {
        intent {
            reduce(NewKppCreateRequestViewModelShowServiceAndInitRequestClosure1x1(this@NewKppCreateRequestViewModel, service))
        }
        initRequest(service)
    }

    /**
     * Caches the service and updates state. Unlike loadServiceFullInfo, it loads no addresses or
     * properties and does not call initRequest.
     */
    private fun loadSystemServiceInfo() {
        viewModelScope.launch {
            when (val result = getSystemServiceInfoUseCase(systemServiceName)) {
                is ResponseResult.Success -> {
                    cachedService = result.data
                    intent(transformer = NewKppCreateRequestViewModelLoadSystemServiceInfoClosure1x1(this@NewKppCreateRequestViewModel))
                }

                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                }
            }
        }
    }

    /**
     * addresses must be non-empty because addresses[0] is the fallback when no address is
     * selected. The only caller checks this first.
     */
    private fun showScreenAndInitRequestWithDynamicFields(
        service: Service?,
        addresses: List<AddressForService>
    ) {
        setDynamicFields(service)

        // The selected address, when set, wins over the first address. initRequest then sets item
        // again from cachedConfigurationItem, which the caller has just taken from the same
        // address.
        val item = selectedAddress?.toConfigurationItem() ?: addresses[0].toConfigurationItem()
        newKppRequestModel.item = item
        intent {
            reduce(
                NewKppCreateRequestViewModelShowScreenAndInitRequestWithDynamicFieldsClosure1x1(
                    this@NewKppCreateRequestViewModel,
                    service
                )
            )
        }
        initRequest(service)
    }

    /**
     * After caching the service, addresses load only if a configuration item with a non-null id
     * was cached by loadConfigurationItem.
     */
    private fun loadServiceFullInfo() {
        viewModelScope.launch {
            when (val result = getServiceFullInfoUseCase(serviceId)) {
                is ResponseResult.Success -> {
                    cachedService = result.data
                    intent(transformer = NewKppCreateRequestViewModelLoadServiceFullInfoClosure1x1(this@NewKppCreateRequestViewModel))
                    cachedConfigurationItem?.let { configurationItem ->
                        configurationItem.id?.let { configurationItemId ->
                            loadAddressesForServiceFromRemote(configurationItemId)
                        }
                    }
                }

                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                }
            }
        }
    }

    /**
     * Runs only when a service is cached. The address whose configuration item id matches becomes
     * selected, otherwise the first address does, and cachedConfigurationItem follows that choice.
     */
    private fun loadAddressesForServiceFromRemote(selectedConfigurationItemId: Long) {
        cachedService?.let { service ->
            viewModelScope.launch {
                when (val result = getAvailableAddressesByServiceIdUseCase(service.id)) {
                    is ResponseResult.Success -> {
                        cachedAddressesForService = result.data
                        selectedAddress = cachedAddressesForService?.firstOrNull {
                            it.toConfigurationItem().id == selectedConfigurationItemId
                        } ?: cachedAddressesForService?.firstOrNull()
                        cachedConfigurationItem = selectedAddress?.let { it.toConfigurationItem() }
                        // An empty or missing address list skips screen setup but still loads
                        // properties and sends the open event.
                        if (!cachedAddressesForService.isNullOrEmpty()) {
                            showScreenAndInitRequestWithDynamicFields(
                                cachedService,
                                cachedAddressesForService ?: return@launch
                            )
                        }
                        loadProperties()
                        sendOpenRequestToGA()
                    }

                    is ResponseResult.Error -> {
                        showErrorDialog(result.error)
                    }
                }
            }
        }
    }

    //Dynamic fields start

    private fun setDynamicFields(service: Service?) {
        // Appends the service's fields to whatever the list already holds, then sorts them when
        // there is more than one.
        service?.serviceDynamicFields?.let {
            dynamicFieldList.addAll(it)
        }
        if (dynamicFieldList.size > 1) {
            dynamicFieldList.sortWith(NewKppCreateRequestViewModelSetDynamicFieldsInlinedSortByClosure<ObjectDynamicField>())
        }
        // Only the first SELECT_LIST field gets a default value: its first option as a string, or
        // null when there are no options.
        dynamicFieldList.firstOrNull {
            it.dynamicField.type == "SELECT_LIST"
        }?.let {
            it.value = it.valuesForSelect?.getOrNull(0)?.toString()
        }
    }

    /**
     * index is matched against dynamicField.id, not a list position. A copy replaces the entry so
     * the state list sees a change. A null date or value still replaces the entry with an
     * unchanged, processed copy.
     */
    private fun setDynamicField(index: Long, newValue: String? = null, date: Date? = null) {
        dynamicFieldList.firstOrNull { it.dynamicField.id == index }?.let {
            val newObjectDynamicField = it.copy()
            when (newObjectDynamicField.dynamicField.type) {
                "DATETIME" -> {
                    if (date != null) {
                        val dateValue = Calendar.getInstance()
                        dateValue.time = date
                        newObjectDynamicField.setDateTimeValue(
                            dateValue[Calendar.YEAR],
                            dateValue[Calendar.MONTH],
                            dateValue[Calendar.DAY_OF_MONTH],
                            dateValue[Calendar.HOUR_OF_DAY],
                            dateValue[Calendar.MINUTE]
                        )
                    }
                }

                "DATE" -> {
                    if (date != null) {
                        val dateValue = Calendar.getInstance()
                        dateValue.time = date
                        newObjectDynamicField.setDateTimeValue(
                            dateValue[Calendar.YEAR],
                            dateValue[Calendar.MONTH],
                            dateValue[Calendar.DAY_OF_MONTH],
                            dateValue[Calendar.HOUR_OF_DAY],
                            dateValue[Calendar.MINUTE]
                        )
                    }
                }

                "FILE" -> {
                    // For FILE, newValue is parsed as a Uri. A random file name generated from it
                    // becomes both the file name and the field value, stamped with the current
                    // client date.
                    if (newValue != null) {
                        val time = Calendar.getInstance().time
                        val file = AttachedFile(Uri.parse(newValue))
                        file.fileName =
                            StringsHelper.generateRandomFileName(
                                App.context,
                                file.uri
                            )
                        file.setValue(file.fileName)
                        file.setDate(DatesHelper.getClientDate(time))
                        newObjectDynamicField.attachedPhotoFile = file
                    }
                }

                "TIME" -> {
                    // Only hour and minute are taken from the picked date.
                    if (date != null) {
                        val dateValue = Calendar.getInstance()
                        dateValue.time = date
                        newObjectDynamicField.setTimeValue(
                            dateValue[Calendar.HOUR_OF_DAY],
                            dateValue[Calendar.MINUTE]
                        )
                    }
                }

                else -> {
                    if (newValue != null) {
                        newObjectDynamicField.setValue(newValue)
                    }
                }
            }
            // Removing the original and adding the copy puts the copy at the end of the list, and
            // the sort below restores the field order.
            newObjectDynamicField.processDynamicField()
            dynamicFieldList.remove(it)
            dynamicFieldList.add(newObjectDynamicField)

            if (dynamicFieldList.size > 1) {
                dynamicFieldList.sortWith(NewKppCreateRequestViewModelSetDynamicFieldInlinedSortByClosure<ObjectDynamicField>())
            }

            intent {
                reduce(NewKppCreateRequestViewModelSetDynamicFieldClosure7x1(this@NewKppCreateRequestViewModel))
            }
        }
    }

    /**
     * Swaps an edited field back to the cached service's version and sorts again. No state change
     * is pushed here, and the field just disappears if the service has no field with this id.
     */
    fun resetDynamicField(index: Long) {
        dynamicFieldList.firstOrNull { it.dynamicField.id == index }?.let { objectDynamicField ->
            dynamicFieldList.remove(objectDynamicField)
            // After removal, the service's original version of this field is appended again.
            cachedService?.let { service ->
                service.serviceDynamicFields?.firstOrNull { it.dynamicField.id == index }?.let { dynamicFieldList.add(it) }
            }
            if (dynamicFieldList.size > 1) {
                dynamicFieldList.sortWith(NewKppCreateRequestViewModelResetDynamicFieldInlinedSortByClosure<ObjectDynamicField>())
            }
        }
    }

    /**
     * Copies the service's name, id, price and pass permissions into the model, and lets the model
     * build and validate its dynamic fields. A null service leaves the model untouched.
     */
    private fun initRequest(service: Service?) {
        service?.let {
            newKppRequestModel.subject = it.name
            newKppRequestModel.service = it
            newKppRequestModel.serviceId = it.id
            newKppRequestModel.serviceName = it.name
            newKppRequestModel.setPrice(it.price)
            newKppRequestModel.createDynamicFieldsFromService()
            newKppRequestModel.validateRequestDynamicFields()
            newKppRequestModel.isReusablePassAllowed = it.isReusablePassAllowed
            newKppRequestModel.isCarPassAllowed = it.isCarPassAllowed
            // Overwrites item even when cachedConfigurationItem is null.
            newKppRequestModel.item = cachedConfigurationItem
        }
    }

    /**
     * Applies the first transformer before validating. On failure the second transformer runs and
     * nothing is sent.
     */
    private fun sendRequest() {
        intent(transformer = NewKppCreateRequestViewModelSendRequestClosure())
        // The model's dynamic fields are taken from the edited list just before validation reads
        // them.
        newKppRequestModel.requestDynamicFields = dynamicFieldList
        // removeGarbageFromNewKppRequestModel clears visitors and transports, so both branches
        // below rebuild them.
        if (validateRequest()) {
            removeGarbageFromNewKppRequestModel()
            val isValidVisitors = validateVisitor()
            // Visitors are attached only when every visitor has a name.
            if (isValidVisitors) {
                newKppRequestModel.visitors = ArrayList()
                for (visitor in visitorList) {
                    newKppRequestModel.visitors?.add(visitor)
                }
                // Transports are attached only for a cached service that allows car passes, and
                // only when the first transport has a number.
                if (cachedService != null && cachedService!!.isCarPassAllowed && !transportList[0].number.isBlank()) {
                    newKppRequestModel.transports = ArrayList()
                    for (transport in transportList) {
                        newKppRequestModel.transports?.add(transport)
                    }
                } else {
                    newKppRequestModel.transports = null
                }
            } else {
                newKppRequestModel.visitors = null
                if (cachedService != null && cachedService!!.isCarPassAllowed && !transportList[0].number.isBlank()) {
                    newKppRequestModel.transports = ArrayList()
                    for (transport in transportList) {
                        newKppRequestModel.transports?.add(transport)
                    }
                } else {
                    newKppRequestModel.transports = null
                }
            }
            createNewRequest()
        } else {
            intent(transformer = NewKppCreateRequestViewModelSendRequestClosure5())
        }
    }

    /**
     * Keeps from/to for a multi-use pass that has a fromDate, and otherwise keeps only whenDate.
     * For example, with isMultiUsed true but fromDate null, both fromDate and toDate are cleared.
     */
    private fun removeGarbageFromNewKppRequestModel() {
        if (newKppRequestModel.isMultiUsed && newKppRequestModel.fromDate != null) {
            newKppRequestModel.whenDate = null
        } else {
            newKppRequestModel.fromDate = null
            newKppRequestModel.toDate = null
        }
        newKppRequestModel.visitors = null
        newKppRequestModel.transports = null
    }

    /**
     * All four validators run before the result is combined, so the UI always receives every flag.
     */
    private fun validateRequest(): Boolean {
        val isValidDate = validateDate()
        val isValidVisitors = validateVisitor()
        val isValidTransport = validateTransport()
        val isValidDynamicFields = validateDynamicFields()

        // When the first transport has a number, the state change leaves out the visitor flag.
        if (!transportList[0].number.isBlank()) {
            intent(
                transformer = NewKppCreateRequestViewModelValidateRequestClosure(
                    isValidDate,
                    isValidTransport,
                    isValidDynamicFields
                )
            )
        } else {
            intent(
                transformer = NewKppCreateRequestViewModelValidateRequestClosure2(
                    isValidDate,
                    isValidVisitors,
                    isValidTransport,
                    isValidDynamicFields
                )
            )
        }

        // Both first transport number and first visitor name filled: everything must be valid.
        // Otherwise valid visitors or valid transports are enough. For example, a named visitor
        // with an empty transport passes, since the transport check fails but the visitor check
        // holds.
        return if (!transportList[0].number.isBlank() && (visitorList[0].name.isNotEmpty())) {
            isValidDate && isValidVisitors && isValidTransport && isValidDynamicFields
        } else {
            isValidDate && (isValidVisitors || isValidTransport) && isValidDynamicFields
        }
    }

    /**
     * Multi-use passes need both ends of the period, and single-use passes need whenDate.
     */
    private fun validateDate(): Boolean {
        return if (newKppRequestModel.isMultiUsed) {
            newKppRequestModel.fromDate != null && newKppRequestModel.toDate != null
        } else {
            newKppRequestModel.whenDate != null
        }
    }

    /**
     * True only when every visitor has a non-empty name. An empty list also gives true.
     */
    private fun validateVisitor(): Boolean {
        var isVisitorEmpty = true
        for (visitor in visitorList) {
            if (visitor.name.isEmpty()) {
                isVisitorEmpty = false
            }
        }
        return isVisitorEmpty
    }

    /**
     * True only when every transport passes. A domestic one needs a firm and a number accepted by
     * ValidationHelper.isValidCarNumber. An empty list gives true.
     */
    private fun validateTransport(): Boolean {
        var isTransportWrong = true
        for (transport in transportList) {
            // An international transport only needs a firm
            if (transport.isInternational) {
                isTransportWrong = isTransportWrong && transport.firm.isNotEmpty()
            } else if (!transport.isInternational && (transport.firm.isEmpty() || !ValidationHelper.isValidCarNumber(transport.number))) {
                isTransportWrong = false
            }
        }
        return isTransportWrong
    }

    /**
     * The model recomputes its flag first, so the result reflects the dynamic fields assigned in
     * sendRequest.
     */
    private fun validateDynamicFields(): Boolean {
        newKppRequestModel.validateRequestDynamicFields()
        return newKppRequestModel.isRequestDynamicFieldsValid
    }

    /**
     * The analytics event is sent before hasGuests() is checked, so it is sent even when no
     * request is created.
     */
    private fun createNewRequest() {
        val requestCreatedReturnButton = App.context.getString(R.string.request_created_request_button)
        sendOrderRequestToGA()
        if (newKppRequestModel.hasGuests()) {
            createKppRequest(requestCreatedReturnButton)
        }
    }

    /**
     * On success the bonus URL and request id are stored. The success transformer runs only when
     * the returned id is non-null. On error a transformer gets the error and the dialog is shown.
     */
    private fun createKppRequest(requestCreatedReturnButton: String) {
        viewModelScope.launch {
            when (val result = createKppRequestUseCase(newKppRequestModel)) {
                is ResponseResult.Success -> {
                    bonusBeforePayServiceUrl = result.data?.bonusBeforePayInfo?.url
                    cachedRequestId = result.data.id
                    cachedRequestId?.let { requestId ->
                        intent(
                            transformer = NewKppCreateRequestViewModelCreateKppRequestClosure1x1x1(
                                result.data,
                                requestId,
                                requestCreatedReturnButton
                            )
                        )
                    }
                }

                is ResponseResult.Error -> {
                    intent(transformer = NewKppCreateRequestViewModelCreateKppRequestClosure1x2(result.error))
                    showErrorDialog(result.error)
                }
            }
        }
    }

    /**
     * Closes the dialog first. It opens the created request through a side effect only when asked
     * and an id exists, and goes back otherwise.
     */
    private fun hideSuccessDialog(needToOpenRequest: Boolean) {
        intent(transformer = NewKppCreateRequestViewModelHideSuccessDialogClosure())
        if (needToOpenRequest) {
            if (cachedRequestId == null) {
                backPressed()
            } else {
                intent {
                    postSideEffect(
                        NewKppCreateRequestSideEffect.NavigateToRequestScreen(
                            requestId = cachedRequestId!!
                        )
                    )
                }
            }
        } else {
            backPressed()
        }
    }

    /**
     * The label depends on whether the service price is above 0. The !! makes this throw unless
     * initRequest has set a service with a price.
     */
    private fun sendOrderRequestToGA() {
        val serviceType =
            if (newKppRequestModel.service?.price!! > 0.0f) "service_is_free: Оформлена заявка на платную услугу" else "service_is_free: Оформлена заявка на бесплатную услугу"
        AnalyticsHelper.sendEvent(
            "Каталог услуг",
            serviceType,
            newKppRequestModel.service?.name
        )
    }

    //Button list dialog start

    override fun showButtonListDialog(items: List<ButtonListDialogItem>) {
        // Items are handed to the state through a transformer object.
        intent(transformer = NewKppCreateRequestViewModelShowButtonListDialogClosure(items))
    }

    override fun hideButtonListDialog() {
        intent(transformer = NewKppCreateRequestViewModelHideButtonListDialogClosure())
    }

    //Button list dialog end

    //Address selector start

    private fun showAddressSelector() {
        // The reducer gets this ViewModel, so it can read cachedAddressesForService and
        // selectedAddress.
        intent {
            reduce(NewKppCreateRequestViewModelShowAddressSelectorClosure1x1(this@NewKppCreateRequestViewModel))
        }
    }

    private fun hideAddressSelector() {
        intent(transformer = NewKppCreateRequestViewModelHideAddressSelectorClosure())
    }

    /**
     * A null address also clears the model's item. cachedConfigurationItem is not changed here.
     */
    private fun setSelectedAddress(selectedAddress: AddressForService?) {
        this.selectedAddress = selectedAddress
        newKppRequestModel.item = selectedAddress?.let { it.toConfigurationItem() }
        intent {
            reduce(NewKppCreateRequestViewModelSetSelectedAddressClosure1x1(this@NewKppCreateRequestViewModel, selectedAddress))
        }
    }

    //Address selector end

    private fun backPressed() {
        // Leaving the screen is expressed only through the transformer passed to intent.
        intent(transformer = NewKppCreateRequestViewModelBackPressedClosure())
    }

    private fun sendOpenRequestToGA() {
        //Empty
    }
}
