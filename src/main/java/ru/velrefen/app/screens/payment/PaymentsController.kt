/*
 * Presenter for a personal account's payments screen, built on a paginated controller that loads
 * pages of Payment and passes them through getItems. It keeps one PaymentInfo (service type and
 * balance) and one cached AutoPayment; both come from the subclass hooks at construction and are
 * refreshed in onPaymentResult. Auto-payment switching goes through onAutoPaymentSwitched, then
 * either a confirmation, the payment details screen or a start/stop request whose callbacks update
 * the cache and the view. Tariff and detail requests go to the tariff model and push their results
 * to the view. User info and properties load asynchronously in init, so either may still be
 * missing when other methods run.
 */
package ru.velrefen.app.screens.payment

import java.util.Date
import ru.velrefen.App
import ru.velrefen.app.screens._base.controller.PaginationController
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.LocalRepository
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.data.models.AutoPaymentModel
import ru.velrefen.data.models.PaymentModel
import ru.velrefen.data.models.PropertiesModel
import ru.velrefen.data.models.TariffsModel
import ru.velrefen.domain.interactor.AutoPaymentModelOperations
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.PaymentModelOperations
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.interactor.TariffModelOperations
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.domain.models.AutoPayment
import ru.velrefen.domain.models.AutoPaymentStartStopRequest
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.DetailPayment
import ru.velrefen.domain.models.Payment
import ru.velrefen.domain.models.PaymentInfo
import ru.velrefen.domain.models.PaymentStatistics
import ru.velrefen.domain.models.PersonalAccount
import ru.velrefen.domain.models.Properties
import ru.velrefen.domain.models.Service
import ru.velrefen.domain.models.Tariff
import ru.velrefen.domain.models.ToggleType
import ru.velrefen.domain.models.adapter_items.AddressPaymentInfo
import ru.velrefen.domain.models.adapter_items.AutoPaymentInfo
import ru.velrefen.domain.models.adapter_items.CalculateTariffService
import ru.velrefen.domain.models.adapter_items.DetailsServiceInfo
import ru.velrefen.domain.models.adapter_items.HeadServiceInfo
import ru.velrefen.domain.models.adapter_items.NoPayments
import ru.velrefen.domain.models.user.UserInfo
import ru.velrefen.helpers.AnalyticsHelper
import ru.velrefen.helpers.DatesHelper

