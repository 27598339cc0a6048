/*
 * Drives the screen that builds and submits a pass request for a service. init stores the launch
 * arguments, then loads properties and the service. The service callback fills the dynamic field
 * list and the request model through initRequest. Setters mutate the visitor, transport and
 * dynamic field lists and the NewKppRequestModel, then dispatch Orbit reducers so the state is
 * rebuilt. sendRequest validates everything, copies the lists into the model and hands it to
 * kppRequestModel.createRequest. Analytics events are sent on opening and on submitting, keyed by
 * source.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import android.icu.util.Calendar
import android.net.Uri
import android.text.TextUtils
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.domain.interactor.KppRequestModelOperations
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.PropertiesModelOperations
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.ObjectDynamicField
import ru.velrefen.domain.models.Properties
import ru.velrefen.domain.models.Service
import ru.velrefen.helpers.AnalyticsHelper
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.data.model.NewKppRequestModel
import ru.velrefen.modern.data.model.Transport
import ru.velrefen.modern.data.model.Visitor
import ru.velrefen.utils.Validators
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class NewKppCreateRequestViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val propertiesModel: PropertiesModelOperations,
  private val serviceModel: ServiceModelOperations,
  private val kppRequestModel: KppRequestModelOperations,
  loginModel: LoginModelOperations,
) : BaseViewModel(loginModel), ContainerHost<NewKppCreateRequestState, NewKppCreateRequestSideEffect> {

  /**
   * Orbit keeps the state in savedStateHandle, but the plain fields below are held only by this
   * instance and are not restored from it.
   */
  override val container: Container<NewKppCreateRequestState, NewKppCreateRequestSideEffect> =
    container(NewKppCreateRequestState(), savedStateHandle)
  /**
   * Taken from the loaded properties, then replaced by the create result's bonus URL, which is
   * null when the result or its info is null.
   */
  private var bonusBeforePayServiceUrl: String? = null
  private var cachedConfigurationItem: ConfigurationItem? = null
  /**
   * Once set, loadService reuses it instead of calling the service model again.
   */
  internal var cachedService: Service? = null
  private var source: String? = null
  private var systemServiceName: String? = null
  /**
   * -1 means no id was given; loadService then falls back to systemServiceName.
   */
  private var serviceId: Long = -1
  internal var newKppRequestModel = NewKppRequestModel()
  /**
   * Snapshot state lists that start with one blank entry, so index 0 exists until the user deletes
   * it; validateRequest and sendRequest read index 0.
   */
  internal var visitorList: MutableList<Visitor> = listOf(Visitor()).toMutableStateList()
  internal var transportList: MutableList<Transport> = listOf(Transport()).toMutableStateList()
  internal var dynamicFieldList: MutableList<ObjectDynamicField> = emptyList<ObjectDynamicField>().toMutableStateList()

  /**
   * Must run before the other methods, since loading uses serviceId, systemServiceName and
   * cachedConfigurationItem. sendOpenRequestToGA reads the service name from the request model,
   * which only initRequest fills. So the name is present only if the service was cached or its
   * callback already ran.
   */
  fun init(serviceId: Long, systemServiceName: String?, source: String?, configurationItem: ConfigurationItem?) {
    this.serviceId = serviceId
    this.systemServiceName = systemServiceName
    this.source = source
    cachedConfigurationItem = configurationItem

    loadProperties()
    loadService()
    sendOpenRequestToGA()
  }

  /**
   * Each setter writes the model first and then dispatches a reducer, so the reducer reads the new
   * value through the view model reference.
   */
  fun setMultiUsed(isMultiUsed: Boolean) {
    newKppRequestModel.isMultiUsed = isMultiUsed
    intent { reduce(NewKppCreateRequestViewModelSetMultiUsedClosure1x1(this@NewKppCreateRequestViewModel)) }
  }

  fun setWhenDate(date: Date?) {
    newKppRequestModel.whenDate = date
    intent { reduce(NewKppCreateRequestViewModelSetWhenDateClosure1x1(this@NewKppCreateRequestViewModel)) }
  }

  fun setFromDate(date: Date?) {
    newKppRequestModel.fromDate = date
    intent { reduce(NewKppCreateRequestViewModelSetFromDateClosure1x1(this@NewKppCreateRequestViewModel)) }
  }

  fun setToDate(date: Date?) {
    newKppRequestModel.toDate = date
    intent { reduce(NewKppCreateRequestViewModelSetToDateClosure1x1(this@NewKppCreateRequestViewModel)) }
  }

  fun addVisitor(visitor: Visitor) {
    visitorList.add(visitor)
    intent { reduce(NewKppCreateRequestViewModelAddVisitorClosure1x1(this@NewKppCreateRequestViewModel)) }
  }

  /**
   * Matches on getId(), so a null id matches a visitor whose id is null. No reducer runs, so only
   * the Visitor object changes; sendRequest later reads it.
   */
  fun changeVisitorName(id: Long?, newName: String) {
    visitorList.find { it.getId() == id }?.name = newName
  }

  fun changeVisitorEmail(id: Long?, newEmail: String) {
    visitorList.find { it.getId() == id }?.email = newEmail
  }

  fun deleteVisitor(id: Long?) {
    // If no visitor matches, find gives null, remove does nothing, and the reducer still runs.
    val visitor = visitorList.find { it.getId() == id }
    visitorList.remove(visitor)
    // Renumber the remaining visitors by their position
    if (visitorList.indexOf(visitor) != visitorList.lastIndex) {
      visitorList.forEach { it.changeId(visitorList.indexOf(it).toLong()) }
    }
    intent { reduce(NewKppCreateRequestViewModelDeleteVisitorClosure2x1(this@NewKppCreateRequestViewModel)) }
  }

  fun addTransport(transport: Transport) {
    transportList.add(transport)
    intent { reduce(NewKppCreateRequestViewModelAddTransportClosure1x1(this@NewKppCreateRequestViewModel)) }
  }

  /**
   * Edits in place without a reducer, like the other field setters that take an index.
   */
  fun changeTransportName(index: Long, newName: String) {
    transportList.find { it.index == index }?.firm = newName
  }

  /**
   * Clearing id detaches the entry from a transport picked earlier from search. After that,
   * chooseTransportFromSearch can reach it through its fallback that looks for a null id.
   */
  private fun changeTransportNumber(index: Long, newNumber: String) {
    transportList.find { it.index == index }?.number = newNumber
    transportList.find { it.index == index }?.id = null
  }

  /**
   * Uses the entry with the given index, or else the first entry with a null id. If neither
   * exists, nothing is copied.
   */
  fun chooseTransportFromSearch(index: Long, newTransport: Transport) {
    (transportList.find { it.index == index } ?: transportList.find { it.id == null })?.lightCopy(newTransport)
  }

  /**
   * The first transform is dispatched on every keystroke. The query runs only for two or more
   * characters: "A" queries nothing, "A1" queries. The id argument is used as a transport index.
   */
  fun searchTransports(id: Long, newNumber: String) {
    intent(transformer = NewKppCreateRequestViewModelSearchTransportsClosure())

    if (newNumber.length > 1) {
      kppRequestModel.getTransports(newNumber, { transports ->
        intent(transformer = NewKppCreateRequestViewModelSearchTransportsClosure2x1(transports))
      }, {/*no-op*/ })
    }
    // Stores the typed number after the query starts, whether or not a query was made.
    changeTransportNumber(id, newNumber)
  }

  fun deleteTransport(index: Long) {
    val transport = transportList.find { it.index == index }
    transportList.remove(transport)
    // indexOf is taken after the remove, so it is -1 and the loop runs unless the list is empty.
    if (transportList.indexOf(transport) != transportList.lastIndex) {
      // Sets each index to its position, so after deleting index 1 from [0,1,2] the rest become
      // [0,1].
      for (transportFromList: Transport in transportList) {
        transportFromList.index = transportList.indexOf(transportFromList).toLong()
      }
    }
    intent { reduce(NewKppCreateRequestViewModelDeleteTransportClosure2x1(this@NewKppCreateRequestViewModel)) }
  }

  fun setTransportInternationalNumber(index: Long, isInternationalNumber: Boolean) {
    transportList.find { it.index == index }?.isInternational = isInternationalNumber
    intent { reduce(NewKppCreateRequestViewModelSetTransportInternationalNumberClosure2x1(this@NewKppCreateRequestViewModel)) }
  }

  fun changeColor(index: Long, newColor: String) {
    transportList.find { it.index == index }?.color = newColor
  }

  /**
   * The error callback dispatches its transform before passing the error to handleError from
   * BaseViewModel.
   */
  private fun loadProperties() {
    intent(transformer = NewKppCreateRequestViewModelLoadPropertiesClosure())

    propertiesModel.getProperties({ result: Properties ->
      result.bonusBeforePayServiceUrl.let { bonusBeforePayServiceUrl = it }
      intent(transformer = NewKppCreateRequestViewModelLoadPropertiesClosure2x1())
    }, { error ->
      intent(transformer = NewKppCreateRequestViewModelLoadPropertiesClosure3x1())
      handleError(error)
    })
  }

  /**
   * If there is no cache, no id and systemServiceName is empty or null, only the first transform
   * runs and nothing is fetched.
   */
  private fun loadService() {
    if (cachedService == null) {
      intent(transformer = NewKppCreateRequestViewModelLoadServiceClosure())
      if (serviceId != -1L) {
        // Both success callbacks follow the same order: cache the service, fill dynamic fields,
        // reduce with the service, then initRequest.
        serviceModel.getServiceFullInfo(serviceId, { service ->
          cachedService = service
          setDynamicFields(service)
          intent(transformer = NewKppCreateRequestViewModelLoadServiceClosure2x1(service, this@NewKppCreateRequestViewModel))
          initRequest(service)
        }, { error ->
          intent(transformer = NewKppCreateRequestViewModelLoadServiceClosure3x1())
          handleError(error)
        })
      } else if (!TextUtils.isEmpty(systemServiceName)) {
        serviceModel.getSystemServiceInfo(systemServiceName, { service ->
          cachedService = service
          setDynamicFields(service)
          intent(transformer = NewKppCreateRequestViewModelLoadServiceClosure4x1(service, this@NewKppCreateRequestViewModel))
          initRequest(service)
        }, { error ->
          intent(transformer = NewKppCreateRequestViewModelLoadServiceClosure5x1())
          handleError(error)
        })
      }
    } else {
      // The cached path dispatches the reducer and sets up the request without fetching anything.
      intent { reduce(NewKppCreateRequestViewModelLoadServiceClosure6x1(this@NewKppCreateRequestViewModel)) }
      initRequest(cachedService)
    }
  }

  /**
   * Appends the service's fields to the current list, then sorts with the shared comparator.
   * Sorting is skipped for zero or one element.
   */
  private fun setDynamicFields(service: Service?) {
    if (service != null && service.serviceDynamicFields != null) {
      for (dynamicField: ObjectDynamicField in service.serviceDynamicFields!!) {
        dynamicFieldList.add(dynamicField)
      }
    }
    if (dynamicFieldList.size > 1) {
      dynamicFieldList.sortWith(NewKppCreateRequestViewModelSetDynamicFieldsInlinedSortByClosure<ObjectDynamicField>())
    }
    // Preselect the first option of the select list field
    dynamicFieldList.find { it.dynamicField.type == "SELECT_LIST" }?.value =
      dynamicFieldList.find { it.dynamicField.type == "SELECT_LIST" }?.valuesForSelect?.getOrNull(0)?.toString()
  }

  /**
   * Looks the field up by dynamicField.id and returns silently if none matches. The edit goes to a
   * copy, and the copy replaces the original, so the snapshot list sees a new element rather than
   * a mutated one.
   */
  fun setDynamicField(index: Long, newValue: String? = null, date: Date? = null) {
    val objectDynamicField = dynamicFieldList.find { it.dynamicField.id == index } ?: return
    val updatedObject = objectDynamicField.copy()
    when (updatedObject.dynamicField.type) {
      "DATETIME" -> date?.let {
        // Calendar fields go straight to the setters; Calendar.MONTH is zero-based, so January is
        // passed as 0.
        val calendar = Calendar.getInstance()
        calendar.time = date
        updatedObject.setDateTimeValue(
          calendar[Calendar.YEAR],
          calendar[Calendar.MONTH],
          calendar[Calendar.DAY_OF_MONTH],
          calendar[Calendar.HOUR_OF_DAY],
          calendar[Calendar.MINUTE]
        )
      }

      "DATE" -> date?.let {
        val calendar = Calendar.getInstance()
        calendar.time = date
        updatedObject.setDateValue(
          calendar[Calendar.YEAR],
          calendar[Calendar.MONTH],
          calendar[Calendar.DAY_OF_MONTH]
        )
      }

      "TIME" -> date?.let {
        val calendar = Calendar.getInstance()
        calendar.time = date
        updatedObject.setTimeValue(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
      }

      "FILE" -> newValue?.let {
        // Records the attach time as now, formatted by DatesHelper. The file value is set to the
        // generated random name, not to the Uri string.
        val date = Calendar.getInstance().time
        val attachedFile = AttachedFile(Uri.parse(newValue))
        attachedFile.fileName = StringsHelper.generateRandomFileName(App.context, attachedFile.uri)
        attachedFile.value = attachedFile.fileName
        attachedFile.date = DatesHelper.getFormattedDate(date)
        updatedObject.attachedPhotoFile = attachedFile
      }
      else -> newValue?.let { updatedObject.value = newValue }
    }
    // Runs for every type, even when a null date or value left the copy unchanged.
    updatedObject.processDynamicField()
    dynamicFieldList.remove(objectDynamicField)
    dynamicFieldList.add(updatedObject)
    // The copy was appended at the end, so re-sorting puts it back in its place.
    if (dynamicFieldList.size > 1) {
      dynamicFieldList.sortWith(NewKppCreateRequestViewModelSetDynamicFieldInlinedSortByClosure<ObjectDynamicField>())
    }
    intent { reduce(NewKppCreateRequestViewModelSetDynamicFieldClosure7x1(this@NewKppCreateRequestViewModel)) }
  }

  /**
   * createDynamicFieldsFromService runs before validateRequestDynamicFields, so validation sees
   * the fields built from this service. A null service leaves the model untouched.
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
      newKppRequestModel.item = cachedConfigurationItem
    }
  }

  /**
   * Dynamic fields are pushed into the model before validation, because validateDynamicFields
   * checks the model's copy and not dynamicFieldList.
   */
  fun sendRequest() {
    newKppRequestModel.setDynamicFields(dynamicFieldList)
    val validated = validateRequest()

    if (validated) {
      // This clears visitors and transports, and the branches below rebuild them from the lists.
      removeGarbageFromNewKppRequestModel()
      val withVisitors = validateVisitor()
      if (withVisitors) {
        newKppRequestModel.visitors = ArrayList()
        for (visitor: Visitor in visitorList) {
          newKppRequestModel.visitors?.add(visitor)
        }
        // Transports are sent only when the service allows car passes and the first entry has a
        // number. Otherwise the field is null, even if later entries have numbers.
        if (cachedService != null && cachedService!!.isCarPassAllowed && !transportList[0].number.isBlank()) {
          newKppRequestModel.transports = ArrayList()
          for (transport: Transport in transportList) {
            newKppRequestModel.transports?.add(transport)
          }
        } else {
          newKppRequestModel.transports = null
        }
      } else if (!withVisitors) {
        newKppRequestModel.visitors = null
        if (cachedService != null && cachedService!!.isCarPassAllowed && !transportList[0].number.isBlank()) {
          newKppRequestModel.transports = ArrayList()
          for (transport: Transport in transportList) {
            newKppRequestModel.transports?.add(transport)
          }
        } else {
          newKppRequestModel.transports = null
        }
      }
      createRequest()
    }
  }

  /**
   * Keeps one date mode. A multi-use pass with a fromDate drops whenDate; every other case drops
   * the range. For example, isMultiUsed with fromDate null keeps whenDate and clears the range.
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
   * All four checks run before the result is combined, so the reducer gets every flag at once.
   */
  private fun validateRequest(): Boolean {
    val isRequestDateValid = validateDate()
    val isRequestVisitorValid = validateVisitor()
    val isRequestTransportValid = validateTransport()
    val isRequestDynamicFieldsValid = validateDynamicFields()
    // When the first car has a number, the reducer gets no visitor flag; otherwise it gets all
    // four.
    if (transportList[0].number.isNotBlank()) {
      intent(
        transformer = NewKppCreateRequestViewModelValidateRequestClosure(
          isRequestDateValid, isRequestTransportValid, isRequestDynamicFieldsValid
        )
      )
    } else {
      intent(
        transformer = NewKppCreateRequestViewModelValidateRequestClosure2(
          isRequestDateValid, isRequestVisitorValid, isRequestTransportValid, isRequestDynamicFieldsValid
        )
      )
    }
    // With both a car number and a visitor filled in, both must be valid; otherwise either one is enough
    return if (transportList[0].number.isNotBlank() && visitorList[0].name.isNotEmpty()) {
      isRequestDateValid && isRequestVisitorValid && isRequestTransportValid && isRequestDynamicFieldsValid
    } else {
      isRequestDateValid && (isRequestVisitorValid || isRequestTransportValid) && isRequestDynamicFieldsValid
    }
  }

  /**
   * Only checks presence; it does not compare fromDate with toDate.
   */
  private fun validateDate(): Boolean {
    return if (newKppRequestModel.isMultiUsed) {
      newKppRequestModel.fromDate != null && newKppRequestModel.toDate != null
    } else {
      newKppRequestModel.whenDate != null
    }
  }

  /**
   * Fails when any visitor's name is empty, including the single blank visitor the list starts
   * with.
   */
  private fun validateVisitor(): Boolean {
    for (visitor: Visitor in visitorList) {
      if (visitor.name.isEmpty()) return false
    }
    return true
  }

  /**
   * An international transport needs only a firm. A domestic one also needs a number that passes
   * both Validators checks.
   */
  private fun validateTransport(): Boolean {
    for (transport: Transport in transportList) {
      if (transport.isInternational) {
        if (transport.firm.isEmpty()) return false
      } else if (transport.firm.isEmpty() || !Validators.validateTransportNumber(transport.number) || !Validators.validateTransportNumberLocale(transport.number)) return false
    }
    return true
  }

  /**
   * Re-runs validation on the model and returns the flag it sets.
   */
  private fun validateDynamicFields(): Boolean {
    newKppRequestModel.validateRequestDynamicFields()
    return newKppRequestModel.isRequestDynamicFieldsValid
  }

  /**
   * The action label is resolved before the call so the success transform can use it. The order
   * event is sent before the hasGuests check, so it goes out even when nothing is submitted.
   */
  private fun createRequest() {
    val action: String = App.context.getString(R.string.request_created_request_button)
    sendOrderRequestToGA()

    if (newKppRequestModel.hasGuests()) {
      intent(transformer = NewKppCreateRequestViewModelCreateRequestClosure())

      kppRequestModel.createRequest(newKppRequestModel, { result ->
        bonusBeforePayServiceUrl = result?.bonusBeforePayInfo?.url
        intent(transformer = NewKppCreateRequestViewModelCreateRequestClosure2x1(result, action))
      }, { error ->
        intent(transformer = NewKppCreateRequestViewModelCreateRequestClosure3x1(error))
        handleError(error)
      })
    }
  }

  /**
   * Both hide methods only dispatch their transform; no other field changes.
   */
  fun hideErrorDialog() {
    intent(transformer = NewKppCreateRequestViewModelHideErrorDialogClosure())
  }

  fun hideSuccessDialog() {
    intent(transformer = NewKppCreateRequestViewModelHideSuccessDialogClosure())
  }

  /**
   * Sends one event chosen by source. A null, empty or unknown source sends nothing.
   */
  private fun sendOpenRequestToGA() {
    if (!TextUtils.isEmpty(source)) {
      when (source) {
        "SOURCE_SERVICES_LIST" -> {
          AnalyticsHelper.sendEvent(
            "\u041a\u0430\u0442\u0430\u043b\u043e\u0433 \u0443\u0441\u043b\u0443\u0433",
            "service_catalog: \u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u043d\u0430 \u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u0437\u0430\u044f\u0432\u043a\u0438 \u0438\u0437 \u043a\u0430\u0442\u0430\u043b\u043e\u0433\u0430 \u0443\u0441\u043b\u0443\u0433",
            newKppRequestModel.service?.name
          )
        }
        "SOURCE_SEARCH" -> {
          AnalyticsHelper.sendEvent(
            "\u041a\u0430\u0442\u0430\u043b\u043e\u0433 \u0443\u0441\u043b\u0443\u0433",
            "service_search: \u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u043d\u0430 \u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u0437\u0430\u044f\u0432\u043a\u0438 \u0438\u0437 \u043f\u043e\u0438\u0441\u043a\u0430 \u0443\u0441\u043b\u0443\u0433\u0438",
            newKppRequestModel.service?.name
          )
        }
        "SOURCE_MAIN" -> {
          AnalyticsHelper.sendEvent(
            "\u0413\u043b\u0430\u0432\u043d\u044b\u0439 \u044d\u043a\u0440\u0430\u043d",
            "main_popular: \u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u043d\u0430 \u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u0437\u0430\u044f\u0432\u043a\u0438 \u043f\u043e \u043f\u043e\u043f\u0443\u043b\u044f\u0440\u043d\u043e\u0439 \u0443\u0441\u043b\u0443\u0433\u0435",
            newKppRequestModel.service?.name
          )
        }
        "SOURCE_NEWS" -> {
          AnalyticsHelper.sendEvent(
            "\u041c\u0435\u043d\u044e '\u041d\u043e\u0432\u043e\u0441\u0442\u0438'",
            "news_additional: \u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u043a \u043e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u044e \u0437\u0430\u044f\u0432\u043a\u0438 \u043f\u043e \u0414\u0423",
            newKppRequestModel.service?.name
          )
        }
      }
    }
  }

  private fun sendOrderRequestToGA() {
    newKppRequestModel.service?.price
    // The first event picks one of two labels: price above 0 chooses the first, 0 or less the
    // second. The source-specific event follows.
    AnalyticsHelper.sendEvent(
      "\u041a\u0430\u0442\u0430\u043b\u043e\u0433 \u0443\u0441\u043b\u0443\u0433",
      if (newKppRequestModel.service?.price!! > 0) "service_is_free: \u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0430 \u0437\u0430\u044f\u0432\u043a\u0430 \u043d\u0430 \u043f\u043b\u0430\u0442\u043d\u0443\u044e \u0443\u0441\u043b\u0443\u0433\u0443"
      else "service_is_free: \u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0430 \u0437\u0430\u044f\u0432\u043a\u0430 \u043d\u0430 \u0431\u0435\u0441\u043f\u043b\u0430\u0442\u043d\u0443\u044e \u0443\u0441\u043b\u0443\u0433\u0443",
      newKppRequestModel.service?.name
    )

    // Uses the same source keys as sendOpenRequestToGA, with a second set of labels for
    // submission.
    if (!TextUtils.isEmpty(source)) {
      when (source) {
        "SOURCE_SERVICES_LIST" -> {
          AnalyticsHelper.sendEvent(
            "\u041a\u0430\u0442\u0430\u043b\u043e\u0433 \u0443\u0441\u043b\u0443\u0433",
            "service_catalog: \u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u0443\u0441\u043b\u0443\u0433\u0438 \u0438\u0437 \u043a\u0430\u0442\u0430\u043b\u043e\u0433\u0430",
            newKppRequestModel.service?.name
          )
        }
        "SOURCE_SEARCH" -> {
          AnalyticsHelper.sendEvent(
            "\u041a\u0430\u0442\u0430\u043b\u043e\u0433 \u0443\u0441\u043b\u0443\u0433",
            "service_search: \u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u0443\u0441\u043b\u0443\u0433\u0438 \u0438\u0437 \u043f\u043e\u0438\u0441\u043a\u0430",
            newKppRequestModel.service?.name
          )
        }
        "SOURCE_MAIN" -> {
          AnalyticsHelper.sendEvent(
            "\u0413\u043b\u0430\u0432\u043d\u044b\u0439 \u044d\u043a\u0440\u0430\u043d",
            "main_popular: \u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u043f\u043e\u043f\u0443\u043b\u044f\u0440\u043d\u043e\u0439 \u0443\u0441\u043b\u0443\u0433\u0438",
            newKppRequestModel.service?.name
          )
        }
        "SOURCE_NEWS" -> {
          AnalyticsHelper.sendEvent(
            "\u041c\u0435\u043d\u044e '\u041d\u043e\u0432\u043e\u0441\u0442\u0438'",
            "news_additional: \u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0430 \u0437\u0430\u044f\u0432\u043a\u0430 \u043f\u043e \u0414\u0423",
            newKppRequestModel.service?.name
          )
        }
      }
    }
  }
}
