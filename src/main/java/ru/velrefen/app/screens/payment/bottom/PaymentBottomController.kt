/*
 * Drives the bottom panel of a payment screen: it takes the amount typed by the user, works out
 * whether a terminal commission or insurance applies, and either opens the pay screen or sends a
 * Google Pay payment through paymoModel. The host passes in cached state through the setters
 * (payment info, configuration item, auto-payment, bulk commission, common flag) and then calls
 * init(). init() loads properties and then the terminal settings, which lead to showPaymentInfo
 * and updateCommission. User info is loaded in the constructor and only fills the e-mail field.
 * Most paths dereference cachedPaymentInfo with !!, so setPaymentBaseInfo must come before init(),
 * the pay actions and Google Pay.
 */
package ru.velrefen.app.screens.payment.bottom

import android.text.SpannableStringBuilder
import android.text.TextUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToLong
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.controller.BaseController
import ru.velrefen.data.LocalRepository
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.data.models.PaymentTerminalModel
import ru.velrefen.data.models.PropertiesModel
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.PaymentTerminalModelOperations
import ru.velrefen.domain.interactor.PaymoModelOperations
import ru.velrefen.domain.interactor.PropertiesModelOperations
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.domain.models.AutoPayment
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.PaymentGooglePay
import ru.velrefen.domain.models.PaymentInfo
import ru.velrefen.domain.models.PaymentInfo.Type.BULK_REPAIR_PAYMENT
import ru.velrefen.domain.models.PaymentInfo.Type.BULK_TOTAL_PAYMENT
import ru.velrefen.domain.models.PaymentInfo.Type.BULK_UTILITIES_PAYMENT
import ru.velrefen.domain.models.PaymentInfo.Type.REPAIR
import ru.velrefen.domain.models.PaymentInfo.Type.UTILITIES
import ru.velrefen.domain.models.PaymentInfo.Type.UTILITIES_WITH_INSURANCE
import ru.velrefen.domain.models.PaymoSettingsData
import ru.velrefen.domain.models.PersonalAccount
import ru.velrefen.domain.models.Properties
import ru.velrefen.domain.models.ToggleType
import ru.velrefen.domain.models.adapter_items.AutoPaymentInfo
import ru.velrefen.domain.models.request.PaymentToken
import ru.velrefen.domain.models.user.UserInfo
import ru.velrefen.helpers.AnalyticsHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.data.model.PaymentTerminalCommission

/**
 * Holds its mutable state in plain fields with no locking, and every Rx result is observed on the
 * main thread. All view calls go through the nullable view, so they are skipped while no view is
 * attached.
 */