abstract class PaymentsController<V : PaymentsViewOperations>(
        configurationItem: ConfigurationItem,
        private val serviceModel: ServiceModelOperations,
        private val userModel: UserModelOperations,
        loginModel: LoginModelOperations
) : PaginationController<Payment, V>(loginModel), PaymentsControllerOperations<V> {

    /**
     * This is set only by the asynchronous properties callback. loadAvailableFastRequestServiceList
     * checks that it is initialised before reading it.
     */
    private lateinit var properties: Properties
    /**
     * Stored by the user info callback; the debtor check there reads the callback argument rather
     * than this field.
     */
    private var userInfo: UserInfo? = null

    /**
     * Model instances are created here rather than injected, unlike serviceModel and userModel.
     */
    protected var paymentModel: PaymentModelOperations = PaymentModel()
    private var tariffModel: TariffModelOperations = TariffsModel()
    /**
     * Payment rows shown in the list: an optional AutoPaymentInfo and NoPayments entry added on
     * the first page, then Payment objects from each loaded page. It is exposed as paymentsItems
     * and is only ever appended to in this class.
     */
    private val dataPaymentList: MutableList<Any> = mutableListOf()
    /**
     * Shared with the tariff model's detail request and handed back to the view with each result,
     * so both sides work on the same list.
     */
    val dataDetailsPaymentList: MutableList<Any> = mutableListOf()

    /**
     * Read once when the controller is built, so a toggle change takes effect only for a new
     * controller.
     */
    override val isMoePayment: Boolean = SharedPreferencesHelper.getToggleEnabled(ToggleType.PAYMENT_MOE)
    private var autoPaymentModel: AutoPaymentModelOperations = AutoPaymentModel()
    protected var mConfigurationItem: ConfigurationItem = configurationItem
    /**
     * Initialised during construction, so the subclass's getAutoPayment runs before the subclass's
     * own property initialisers and must not depend on them.
     */
    private var cachedAutoPayment: AutoPayment? = getAutoPayment(configurationItem.personalAccount)
    /**
     * Must stay above the init block: Kotlin runs initialisers in source order, and init writes
     * into this object.
     */
    private val mPaymentInfo: PaymentInfo = PaymentInfo()

    /**
     * Balance and auto-payment are fixed here from the account passed in and change only after
     * onPaymentResult fetches fresh statistics.
     */
    init {
        mPaymentInfo.serviceType = getServiceType()
        mPaymentInfo.setBalance(getBalance(mConfigurationItem.personalAccount))

        loadUserInfo()
        loadProperties()
    }

    private fun loadUserInfo() {
        userModel.getUserInfo({ userInfo ->
            this.userInfo = userInfo!!
            // The debtor message is shown only when the user exists and is verified and debtor
            // info exists and marks a debtor; any null along that chain skips it.
            if (userInfo.user != null && userInfo.user!!.isVerified && userInfo.debtorInfo != null && userInfo.debtorInfo!!.isDebtor) {
                view?.showMessageForDebtor()
            }
        }) { emn -> this.handleError(emn) }
    }

    private fun loadProperties() {
        PropertiesModel().getProperties({ properties ->
            this.properties = properties!!
            // Both visibility checks run only once properties have arrived, so the view must not
            // assume them earlier.
            view?.checkVisibilityDetails(this.properties)
            view?.checkVisibilityTariff(this.properties)
        }) { emn -> this.handleError(emn) }
    }

    override fun refreshData() {
        if (isViewAttached()) {
            view?.hideLoading()
            // A reload is skipped while a page request is still running, so calls that overlap
            // with loading do not start a second reload.
            if (!isPageLoading) reloadPages()
        }
    }

    override fun isMoe(): Boolean {
        return LocalRepository.getInstance().isMoe
    }

    /**
     * Returns only the address header built from the current account, service type and balance;
     * the payment rows go into dataPaymentList and reach the view through paymentsItems after
     * selectPaymentList.
     */
    override fun getItems(payments: List<Payment>): List<Any> {
        val items: MutableList<Any> = ArrayList()
        items.add(AddressPaymentInfo(mConfigurationItem, mPaymentInfo.serviceType, mPaymentInfo.balance))
        // An empty list marks the first page, so the auto-payment row and the empty-state row are
        // added at most once until the list is cleared elsewhere.
        if (dataPaymentList.isEmpty()) { // for first page
            if (cachedAutoPayment != null) {
                dataPaymentList.add(AutoPaymentInfo(cachedAutoPayment, mConfigurationItem.personalAccount))
            }
            if (payments.isEmpty()) {
                dataPaymentList.add(NoPayments(getServiceType()))
            }
        }
        if (payments.isNotEmpty()) {
            // 3.x versions append every loaded page as is
            if ("6.1.9".startsWith("3.", ignoreCase = true)) {
                dataPaymentList.addAll(payments)
            } else {
                // remove duplications
                val sizePayments = dataPaymentList.filterIsInstance<Payment>()
                val paymentMap = sizePayments.associateBy { it.id }
                val uniquePaymentList = payments.filter { !paymentMap.containsKey(it.id) }
                dataPaymentList.addAll(uniquePaymentList)
            }
        }

        view?.selectPaymentList()
        return items
    }

    override val paymentsItems: List<Any>
        get() = dataPaymentList

    /**
     * Ignored when there is no cached auto-payment. One known to the server is started on
     * switch-on and stopped only after confirmation; an unknown one sends the user to payment
     * details with a new AutoPayment set to on instead of the cached one.
     */
    override fun onAutoPaymentSwitched(isOn: Boolean) {
        if (cachedAutoPayment == null) {
            return
        }
        if (cachedAutoPayment!!.isExistsOnServer) {
            if (isOn) {
                enableAutoPayment()
            } else {
                if (isViewAttached()) {
                    view?.showAutoPaymentCancelConfirmation()
                }
            }
        } else {
            val autoPayment = AutoPayment()
            autoPayment.status = AutoPayment.AUTO_PAYMENT_STATUS_ON

            view?.showPaymentDetails(mPaymentInfo, mConfigurationItem, autoPayment)
        }
    }

    /**
     * Second step of switching off: the confirmation dialog opened in onAutoPaymentSwitched leads
     * here.
     */
    override fun onAutoPaymentCancelConfirmClicked() {
        disableAutoPayment()
    }

    override fun onPayClicked() {
        AnalyticsHelper.sendEvent("Меню \'Финансы\'-\'Адреса\'", "fin_addresses_by_ci: Нажата кнопка \'Оплатить\'", App.context.getString(mPaymentInfo.serviceType.descriptionResId))
        view?.showPaymentDetails(mPaymentInfo, mConfigurationItem, cachedAutoPayment)
    }

    /**
     * Builds a separate PaymentInfo so the screen's own balance is untouched; a payment of 500
     * opens the details with balance -500.
     */
    override fun repeatPayment(payment: Payment) {
        val paymentInfo = PaymentInfo()
        paymentInfo.serviceType = getServiceType()
        paymentInfo.balance = -payment.paymentSum
        view?.showPaymentDetails(paymentInfo, mConfigurationItem, cachedAutoPayment)
    }

    override fun loadAvailableFastRequestServiceList() {
        // Services are requested when additional services are not hidden, or when properties have
        // loaded with autoUtilitiesCheck set. Before the properties callback arrives only the
        // first condition can pass.
        if (!LocalRepository.getInstance().isHideAdditionalServices || (this::properties.isInitialized && properties.autoUtilitiesCheck)) {
            serviceModel.getServicesForUtilities(
                    { service: Service? -> this.onAvailableFastRequestServiceListLoad(service!!) }
            ) { emn -> handleError(emn, true, null) }
        }
    }

    private fun onAvailableFastRequestServiceListLoad(rootService: Service) {
        val filteredService = getList(rootService)
        // An empty leaf list shows nothing and leaves any loading dialog as it was.
        if (filteredService.isNotEmpty() && isViewAttached()) {
            view?.hideLoadingDialog()
            view?.showAdditionalServices(filteredService)
        }
    }

    /**
     * Flattens the service tree to its leaves, depth first. A service with null or empty children
     * counts as a leaf, so a root with children A (no children) and B (children C, D) gives A, C,
     * D; null children are dropped.
     */
    private fun getList(rootService: Service): List<Service> {
        val childList = ArrayList<Service>()

        if (rootService.children != null && rootService.children!!.isNotEmpty()) {
            if (rootService.children != null) {
                for (child in rootService.children!!.filterNotNull()) {
                    childList.addAll(getList(child))
                }
            }
        } else
            childList.add(rootService)

        return childList;
    }

    /**
     * After a payment, fresh statistics replace the account and both derived values are recomputed
     * through the subclass hooks before the list is cleared and reloaded.
     */
    override fun onPaymentResult() {
        if (isViewAttached()) view?.showLoadingDialog()
        paymentModel.loadPaymentStatistics(mConfigurationItem.id, { paymentStatistics: PaymentStatistics ->
            if (isViewAttached()) view?.hideLoadingDialog()

            val personalAccount = paymentStatistics.personalAccount
            mConfigurationItem.personalAccount = personalAccount
            cachedAutoPayment = getAutoPayment(personalAccount)
            mPaymentInfo.setBalance(getBalance(personalAccount))
            view?.clearPaymentItems()
            refreshData()
        }) { responseError: ErrorModelNew ->
            handleError(responseError)
        }
    }

    private fun enableAutoPayment() {
        // With the toggle on, enabling is handed to a widget with the account's offer URL instead
        // of a request; this needs a non-null personal account.
        if (isMoePayment) {
            view?.showAutoPaymentWidget(cachedAutoPayment, mConfigurationItem.personalAccount!!.offerAutoPayUrl)
        } else if (isViewAttached()) {
            view?.showLoadingDialog()
            // Starts with no email, unlike setAutoPayment, which sends the cached auto-payment's
            // email.
            val request = AutoPaymentStartStopRequest(cachedAutoPayment?.id!!, null)
            autoPaymentModel.start(request, this::onAutoPaymentStartStopSuccess
            ) { responseError -> this.onAutoPaymentStartStopError(responseError!!, cachedAutoPayment) }
        }
    }

    /**
     * Replaces the cache before the request so the error path passes the new value back to the
     * view.
     */
    override fun setAutoPayment(autoPayment: AutoPayment?) {
        this.cachedAutoPayment = autoPayment
        view?.showLoadingDialog()
        val request = AutoPaymentStartStopRequest(this.cachedAutoPayment?.id!!, this.cachedAutoPayment!!.email)
        autoPaymentModel.start(request, { payment: AutoPayment? -> this.onAutoPaymentStartStopSuccess(payment!!) }
        ) { responseError -> this.onAutoPaymentStartStopError(responseError!!, cachedAutoPayment) }
    }

    private fun disableAutoPayment() {
        if (isViewAttached()) {
            view?.showLoadingDialog()
            val request = AutoPaymentStartStopRequest(cachedAutoPayment?.id!!, cachedAutoPayment!!.email)
            autoPaymentModel.stop(request, { autoPayment: AutoPayment -> this.onAutoPaymentStartStopSuccess(autoPayment) }
            ) { responseError: ErrorModelNew -> this.onAutoPaymentStartStopError(responseError, cachedAutoPayment) }
        }
    }

    /**
     * The server's returned auto-payment becomes the cache, so later switches use its id and
     * server state.
     */
    private fun onAutoPaymentStartStopSuccess(autoPayment: AutoPayment) {
        cachedAutoPayment = autoPayment
        if (isViewAttached()) {
            view?.hideLoadingDialog()
            view?.updateAutoPayment(autoPayment)
        }
    }

    /**
     * The view is reset to the auto-payment passed in, which lets the switch show the state from
     * before the failed request.
     */
    private fun onAutoPaymentStartStopError(responseError: ErrorModelNew, autoPayment: AutoPayment?) {
        handleError(responseError)
        if (isViewAttached()) view?.updateAutoPayment(autoPayment)
    }

    override fun loadTariffs() {
        view?.showLoadingDialog()
        tariffModel.loadTariffs(
                object : TariffModelOperations.TariffsListener {
                    override fun onTariffsLoaded(tariffs: List<Tariff>) {
                        view?.hideLoadingDialog()
                        view?.setTariffsItems(tariffs)
                    }

                },
                { responseError -> handleError(responseError, false) { responseError.errorCode.toString() } }
        )
    }

    override fun loadTariffs(info: CalculateTariffService) {
        view?.showLoadingDialog()
        tariffModel.loadTariffs(
                object : TariffModelOperations.TariffsListener {
                    override fun onTariffsLoaded(tariffs: List<Tariff>) {
                        view?.hideLoadingDialog()
                        view?.setTariffsItems(tariffs, info)
                    }

                },
                { responseError -> handleError(responseError, false) { responseError.errorCode.toString() } }
        )
    }

    /**
     * An expanded header is collapsed locally without a request; otherwise its description is
     * loaded from the tariff model.
     */
    override fun oClickTariff(dataInfo: HeadServiceInfo?, items: List<Any?>) {
        if (dataInfo!!.isExpanded) removeTariffDescription(dataInfo, items.toMutableList())
        else loadTariffDescription(dataInfo, items)
    }

    private fun loadTariffDescription(dataInfo: HeadServiceInfo, items: List<Any?>) {
        view?.showLoading()
        tariffModel.loadTariffDescription(dataInfo, items.filterNotNull().toMutableList(), object : TariffModelOperations.TariffDescriptionListener {
            override fun onTariffDescriptionLoaded(tariffList: List<Any>) {
                view?.notifyTariffAdapter(tariffList)
                view?.hideLoading()
            }
        }) { responseError -> handleError(responseError, false) { responseError.errorCode.toString() } }
    }

    /**
     * Works on the copy made in oClickTariff, so the caller's list is not changed; it removes the
     * entry right after the header, where the loaded description sits, and sends the copy to the
     * view.
     */
    private fun removeTariffDescription(dataInfo: HeadServiceInfo, items: MutableList<Any?>) {
        items.removeAt(items.indexOf(dataInfo) + 1)
        dataInfo.isExpanded = false
        view?.notifyTariffAdapter(items)
    }

    override fun loadDetailsPayment() {
        val personalAccount = mConfigurationItem.personalAccount
        val dateForRequestDetail = DatesHelper.getDateForRequestDetail(Date())

        // The request is skipped when there is no personal account or the date helper returns
        // null; then no callback runs and the view gets nothing.
        if (personalAccount != null && dateForRequestDetail != null)
            tariffModel.loadDetailsPayment(personalAccount.id, dateForRequestDetail,
                    dataDetailsPaymentList,
                    object : TariffModelOperations.DetailsPaymentListener {
                        override fun onDetailsPaymentLoaded(detailPayment: DetailPayment) {
                            view?.setDetailItems(detailPayment, dataDetailsPaymentList)
                            view?.hideLoadingDialog()
                        }
                    }) { responseError ->
                handleError(responseError, false) { responseError.errorCode.toString() }
            }

    }

    /**
     * Flips the clicked header's expanded flag and the visibility of every detail and tariff row
     * whose parent equals its headService. Two clicks bring back the first state, and rows of
     * other headers are untouched.
     */
    override fun clickArrowDetails(dataInfo: HeadServiceInfo, items: List<Any?>) {
        for (item in items) {
            if (item is HeadServiceInfo) if (item ==  dataInfo) item.isExpanded = !item.isExpanded
            if (item is DetailsServiceInfo) if (item .parent == dataInfo.headService) item.visibility = !item.visibility
            if (item is CalculateTariffService) if (item.parent == dataInfo.headService) item.visibility = !item.visibility
        }
        view?.notifyDetailsAdapter()
    }

    override val configurationItem: ConfigurationItem
        get() = mConfigurationItem

    /**
     * Called from the constructor and from onPaymentResult; a null result turns off every
     * auto-payment action in this class.
     */
    abstract fun getAutoPayment(personalAccount: PersonalAccount?): AutoPayment?

    abstract fun getBalance(personalAccount: PersonalAccount?): Double

    /**
     * Called for each new PaymentInfo, including the one built by repeatPayment, as well as for
     * the empty-state row.
     */
    abstract fun getServiceType(): PaymentInfo.Type

    /**
     * The enum constant name of the service type, not its localised description.
     */
    override val paymentType: String
        get() = mPaymentInfo.serviceType.name
}
