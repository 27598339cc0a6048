/*
 * Drives a screen that collects payment details from a scanned receipt QR code or from manual
 * entry, then opens a payment widget. The view model keeps one mutable QrData object, and every
 * path writes into it. Those paths are the QR parser, network loads of the user, configuration
 * items and company details, and the screen events routed through onEvent. Most writes are
 * followed by an Orbit intent whose reducer receives this view model or a transformer object. The
 * manual path must load the base configuration item before the item list and the payer data,
 * because later steps read what earlier ones store.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetActivity
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.models_old.CompanyPaymentInfo
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.QrData
import ru.velrefen.domain.usecase.configuration.GetCompanyPaymentInfoUseCase
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsFullInfoUseCase
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase
import ru.velrefen.domain.usecase.paymo.GetUnauthorizedPaymoWidgetUrlUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.modern.ui.screens.base.BottomItemsSelectorItemState
import ru.velrefen.utils.qr_codes.QrReceiptParser
import ru.velrefen.utils.toQrDataString
import timber.log.Timber

@HiltViewModel
class QrScanPaymentScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getConfigurationItemsFullInfoUseCase: GetConfigurationItemsFullInfoUseCase,
    private val getConfigurationItemsUseCase: GetConfigurationItemsUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getCompanyPaymentInfoUseCase: GetCompanyPaymentInfoUseCase,
    private val getUnauthorizedPaymoWidgetUrlUseCase: GetUnauthorizedPaymoWidgetUrlUseCase
) : BaseComposeViewModel<QrScanPaymentScreenEvent>(),
    ContainerHost<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect> {

    /**
     * Set only after getConfigurationItemsFullInfoUseCase succeeds. It is read afterwards to mark
     * the default address in addressesList and to fill the payer's account and address in
     * loadPayerData.
     */
    private var _baseConfigurationItem: ConfigurationItem? = null

    /**
     * Orbit container whose state starts as a default QrScanPaymentScreenState and is tied to
     * savedStateHandle.
     */
    override val container =
        container<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>(
            QrScanPaymentScreenState(),
            savedStateHandle = savedStateHandle
        )

    /**
     * Order matters: index 0 is the default service for manual entry and for a QR code with no
     * purpose, and index 4 is the fallback when a name matches no entry.
     */
    var servicesList: List<BottomItemsSelectorItemState> = listOf(
        BottomItemsSelectorItemState(App.context.getString(R.string.qr_receipt_service_hint_utilities), false),
        BottomItemsSelectorItemState(App.context.getString(R.string.qr_receipt_service_hint_repair), false),
        BottomItemsSelectorItemState(App.context.getString(R.string.qr_receipt_service_hint_electricity), false),
        BottomItemsSelectorItemState(App.context.getString(R.string.qr_receipt_service_hint_water), false),
        BottomItemsSelectorItemState(App.context.getString(R.string.qr_receipt_service_hint_other), false)
    )
    /**
     * Empty until loadConfigurationItemsList succeeds; then it holds one entry per configuration
     * item plus a trailing "other" entry.
     */
    var addressesList: MutableList<BottomItemsSelectorItemState> = mutableListOf()

    /**
     * Filled only by loadConfigurationItemsList; it is searched by raw address location to find a
     * personal account number.
     */
    private var cachedConfigurationItems: List<ConfigurationItem?>? = listOf()


    // Pay button text
    val payButtonText: UiText.StringResource = UiText.StringResource(R.string.fast_pay)

    /**
     * QR code data
     */
    var qrData = QrData()
        /**
         * The object is changed in place by every setter and load callback, and autoFill replaces
         * it as a whole with the parser's result.
         */
        private set

    // --------------------- Функции инициализации экрана ------------------
    fun init(qrScanResult: String?) {
        // Null selects manual entry, but an empty string still takes the auto-fill branch, where
        // only the mode intent runs and qrData keeps its defaults.
        if (qrScanResult != null) {
            autoFill(qrScanResult)
        } else {
            manualFill()
        }
        intent {
            // This final reduce is queued after the intents started by the chosen fill path; the
            // network-driven reductions come later, when their responses arrive.
            reduce(QrScanPaymentScreenViewModelInitClosure1x1(this@QrScanPaymentScreenViewModel))
        }
    }

    /**
     * Принимает вызов от ивентов View.
     * При этом вызывает интент на действие в потоке
     */
    override fun onEvent(event: QrScanPaymentScreenEvent) {
        // Text field events only store the new value, picker events toggle the selectors, and the
        // navigation and payment events go to the widget flow.
        when (event) {
            is QrScanPaymentScreenEvent.OnAccountNumberValueChanged -> setAccountNumber(event.newValue)
            is QrScanPaymentScreenEvent.OnFirstNameValueChanged -> setFirstName(event.newValue)
            is QrScanPaymentScreenEvent.OnLastNameValueChanged -> setLastName(event.newValue)
            is QrScanPaymentScreenEvent.OnMiddleNameValueChanged -> setMiddleName(event.newValue)

            is QrScanPaymentScreenEvent.OnTotalValueChanged -> setTotalValue(event.newValue)

            is QrScanPaymentScreenEvent.OnAcceptorNameValueChanged -> setAcceptorNameValue(event.newValue)
            is QrScanPaymentScreenEvent.OnTaxNumberValueChanged -> setTaxNumberValue(event.newValue)
            is QrScanPaymentScreenEvent.OnCheckingAccountNumberValueChanged -> setCheckingAccountNumberValue(
                event.newValue
            )

            is QrScanPaymentScreenEvent.OnBankNameValueChanged -> setBankNameValue(event.newValue)
            is QrScanPaymentScreenEvent.OnCorrespondentAccountNumberValueChanged -> setCorrespondentAccountNumberValue(
                event.newValue
            )

            is QrScanPaymentScreenEvent.OnBankIdCodeValueChanged -> setBankIdCodeValue(event.newValue)

            // Service item select
            is QrScanPaymentScreenEvent.OnServiceNameClick -> showServicePicker()
            is QrScanPaymentScreenEvent.OnHideServiceItemSelectorClick -> hideServicePicker()

            is QrScanPaymentScreenEvent.OnServiceItemSelectorItemClick -> onServiceItemSelectorItemClick(
                event.selectedItem
            )

            // Address item select
            is QrScanPaymentScreenEvent.OnAddressNameClick -> showAddressPicker()
            is QrScanPaymentScreenEvent.OnHideAddressItemSelectorClick -> hideAddressPicker()
            is QrScanPaymentScreenEvent.OnAddressItemSelectorItemClick -> onAddressItemSelectorItemClick(
                event.selectedItem
            )

            // Выбор даты
            is QrScanPaymentScreenEvent.OnPaymentPeriodClick -> showPeriodPicker()
            is QrScanPaymentScreenEvent.OnHideDatePickerClick -> hidePeriodPicker()
            is QrScanPaymentScreenEvent.OnPickMonthYear -> onPickMonthYear(event.date)

            // Навигация
            is QrScanPaymentScreenEvent.OnBackPressed -> onBackPressed()
            is QrScanPaymentScreenEvent.OnGoToPaymentClick -> onGoToPaymentClicked()
            is QrScanPaymentScreenEvent.OnPaymentResult -> onPaymentResult(event.result)

            // Диалог ошибки
            is QrScanPaymentScreenEvent.OnHideErrorDialog -> hideErrorDialog()
        }
    }

    // --------------------- Функции интерфейса BaseComposeViewModel ------------------
    /**
     * Обработка ошибок
     */
    override fun showErrorDialog(errorModel: ErrorModelNew) {
        // Used both for server errors from the use cases and for a failed QR parse, which passes a
        // default ErrorModelNew.
        intent(transformer = QrScanPaymentScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = QrScanPaymentScreenViewModelHideErrorDialogClosure())
    }

    // --------------------- Функции интента обработки действий ------------------
    private fun onBackPressed() {
        intent(transformer = QrScanPaymentScreenViewModelOnBackPressedClosure())
    }

    // --------------------- Обработка загрузки данных ------------------
    /**
     * Автоматически заполняет данные из кода QR
     */
    private fun autoFill(qrCodeScanResult: String) {
        // The auto-fill mode intent is sent before parsing, so it is sent even if the string is
        // empty or fails to parse.
        intent(transformer = QrScanPaymentScreenViewModelAutoFillClosure())
        if (qrCodeScanResult.isNotEmpty()) {
            try {
                Timber.d("QrScanPaymentScreenViewModel: $qrCodeScanResult")
                // Any exception from the parser or from the three setters below lands in the
                // catch, so a partly filled qrData can remain when the error dialog appears.
                qrData = QrReceiptParser.parse(qrCodeScanResult)
                setAutoFillPaymentData()
                setAutoFillPayerData()
                setAutoFillAcceptorData()
            } catch (e: Throwable) {
                Timber.e("QrScanPaymentScreenViewModel: " + e.localizedMessage)
                showErrorDialog(ErrorModelNew())
            }
        }
    }

    /**
     * Вызывается, когда отсутствует код QR и пользователь хочет заполнить данные вручную
     */
    private fun manualFill() {
        // Three independent fills start here; the payer and acceptor parts finish asynchronously
        // in whichever order their responses return.
        intent(transformer = QrScanPaymentScreenViewModelManualFillClosure())
        setManualPaymentData()
        setManualPayerData()
        setManualAcceptorData()
    }

    /**
     * Подставляет данные для переиода даты
     */
    private fun setManualPaymentData() {
        val calendar = Calendar.getInstance()
        // Marks the first service as selected without writing qrData.purpose.
        setServicesListCheckedItem(servicesList[0].text)
        // The default payment period is the current month, formatted by DatesHelper, not by the
        // MMYYYY scheme of setPaymentPeriod.
        qrData.paymPeriod = DatesHelper.getFormattedMonthWithYearForReceipt(App.context, calendar.time)
        intent { reduce(QrScanPaymentScreenViewModelSetManualPaymentDataClosure1x1(this@QrScanPaymentScreenViewModel)) }
    }

    /**
     * Подставляет данные для плательщика (отправителя)
     */
    private fun setManualPayerData() {
        // The callback runs only if both configuration requests succeed, so the payer data can
        // rely on _baseConfigurationItem and the address list being set.
        loadConfigurationItems { loadPayerData() }
    }

    /**
     * Ручная подстановка данных получателя
     */
    private fun setManualAcceptorData() {
        // Runs alongside the payer loading chain; an error response shows the dialog and leaves
        // the acceptor fields as they are.
        viewModelScope.launch {
            when (val response = getCompanyPaymentInfoUseCase()) {
                // Ответ получен
                // Заполняем данные по-умолчанию
                is ResponseResult.Success -> onCompanyPaymentInfoLoaded(response.data)
                // Произошла ошибка
                is ResponseResult.Error -> showErrorDialog(response.error)
            }
        }
    }

    /**
     * Заполняет данные по-умолчанию для получателя.
     * Для пустых полей подставляет платёжные реквизиты компании
     */
    private fun onCompanyPaymentInfoLoaded(companyPaymentInfo: CompanyPaymentInfo?) {
        // A null body returns early, so no reduce is sent and the fields stay unchanged.
        if (companyPaymentInfo == null) return
        // Each company value fills a field only if that field is null or empty, so text already
        // typed or parsed is kept; a null company value becomes "".
        if (qrData.bankName.isNullOrEmpty()) qrData.bankName = companyPaymentInfo.bankName ?: ""
        if (qrData.bic.isNullOrEmpty()) qrData.bic = companyPaymentInfo.bankBic ?: ""
        if (qrData.correspAcc.isNullOrEmpty())
            qrData.correspAcc = companyPaymentInfo.correspondentBillNumber ?: ""
        if (qrData.personalAcc.isNullOrEmpty())
            qrData.personalAcc = companyPaymentInfo.ratedBillNumber ?: ""
        if (qrData.recipientName.isNullOrEmpty())
            qrData.recipientName = companyPaymentInfo.paymentReceiver ?: ""
        if (qrData.payeeINN.isNullOrEmpty()) qrData.payeeINN = companyPaymentInfo.itn ?: ""
        intent { reduce(QrScanPaymentScreenViewModelOnCompanyPaymentInfoLoadedClosure1x1(this@QrScanPaymentScreenViewModel)) }
    }

    /**
     * Текст назначения платежа
     */
    private fun setAutoFillPaymentData() {
        // The literal text "null" is treated as missing too. For example, a QR code without a
        // purpose gets servicesList[0].text and that service is marked as selected.
        if (qrData.purpose.isNullOrEmpty() || qrData.purpose == "null") qrData.purpose =
            servicesList[0].text
        // The non-null assertion holds because the line above replaces a null purpose.
        setServicesListCheckedItem(qrData.purpose!!)
        intent { reduce(QrScanPaymentScreenViewModelSetAutoFillPaymentDataClosure1x1(this@QrScanPaymentScreenViewModel)) }
    }

    /**
     * Подставляет данные получателя
     */
    private fun setAutoFillAcceptorData() {
        // Missing recipient fields are normalised to "" rather than filled with company details,
        // unlike the manual path.
        if (qrData.recipientName.isNullOrEmpty() || qrData.recipientName == "null")
            qrData.recipientName = ""
        if (qrData.payeeINN.isNullOrEmpty() || qrData.payeeINN == "null") qrData.payeeINN = ""
        intent { reduce(QrScanPaymentScreenViewModelSetAutoFillAcceptorDataClosure1x1(this@QrScanPaymentScreenViewModel)) }
    }

    /**
     * Подставляет данные плательщика (отправителя)
     */
    private fun setAutoFillPayerData() {
        // Ищем начисление с таким же адресом, иначе оставляем лицевой счёт из QR-кода
        val currentConfItem = cachedConfigurationItems?.firstOrNull {
            // Compares the raw configuration location with the QR address before that address is
            // decorated. cachedConfigurationItems is filled only by the manual loading chain, so
            // without it the search finds nothing.
            it?.address?.location == qrData.payerAddress
        }

        // Priority: the account of the matching configuration item, then the account from the QR
        // code, then "".
        qrData.persAcc = currentConfItem?.personalAccount?.number ?: qrData.persAcc ?: ""
        // A null payerAddress throws here, and autoFill's catch turns that into the error dialog.
        qrData.payerAddress = getAddressDecoration(qrData.payerAddress!!)
        // Clears a literal "null" account that the chain above may have carried over from the QR
        // data.
        if (qrData.persAcc.isNullOrEmpty() || qrData.persAcc == "null") qrData.persAcc = ""
        intent { reduce(QrScanPaymentScreenViewModelSetAutoFillPayerDataClosure2x1(this@QrScanPaymentScreenViewModel)) }
    }

    /**
     * Загружает основное начисление
     */
    private fun loadConfigurationItems(onSuccess: () -> Unit) {
        // First of two chained requests; an error shows the dialog and never calls onSuccess.
        viewModelScope.launch {
            when (val response = getConfigurationItemsFullInfoUseCase()) {
                // Ответ получен
                is ResponseResult.Success ->{
                    // Stored before the list is requested, so the mapping in
                    // loadConfigurationItemsList can compare ids with it.
                    _baseConfigurationItem = response.data?.basicConfigurationItem
                    loadConfigurationItemsList(onSuccess)
                }
                // Произошла ошибка
                is ResponseResult.Error -> showErrorDialog(response.error)
            }
        }
    }

    /**
     * Загружает информацию о квартирах
     */
    private fun loadConfigurationItemsList(onSuccess: () -> Unit) {
        // A new coroutine started from inside the first one, so the list request always begins
        // after the full-info response.
        viewModelScope.launch {
            when (val response = getConfigurationItemsUseCase()) {
                // Ответ получен
                // Заполняем данные по-умолчанию
                is ResponseResult.Success -> {
                    cachedConfigurationItems = response.data?.configurationItems
                    // Each address text is decorated for the build, and only the item whose id
                    // equals the base item's id starts out checked.
                    addressesList = cachedConfigurationItems?.map { conf ->
                        BottomItemsSelectorItemState(
                            getAddressDecoration(conf?.address?.location ?: ""),
                            conf?.id == _baseConfigurationItem?.id
                        )
                    }?.toMutableList() ?: mutableListOf()
                    // Added last on purpose, so the "other" choice always follows the real
                    // addresses in the selector.
                    addressesList.add(
                        BottomItemsSelectorItemState(
                            App.context.getString(R.string.qr_receipt_address_hint_other),
                            false
                        )
                    )
                    // Called only after both lists are stored; in manual entry this is
                    // loadPayerData.
                    onSuccess()
                }
                // Произошла ошибка
                is ResponseResult.Error -> showErrorDialog(response.error)
            }
        }
    }

    /**
     * Подставляет данные плательщика (отправителя) с помощью данных об авторизованном клиенте,
     * данных начисления.
     * Используется когда мы не имеем данных из QR-кода о плательщике
     */
    private fun loadPayerData() {
        // Reached only through loadConfigurationItems, so _baseConfigurationItem is already set
        // when this response is handled.
        viewModelScope.launch {
            when (val response = getUserInfoUseCase()) {
                // Ответ получен
                // Заполняем данные по-умолчанию
                is ResponseResult.Success -> {
                    // Only the last and middle names are taken from the user profile, and a
                    // missing user gives empty strings.
                    qrData.lastName = response.data.user?.lastName ?: ""
                    qrData.middleName = response.data.user?.middleName ?: ""

                    // Account and address come from the base configuration item, not from the
                    // user, and fall back to "" when it is absent.
                    qrData.persAcc = _baseConfigurationItem?.personalAccount?.number ?: ""
                    qrData.payerAddress = getAddressDecoration(_baseConfigurationItem?.address?.location ?: "")
                    intent(transformer = QrScanPaymentScreenViewModelLoadPayerDataClosure1x1(this@QrScanPaymentScreenViewModel))
                }

                // Произошла ошибка
                is ResponseResult.Error -> showErrorDialog(response.error)
            }
        }
    }

    // --------------------- Функции получателя платежа ------------------
    private fun setAcceptorNameValue(newValue: String) {
        // The acceptor setters only change qrData and send no intent, unlike the payer setters
        // below.
        qrData.recipientName = newValue
    }

    private fun setTaxNumberValue(newValue: String) {
        qrData.payeeINN = newValue
    }

    private fun setCheckingAccountNumberValue(newValue: String) {
        qrData.personalAcc = newValue
    }

    private fun setBankNameValue(newValue: String) {
        qrData.bankName = newValue
    }

    private fun setCorrespondentAccountNumberValue(newValue: String) {
        qrData.correspAcc = newValue
    }

    private fun setBankIdCodeValue(newValue: String) {
        qrData.bic = newValue
    }

    // --------------------- Функции выбора услуги ------------------
    private fun onServiceItemSelectorItemClick(selectedItem: String) {
        // The purpose and the checkmark are updated before the picker closes, whichever item was
        // picked.
        setServiceName(selectedItem)
        setServicesListCheckedItem(selectedItem)
        if (selectedItem == App.context.getString(R.string.qr_receipt_service_hint_other)) {
            // For the "other" service, qrData is serialised at this moment, and that string goes
            // to the transformer along with the field values entered so far.
            val qrDataString = qrData.toQrDataString()
            hideServicePicker()
            intent(transformer = QrScanPaymentScreenViewModelOnServiceItemSelectorItemClickClosure(qrDataString))

        } else {
            hideServicePicker()
        }
    }

    private fun setServiceName(pickedServiceName: String) {
        qrData.purpose = pickedServiceName
        // The reducer receives the view model, so it sees the purpose written on the line above.
        intent { reduce(QrScanPaymentScreenViewModelSetServiceNameClosure1x1(this@QrScanPaymentScreenViewModel)) }
    }

    private fun showServicePicker() {
        intent { reduce(QrScanPaymentScreenViewModelShowServicePickerClosure1x1(this@QrScanPaymentScreenViewModel)) }
    }

    private fun hideServicePicker() {
        intent(transformer = QrScanPaymentScreenViewModelHideServicePickerClosure())
    }

    private fun setServicesListCheckedItem(pickedServiceName: String) {
        // Rebuilds the list so that only an entry whose text equals the name is checked. An
        // unknown name leaves every entry unchecked at this point.
        servicesList = servicesList.map { itemState ->
            if (itemState.text == pickedServiceName)
                itemState.copy(itemState.text, true)
            else
                itemState.copy(itemState.text, false)
        }
        // For example, a QR purpose such as "Gas" matches no entry, so the recursion checks
        // servicesList[4], the "other" hint. That call finds its own text, so it recurses no
        // further.
        if (servicesList.firstOrNull { it.text == pickedServiceName } == null) {
            setServicesListCheckedItem(servicesList[4].text)
        }
    }

    private fun setPaymentPeriod(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        // Calendar months start at zero, so for a date in March 2024 the month is 2 and becomes
        // "03", and the period is "032024".
        val monthStr = (month + 1).let { if (it < 10) "0$it" else it.toString() }
        qrData.paymPeriod = "$monthStr$year"
        intent { reduce(QrScanPaymentScreenViewModelSetPaymentPeriodClosure1x1(this@QrScanPaymentScreenViewModel)) }
    }

    // --------------------- Функции выбора периода даты ------------------
    private fun showPeriodPicker() {
        intent(transformer = QrScanPaymentScreenViewModelShowPeriodPickerClosure())
    }

    private fun hidePeriodPicker() {
        intent(transformer = QrScanPaymentScreenViewModelHidePeriodPickerClosure())
    }

    private fun onPickMonthYear(date: Date) {
        // The picker is hidden first, then the period is stored and reduced.
        hidePeriodPicker()
        setPaymentPeriod(date)
    }

    // --------------------- Функции плательщика (отправителя) ------------------
    private fun setAddressName(pickedAddressName: String) {
        qrData.payerAddress = pickedAddressName
        intent { reduce(QrScanPaymentScreenViewModelSetAddressNameClosure1x1(this@QrScanPaymentScreenViewModel)) }
    }

    private fun setAccountNumber(newValue: String) {
        qrData.persAcc = newValue
        intent { reduce(QrScanPaymentScreenViewModelSetAccountNumberClosure1x1(this@QrScanPaymentScreenViewModel)) }
    }

    private fun setFirstName(newValue: String) {
        qrData.firstName = newValue
        intent { reduce(QrScanPaymentScreenViewModelSetFirstNameClosure1x1(this@QrScanPaymentScreenViewModel)) }
    }

    private fun setLastName(newValue: String) {
        qrData.lastName = newValue
        intent { reduce(QrScanPaymentScreenViewModelSetLastNameClosure1x1(this@QrScanPaymentScreenViewModel)) }
    }

    private fun setMiddleName(newValue: String) {
        qrData.middleName = newValue
        intent { reduce(QrScanPaymentScreenViewModelSetMiddleNameClosure1x1(this@QrScanPaymentScreenViewModel)) }
    }

    // --------------------- Функции вывода суммы ------------------
    private fun setTotalValue(value: String) {
        // Amount is stored in minor units: "12.5" or "12,5" becomes round(1250.0) = 1250, "12"
        // becomes 12 * 100 = 1200, and an empty field becomes 0. A comma is read as the decimal
        // separator, as the app's other sum fields do; any other non-numeric text becomes 0.
        val newValue = value.replace(',', '.')
        qrData.sum =if ((newValue).isEmpty()) 0 else if ((newValue).contains('.')) {
            newValue.toDoubleOrNull()?.let { Math.round(it * 100) } ?: 0L
        } else {
            (newValue).toLongOrNull()?.times(100) ?: 0L

        }
    }

    // --------------------- Функции выбора адреса квартиры ------------------
    private fun onAddressItemSelectorItemClick(selectedItem: String) {
        // The address, the checkmark and the account are all set before the picker closes.
        setAddressName(selectedItem)
        setAddressesListCheckedItem(selectedItem)
        // The account is taken from the configuration whose raw location equals the picked text;
        // if none matches, including for "other", the account is cleared to "".
        setAccountNumber(
            cachedConfigurationItems?.firstOrNull {
                it?.address?.location == selectedItem
            }?.personalAccount?.number ?: ""
        )

        if (selectedItem == App.context.getString(R.string.qr_receipt_address_hint_other)) {
            // As with services, the "other" address sends a snapshot of the current qrData as a QR
            // data string.
            val qrDataString = qrData.toQrDataString()
            hideAddressPicker()
            intent(transformer = QrScanPaymentScreenViewModelOnAddressItemSelectorItemClickClosure(qrDataString))
        } else {
            hideAddressPicker()
        }
    }

    private fun showAddressPicker() {
        intent { reduce(QrScanPaymentScreenViewModelShowAddressPickerClosure1x1(this@QrScanPaymentScreenViewModel)) }

    }

    private fun setAddressesListCheckedItem(pickedAddressName: String) {
        // Uses the same scheme as the service list: the entry with equal text is checked and all
        // others are unchecked.
        addressesList = addressesList.map { itemState ->
            if (itemState.text == pickedAddressName)
                itemState.copy(itemState.text, true)
            else
                itemState.copy(itemState.text, false)
        }.toMutableList()
        if (addressesList.firstOrNull { it.text == pickedAddressName } == null) {
            setServicesListCheckedItem(addressesList.last().text)
        }
    }

    private fun hideAddressPicker() {
        intent(transformer = QrScanPaymentScreenViewModelHideAddressPickerClosure())
    }

    private fun getAddressDecoration(address: String): String {
        // The first matching build check picks the formatter; in any other build the address is
        // returned unchanged.
        return if (BuildConfigHelper.isLas()) StringsHelper.getLasAddress(address)
        else if (BuildConfigHelper.isMeta()) StringsHelper.getMetaAddress(address)
        else if (BuildConfigHelper.isSajva()) StringsHelper.getSajvaAddress(address)
        else address
    }


    // --------------------- Функции платежа ------------------
    /**
     * Нажатие в кнопку перехода на оплату.
     * Вызывает виджет оплаты для авторизованных клиентов.
     * Для неавторизованных клиентов запрашивает с сервера ссылку на виджет оплаты.
     *
     * @see showPaymentWidget
     */
    private fun onGoToPaymentClicked() {
        // Sends the chosen service text, taken from qrData.purpose, as the analytics value.
        AnalyticsHelper.sendEvent(
            "Меню 'Финансы'-'QR'",
            "fin_qr: В поле 'Услуга' введено",
            qrData.purpose
        )
        // The amount passed on is qrData.sum in minor units, as stored by setTotalValue.
        val paymentInfo = PaymentInfo(PaymentInfoServiceType.OPEN_REQUISITES)
        paymentInfo.setBalance(qrData.sum!!)

        // An empty stored auth token means the user is not signed in. In that case a widget URL
        // must first be fetched from the server, requested with a value from a string resource.
        if (LocalSettingsHelper.authToken.isEmpty()) {
            // Sent before the request starts; the second transformer runs only once a successful
            // response arrives.
            intent(transformer = QrScanPaymentScreenViewModelOnGoToPaymentClickedClosure())
            // Если неавторизован
            viewModelScope.launch {
                when (val response = getUnauthorizedPaymoWidgetUrlUseCase(App.context.getString(R.string.router_secret))) {
                    // Ответ получен
                    is ResponseResult.Success -> {
                        intent(transformer = QrScanPaymentScreenViewModelOnGoToPaymentClickedClosure2x1(this@QrScanPaymentScreenViewModel))
                        // A null URL in the response is passed through as it is.
                        showPaymentWidget(
                            qrData,
                            response.data?.widgetInstanceUrl,
                            paymentInfo
                        )
                    }
                    // Произошла ошибка
                    is ResponseResult.Error -> showErrorDialog(response.error)
                }
            }
        } else {
            // Если авторизован
            showPaymentWidget(qrData, null, paymentInfo)
        }
    }

    /**
     * The signed-in path passes a null URL, and the transformer receives this view model's qrData
     * as well.
     */
    private fun showPaymentWidget(qrData: QrData, widgetInstanceUrl: String?, paymentInfo: PaymentInfo) {
        intent(transformer = QrScanPaymentScreenViewModelShowPaymentWidgetClosure(qrData, widgetInstanceUrl, paymentInfo))
    }

    private fun onPaymentResult(result: ActivityResult) {
        // Only the success code sends an intent; any other result, such as a cancel, is ignored.
        if (result.resultCode == PaymentBaseWidgetActivity.RESULT_PAYMENT_SUCCEEDED) {
            intent(transformer = QrScanPaymentScreenViewModelOnPaymentResultClosure())
        }
    }
}