@Suppress("DEPRECATION")
class PaymentBottomController<V : PaymentBottomViewOperations>(
    userModel: UserModelOperations,
    paymoModel: PaymoModelOperations,
    loginModel: LoginModelOperations
) : BaseController<V>(loginModel), PaymentBottomControllerOperations<V> {

    /**
     * Built directly here rather than injected, so init() always loads properties through this
     * concrete model.
     */
    private val propertiesModel: PropertiesModelOperations = PropertiesModel()
    private val userModel: UserModelOperations
    private val paymoModel: PaymoModelOperations

    /**
     * Filled either by setTerminalCommission for bulk payments or by terminalSettingsLoaded, which
     * may store null. updateCommission and showCommission read it.
     */
    private var cachedTerminalCommission: PaymentTerminalCommission? = null
    /**
     * Shared with the view through the interface; balance, serviceType, rebill, email and
     * paymentSystem are changed in place on this object.
     */
    override var cachedPaymentInfo: PaymentInfo? = null
    private var cachedConfigurationItem: ConfigurationItem? = null
    private var cachedAutoPayment: AutoPayment? = null
    /**
     * Uses a dot as the decimal separator in every locale and keeps at most two fractional digits,
     * for example 1.5 becomes "1.5" and 2.0 becomes "2".
     */
    private val commissionFormat: DecimalFormat
    /**
     * Mirrors the insurance checkbox. When it is set, paying switches serviceType to
     * UTILITIES_WITH_INSURANCE.
     */
    private var insuranceChecked = false
    /**
     * Picks the PaymoSettingsData payment type: true gives COMMON_UTILITIES and false gives
     * PERSONAL_ACCOUNT.
     */
    private var flagCommon: Boolean = false

    /**
     * Read once at construction, so a later change to the toggle does not reach an existing
     * controller.
     */
    private val moePayment: Boolean

    /**
     * The entered amount in hundredths, so "12.50" is stored as 1250. Zero means an empty or
     * unparsable input.
     */
    override var newValue = 0L

    /**
     * Set by getPaymoSettingsData and reused by callbakGPayNonTokenized, so that callback needs an
     * earlier paymentGooglePay call.
     */
    private var paymoSettingsData: PaymoSettingsData? = null

    /**
     * Assigned only when getProperties succeeds. openAdditionInfo reads it without checking and
     * throws if the load failed or has not finished.
     */
    private lateinit var properties: Properties
    /**
     * Assigned asynchronously, so readers first check isInitialized.
     */
    private lateinit var userInfo: UserInfo

    private val paymentModel: PaymentTerminalModelOperations = PaymentTerminalModel()

    override fun isMoePayment(): Boolean {
        return moePayment
    }

    init {
        moePayment = SharedPreferencesHelper.getToggleEnabled(ToggleType.PAYMENT_MOE)
        this.userModel = userModel
        this.paymoModel = paymoModel

        // Copies the locale's symbols but forces the separator, so the commission text does not
        // switch to a comma in locales that use one.
        val df: DecimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
        df.decimalSeparator = '.'
        commissionFormat = DecimalFormat("0.##", df)

        // Runs from the constructor, so the request starts before the host has called any setter.
        loadUserInfo()
    }


    private fun loadUserInfo() {
        userModel.getUserInfo({
            // On success the e-mail field is filled through initEmail. On failure handleError gets
            // true and null as its extra arguments.
            this.userInfo = it!!
            initEmail()
        }, {
            handleError(it, true, null)
        })
    }

    override fun setPaymentBaseInfo(cachedPaymentInfo: PaymentInfo?) {
        this.cachedPaymentInfo = cachedPaymentInfo
    }

    override fun paymentGooglePay(token: PaymentToken, email: String) {
        view?.showLoadingDialog()
        // Builds and stores the settings first. This also writes newValue and, if chosen, the
        // insurance type into cachedPaymentInfo.
        val paymoSettingsData = getPaymoSettingsData(token, email)
        paymoModel.paymentGooglePay(paymoSettingsData, { onGooglePayed(it!!) }, this::handleError)
    }

    override fun callbakGPayNonTokenized(md: String) {
        // Adds the MD value to the settings kept from the last paymentGooglePay call and sends
        // them again.
        paymoSettingsData!!.setPaymoPaymentMD(md)
        view?.showLoadingDialog()
        paymoModel.nonTokenizedGooglePayCallback(
            paymoSettingsData,
            { onGooglePayed(it!!) },
            this::handleError
        )
    }

    /**
     * Both Google Pay flows end here. The loading dialog is hidden before the response is
     * examined.
     */
    private fun onGooglePayed(response: PaymentGooglePay) {
        view?.hideLoadingDialog()
        if (response.result == true) {
            // Code 0 reports success. Code 6 opens the web view, but only when all four values are
            // present; otherwise nothing is shown for that code.
            if (0 == response.code) {
                view?.successGooglePay()
            } else if (6 == response.code && isaBoolean(response)) {
                showWebView(
                    response.acsUrl, response.termUrl, response.md, response.paReq
                )
            }

            // The bonus link is never opened for code 6, even when a redirect is present, so it
            // does not compete with the web view.
            if (response.promoRedirect != null && 6 != response.code) {
                view?.openBonusesUrl(response.promoRedirect)
            }
        } else {
            // A false or null result sends the raw code to the view.
            view?.errorGooglePay(response.code)
        }
    }

    /**
     * True only when all four web view values are non-null.
     */
    private fun isaBoolean(response: PaymentGooglePay): Boolean {
        return response.acsUrl != null && response.termUrl != null && response.md != null && response.paReq != null
    }

    private fun showWebView(ascUrl: String?, termUrl: String?, md: String?, paReq: String?) {
        view?.showGooglePayWebView(ascUrl, termUrl, md, paReq)
    }

    private fun getPaymoSettingsData(token: PaymentToken, email: String?): PaymoSettingsData {
        // Copies the typed amount into the shared payment info before the request is built.
        cachedPaymentInfo!!.balance = newValue
        if (insuranceChecked) cachedPaymentInfo!!.serviceType = UTILITIES_WITH_INSURANCE
        val data = if (flagCommon)
            PaymoSettingsData(PaymoSettingsData.PaymentTypes.COMMON_UTILITIES)
        else
            PaymoSettingsData(PaymoSettingsData.PaymentTypes.PERSONAL_ACCOUNT)
        // Bulk types match no branch, so no service type is set on the data for them.
        when (cachedPaymentInfo!!.serviceType) {
            REPAIR -> data.setServiceType(PaymoSettingsData.ServiceTypes.REPAIR)
            UTILITIES -> data.setServiceType(PaymoSettingsData.ServiceTypes.UTILITIES)
            UTILITIES_WITH_INSURANCE -> data.setServiceType(PaymoSettingsData.ServiceTypes.UTILITIES_WITH_INSURANCE)
            else -> {}
        }
        // The configuration item id is optional, because bulk payments arrive without one.
        if (cachedConfigurationItem != null) {
            data.setConfigurationItemId(cachedConfigurationItem!!.id)
        }
        data.setPaymentToken(token)
        data.setSum(newValue)
        // The last phone marked basic is used. If none is marked, an empty string is sent, but
        // only when user info has already loaded.
        var phone = ""
        if (this::userInfo.isInitialized) {
            if (userInfo.user != null) {
                if (userInfo.user!!.phones != null) {
                    for (i in userInfo.user!!.phones!!) {
                        if (i.basic) {
                            phone = i.phone
                        }
                    }
                }
            }
            data.setPhone(phone)
        }
        // The tenant token is added only when the stored auth token is non-empty.
        val authToken = LocalRepository.getInstance().authToken
        if (!TextUtils.isEmpty(authToken)) {
            data.setTenantToken(authToken)
        }
        data.setAppVersion("6.1.9")
        data.setPlatform("Android")
        // The sum is set a second time, from absoluteBalance, after balance was set to newValue
        // above. Rebill comes from init() or from the payment info itself.
        if (cachedPaymentInfo != null) {
            data.setSum(cachedPaymentInfo!!.absoluteBalance)
            data.setRebill(cachedPaymentInfo!!.rebill)
        }
        if (email != null) {
            data.setEmail(email)
        }
        // Stored so that the non-tokenized callback can reuse the same settings.
        paymoSettingsData = data
        return data
    }


    override fun setConfigurationItem(cachedConfigurationItem: ConfigurationItem?) {
        this.cachedConfigurationItem = cachedConfigurationItem
    }

    override fun setAutoPayment(cachedAutoPayment: AutoPayment?) {
        this.cachedAutoPayment = cachedAutoPayment
    }

    override fun setTerminalCommission(cachedTerminalCommission: PaymentTerminalCommission?) {
        this.cachedTerminalCommission = cachedTerminalCommission
    }

    /**
     * Must run after the setters. It reads cachedAutoPayment, cachedConfigurationItem and
     * cachedPaymentInfo.
     */
    override fun init() {
        if (cachedAutoPayment != null) {
            // An auto-payment that is not yet on the server decides rebill from its on/off switch.
            // A saved one leaves rebill as it was.
            if (!cachedAutoPayment!!.isExistsOnServer) {
                cachedPaymentInfo!!.rebill = cachedAutoPayment!!.isOn
            }
        }
        if (isViewAttached) {
            view?.showLoadingDialog()
        }
        // Both the success and the error callback go on to load terminal settings, so a failed
        // properties call does not stop the commission flow.
        propertiesModel.getProperties({
            this.properties = it!!
            onPropertiesLoaded()
            // The cashback link is shown only for a non-blank URL. The view is never told to hide
            // it.
            if (properties.mirCashbackUrl != null && !properties.mirCashbackUrl.isNullOrBlank()) {
                view?.showCashbackMir()
            }
            if (properties.mobilePayments) {
                view?.showGPay()
            } else {
                view?.hideGPay()
            }
        }, { onPropertiesLoaded() })

        val personalAccount = if (cachedConfigurationItem != null) {
            cachedConfigurationItem!!.personalAccount
        } else null
        val info = AutoPaymentInfo(cachedAutoPayment, personalAccount)
        view?.showAutoPaymentInfo(info)

        // A missing or non-numeric insurance value becomes 0.0, for example "abc" gives 0.0f, and
        // then no insurance is offered.
        val paymentInsurance: Float = personalAccount?.paymentInsurance?.toFloatOrNull() ?: 0.0f
        // Insurance is offered only for plain UTILITIES payments that have a personal account.
        if (cachedPaymentInfo?.serviceType == UTILITIES && personalAccount != null) {
            appendInsurance(paymentInsurance, personalAccount)
        }
    }

    private fun appendInsurance(
        paymentInsurance: Float,
        personalAccount: PersonalAccount?
    ) {
        // Needs both the raw string to be non-blank and the parsed amount to be non-zero. The view
        // gets the original string, not the float.
        if (!personalAccount!!.paymentInsurance.isNullOrBlank() && paymentInsurance != 0.0f) {
            view?.showPaymentInsurance(personalAccount.paymentInsurance)
        }
    }

    private fun initEmail() {
        // Applies only when the MOE toggle is on. updateEmail dereferences cachedPaymentInfo, so
        // the payment info must be set before user info arrives.
        if (isMoePayment() && this::userInfo.isInitialized && userInfo.user != null) {
            if (userInfo.user!!.emails != null && userInfo.user!!.emails!!.isNotEmpty()) {
                // If emails exist but none is basic, an empty string is set, and updateEmail then
                // ignores it as blank.
                var email = ""
                if (userInfo.user != null) {
                    if (userInfo.user!!.emails != null) {
                        // the basic address wins; the last basic one if several are marked
                        for (i in userInfo.user!!.emails!!) {
                            if (i.basic) {
                                email = i.email
                            }
                        }
                    }
                }
                view?.setEmail(email)
                updateEmail(email)
                view?.goneEmailNotVerified()
            } else if (!userInfo.user!!.newNotConfirmedEmail.isNullOrEmpty()) {
                view?.setEmail(userInfo.user!!.newNotConfirmedEmail)
                updateEmail(userInfo.user!!.newNotConfirmedEmail)
                view?.visibilityEmailNotVerified()
            } else {
                view?.goneEmailNotVerified()
            }
        }
    }

    /**
     * Both branches route the result to terminalSettingsLoaded. The literal comparison decides
     * which loader is used.
     */
    private fun onPropertiesLoaded() {
        if ("6.1.9".startsWith("3.", true)) {
            loadTerminalSettings(object : PaymentTerminalSettingsListener {
                override fun onTerminalSettingsLoaded(paymentTerminalCommission: PaymentTerminalCommission?) {
                    terminalSettingsLoaded(paymentTerminalCommission)
                }
            })
        } else {
            loadTerminalSettingsRbs(object : PaymentTerminalSettingsListener {
                override fun onTerminalSettingsLoaded(paymentTerminalCommission: PaymentTerminalCommission?) {
                    terminalSettingsLoaded(paymentTerminalCommission)
                }
            })
        }
    }

    /**
     * Commas are accepted as decimal separators. For example "12,5" becomes "12.5", which gives
     * 1250. Unparsable text such as "1.2.3" gives 0, and so does an empty string.
     */
    override fun setNewSum(newValue: String) {
        if (!TextUtils.isEmpty(newValue)) {
            var value = 0L
            try {
                val s = newValue.replace(",".toRegex(), ".")
                value = (s.toDouble() * 100).roundToLong()
            } catch (ignored: NumberFormatException) {
            }
            this.newValue = value
        } else {
            this.newValue = 0
        }
        // The pay button is updated before the commission, so it reacts even while a commission
        // request is still pending.
        updatePayButton()
        updateCommission()
    }

    override fun insuranceCheckChanged(isChecked: Boolean) {
        insuranceChecked = isChecked
        updateCommission()
    }

    override fun onPayClicked() {
        // An analytics event is sent only when the typed amount differs from the absolute balance.
        if (newValue != cachedPaymentInfo!!.absoluteBalance) sendSumEditedEventToGa()
        cachedPaymentInfo!!.balance = newValue
        if (insuranceChecked) {
            cachedPaymentInfo!!.serviceType = UTILITIES_WITH_INSURANCE
        }
        showPayScreen()
    }

    /**
     * Same as the overload above, but it also stores a non-empty e-mail on the payment info.
     */
    override fun onPayClicked(email: String?) {
        if (newValue != cachedPaymentInfo!!.absoluteBalance) sendSumEditedEventToGa()
        cachedPaymentInfo!!.balance = newValue
        if (insuranceChecked) cachedPaymentInfo!!.serviceType = UTILITIES_WITH_INSURANCE
        if (!email.isNullOrEmpty()) cachedPaymentInfo!!.email = email
        showPayScreen()
    }

    private fun updatePayButton() {
        // The button is enabled only for a positive amount in hundredths.
        view?.updatePayButton(newValue > 0)
    }

    @Deprecated(message = "Use loadTerminalSettingsRbs() instead")
    private fun loadTerminalSettings(paymentTerminalSettingsListener: PaymentTerminalSettingsListener) {
        // Repair and utilities payments load settings by configuration item id and do nothing
        // without one. Bulk types reuse the commission given by setTerminalCommission.
        when (cachedPaymentInfo?.serviceType) {
            REPAIR -> cachedConfigurationItem?.let {
                view?.showLoadingDialog()
                paymoModel.loadRepairTerminalSettings(
                    it.id,
                    { paymentTerminal: PaymentTerminalCommission? ->
                        paymentTerminalSettingsListener.onTerminalSettingsLoaded(
                            paymentTerminal
                        )
                    }, { handleError(it) }
                )
            }
            UTILITIES -> cachedConfigurationItem?.let {
                view?.showLoadingDialog()
                paymoModel.loadTerminalSettings(
                    it.id,
                    { paymentTerminal: PaymentTerminalCommission? ->
                        paymentTerminalSettingsListener.onTerminalSettingsLoaded(
                            paymentTerminal
                        )
                    }, { handleError(it) }
                )
            }
            BULK_TOTAL_PAYMENT, BULK_UTILITIES_PAYMENT, BULK_REPAIR_PAYMENT -> {
                paymentTerminalSettingsListener.onTerminalSettingsLoaded(cachedTerminalCommission)
            }
            else -> {}
        }
    }

    private fun loadTerminalSettingsRbs(paymentTerminalSettingsListener: PaymentTerminalSettingsListener) {
        // The loading dialog is shown even for types with no request; terminalSettingsLoaded hides
        // it through showPaymentInfo, and branches with no request hide it directly.
        view?.showLoadingDialog()
        when (cachedPaymentInfo?.serviceType) {
            // Without a configuration item, it skips the request and goes straight to showing the
            // payment info, which also hides the dialog.
            REPAIR -> if (cachedConfigurationItem == null) showPaymentInfo() else cachedConfigurationItem?.let {
                val commissionRequest: Observable<PaymentTerminalCommission> =
                    paymentModel.loadRepairTerminalSettings(it.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                // The subscription is registered with the base controller's disposables. The
                // onNext handler passes the result to the listener.
                addToDisposable(
                    commissionRequest.subscribeBy(
                        onError = {
                            handleError(
                                it
                            )
                        },
                        onNext = PaymentBottomControllerLoadTerminalSettingsRbsClosure4(paymentTerminalSettingsListener)
                    )
                )

            }
            UTILITIES -> if (cachedConfigurationItem == null) showPaymentInfo() else cachedConfigurationItem?.let {

                val commissionRequest: Observable<PaymentTerminalCommission> =
                    paymentModel.loadUtilitiesTerminalSettings(it.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                addToDisposable(
                    commissionRequest.subscribeBy(
                        onError = { handleError(it) },
                        onNext = PaymentBottomControllerLoadTerminalSettingsRbsClosure2(
                            paymentTerminalSettingsListener
                        )
                    )
                )

            }
            // No request is made for bulk types. The commission given by the host is passed on
            // unchanged.
            BULK_TOTAL_PAYMENT, BULK_UTILITIES_PAYMENT, BULK_REPAIR_PAYMENT -> {
                paymentTerminalSettingsListener.onTerminalSettingsLoaded(cachedTerminalCommission)
            }
            else -> if (cachedPaymentInfo != null) showPaymentInfo() else view?.hideLoadingDialog()
        }
    }

    /**
     * Single payments pass the configuration item too. Bulk payments pass only the payment info,
     * and any other type does nothing.
     */
    private fun showPayScreen() {
        when (cachedPaymentInfo!!.serviceType) {
            REPAIR, UTILITIES, UTILITIES_WITH_INSURANCE -> view?.showPayScreen(
                cachedPaymentInfo,
                cachedConfigurationItem
            )
            BULK_TOTAL_PAYMENT, BULK_UTILITIES_PAYMENT, BULK_REPAIR_PAYMENT -> view?.showPayScreen(
                cachedPaymentInfo
            )
            else -> {}
        }
    }

    /**
     * Hides the dialog before showing the message, so the message is not hidden behind it.
     */
    private fun showError(text: String) {
        view?.hideLoadingDialog()
        view?.showMessage(text)
    }

    private fun terminalSettingsLoaded(paymentTerminalCommission: PaymentTerminalCommission?) {
        // A null result also clears any commission that was cached earlier.
        cachedTerminalCommission = paymentTerminalCommission
        if (paymentTerminalCommission != null) {
            if (paymentTerminalCommission.paymentSystem != null) {
                cachedPaymentInfo?.let {
                    // valueOf throws IllegalArgumentException if the server string does not match
                    // a PaymentSystem constant exactly.
                    it.paymentSystem = PaymentInfo.PaymentSystem.valueOf(
                        cachedTerminalCommission!!.paymentSystem!!
                    )
                }
            }
        }
        showPaymentInfo()
    }

    /**
     * A commission request is made only for a positive commission and a non-zero amount. The
     * amount is sent in whole units, for example 1250 is sent as 12.5f. Every other case shows the
     * no-commission state.
     */
    private fun updateCommission() {
        if (cachedTerminalCommission != null && cachedTerminalCommission!!.commission != null && cachedTerminalCommission!!.commission!! > 0) {
            if (newValue == 0L) {
                showCommission(hasCommission = false, hasInsurance = insuranceChecked)
                return
            } else {
                paymoModel.getCommission(
                    cachedTerminalCommission?.id ?: return,
                    newValue / 100.0f,
                    {
                        // A null or zero result from the server counts as no commission.
                        if (it != null && it > 0f) showCommission(
                            hasCommission = true,
                            hasInsurance = insuranceChecked
                        ) else showCommission(hasCommission = false, hasInsurance = insuranceChecked)
                    },
                    {
                        // On error the no-commission state is shown first, and then the error is
                        // handled.
                        showCommission(hasCommission = false, hasInsurance = insuranceChecked)
                        handleError(it)
                    }
                )
                return
            }
        }
        showCommission(hasCommission = false, hasInsurance = insuranceChecked)
    }

    /**
     * Builds the commission text. When there is no commission but insurance is checked, an empty
     * text is sent, which clears the hint.
     */
    private fun showCommission(hasCommission: Boolean, hasInsurance: Boolean) {
        val context = App.getContext()
        val ssb = SpannableStringBuilder()
        @Suppress("KotlinConstantConditions")
        if ("velrefen" != "moe") {
            if (hasCommission) {
                val df =
                    commissionFormat.format(if (cachedTerminalCommission!!.commission != null) (cachedTerminalCommission!!.commission!!.toDouble() / 100.0) else 0)
                val commissionInfo = context.getString(R.string.commission_info_1, df)
                ssb.append(commissionInfo)
                val minCommissionEdge = cachedTerminalCommission!!.minCommissionEdge
                // The minimum-fee line is added only for a positive edge, for example 3000 becomes
                // 30.0 before formatting.
                if (minCommissionEdge != null && minCommissionEdge > 0) {
                    val minComission = (minCommissionEdge.toDouble() / 100.0)
                    val s = StringsHelper.getFormattedPrice(minComission, "0.##", true)
                    val minCommissionInfo = context.getString(R.string.commission_info_2, s)
                    ssb.append(minCommissionInfo)
                }
            }
            if (!hasCommission && !hasInsurance) {
                ssb.append(context.getString(R.string.no_commission_info))
            }
            // Text is only handed over while a view is attached. Otherwise the result is dropped.
            if (isViewAttached) {
                view?.showCommission(ssb)
            }
        }
    }

    /**
     * The end of the terminal-settings flow. It hides the dialog, fills the sum and details, and
     * then recalculates the commission.
     */
    private fun showPaymentInfo() {
        if (isViewAttached) {
            view!!.hideLoadingDialog()
        }
        // The sum is pre-filled only for a negative balance, that is, a debt. Whitespace is
        // removed and commas become dots, so a formatted value such as "1 234,50" becomes
        // "1234.50".
        if (cachedPaymentInfo != null && cachedPaymentInfo!!.isBalanceNegative) {
            view?.showSum(
                StringsHelper.getFormattedPrice(
                    cachedPaymentInfo!!.absoluteBalance,
                    "#0.00",
                    false
                ).filterNot { it.isWhitespace() }.replace(',', '.')
            )
        }

        // This requires cachedPaymentInfo to be set; the null check above does not guard it.
        when (cachedPaymentInfo!!.serviceType) {
            // For single payments the configuration item is shown. Bulk payments show the payment
            // info itself.
            REPAIR, UTILITIES -> {
                if (cachedConfigurationItem != null && isViewAttached) {
                    view?.showConfigurationItemInfo(cachedConfigurationItem!!)
                }
            }
            BULK_TOTAL_PAYMENT, BULK_UTILITIES_PAYMENT, BULK_REPAIR_PAYMENT -> {
                if (isViewAttached) {
                    view?.showPaymentInfo(cachedPaymentInfo!!)
                }
            }
            else -> {}
        }
        // paymentBasis also needs cachedPaymentInfo to be non-null.
        view?.showPaymentBasis(paymentBasis)
        // A missing offer URL is treated like an empty one, and the link is hidden.
        val offerUrl = cachedTerminalCommission?.offerUrl ?: ""
        if (offerUrl.isNotEmpty()) {
            view?.showOfferLink(offerUrl)
        } else {
            view?.hideOfferLink()
        }
        // Runs after the sum is shown, so the commission matches the current newValue.
        updateCommission()
    }

    private fun sendSumEditedEventToGa() {
        val context = App.getContext()
        AnalyticsHelper.sendEvent(
            "Меню 'Финансы'-'Адреса'",
            "fin_addresses_by_ci: Изменена сумма на экране оплаты",
            context.getString(cachedPaymentInfo!!.serviceType.descriptionResId)
        )
    }

    override fun setFlagCommon(flagCommon: Boolean) {
        this.flagCommon = flagCommon
    }

    /**
     * UTILITIES_WITH_INSURANCE and any other unlisted type give an empty basis.
     */
    private val paymentBasis: String
        get() {
            return when (cachedPaymentInfo!!.serviceType) {
                REPAIR -> App.getContext().getString(R.string.payment_screen_repair)
                UTILITIES -> App.getContext().getString(R.string.payment_screen_hcu)
                BULK_TOTAL_PAYMENT -> App.getContext().getString(R.string.payment_screen_bulk)
                BULK_UTILITIES_PAYMENT -> App.getContext().getString(R.string.payment_screen_hcu)
                BULK_REPAIR_PAYMENT -> App.getContext().getString(R.string.payment_screen_repair)
                else -> ""
            }
        }

    override fun openAdditionInfo() {
        // Relies on properties having loaded successfully. The button that calls this appears only
        // after showCashbackMir, which runs in that success path.
        view?.openCashbackMir(properties.mirCashbackUrl)
    }

    override fun updateEmail(email: String?) {
        // Blank or null addresses are ignored, so an existing e-mail on the payment info is kept.
        if (email != null && !email.isBlank()) {
            cachedPaymentInfo!!.email = email
        }
    }

    /**
     * Lets both settings loaders report their result through one callback, whether it came from a
     * request or from the cached bulk commission.
     */
    interface PaymentTerminalSettingsListener {
        fun onTerminalSettingsLoaded(paymentTerminalCommission: PaymentTerminalCommission?)
    }

}
