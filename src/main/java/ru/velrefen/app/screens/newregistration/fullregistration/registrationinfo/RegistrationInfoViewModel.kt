/*
 * Keeps the registration-info screen's account number, payment sum and receipt period in one
 * RegistrationData and reports validation and lookup outcomes through LiveData fields. The host
 * may replace the data, then calls initView, which applies optional QR text and a default period.
 * Setters update the data as the user edits. checkData validates input, and findAccount asks
 * loginModel for the account, posting a match to showAddress or routing error codes to the flag
 * fields.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.absoluteValue
import ru.velrefen.R
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.models_old.AccountData
import ru.velrefen.domain.models_old.FoundAccount
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper
import timber.log.Timber

private const val TAG = "RegistrationInfoViewModel"
@HiltViewModel
class RegistrationInfoViewModel @Inject constructor(loginModel: LoginModelOperations) :
    BaseViewModel(loginModel) {

    val account = MutableLiveData<String>()
    val sum = MutableLiveData<String>()
    val receiptPeriod = MutableLiveData<RegistrationData>()

    val registrationError = MutableLiveData<UiText>()

    val requestConnection = MutableLiveData<Boolean>()
    val emptyAccountNumber = MutableLiveData<Boolean>()
    val wrongAccountNumber = MutableLiveData<Boolean>()
    val wrongSum = MutableLiveData<Boolean>()
    val emptySum = MutableLiveData<Boolean>()

    val showAddress = SingleLiveEvent<FoundAccount>()
    val showPersonalData = MutableLiveData<Map<RegistrationData, FoundAccount>>()

    /**
     * Replaced by setRegistrationData, while every other method mutates whichever instance is
     * current, so outside data must be set before initView to take effect.
     */
    private var registrationData = RegistrationData()

    fun setRegistrationData(registrationData: RegistrationData) {
        this.registrationData = registrationData
    }

    fun initView(qrData: String?, phone: String?) {
        Timber.d("$TAG: qrData: $qrData")
        if (!qrData.isNullOrEmpty()) {
            setQrData(qrData)
        }
        checkPeriod()
        receiptPeriod.postValue(registrationData)
        // Set after posting, but the posted value is this same instance, so the phone still ends
        // up on it.
        registrationData.phone = phone
    }

    /**
     * After setQrResult, the account number and sum are read back from the data; a sum is shown as
     * its absolute value with two decimals and the rouble sign.
     */
    private fun setQrData(qrData: String) {
        registrationData.setQrResult(qrData)
        account.postValue(registrationData.manualAccountNumber)
        registrationData.sum?.let {
            val sumString = StringsHelper.getFormattedPrice(it.absoluteValue, "#0.00", showRubSymbol = true)
            sum.postValue(sumString)
        }
    }

    // Before the 25th of the month the previous month's receipt is assumed
    private fun checkPeriod() {
        // Only a missing period is filled, so one set earlier is kept. Example: on March 10 this
        // gives a February date, on January 10 a December date of the previous year, and on March
        // 25 it stays in March.
        if (registrationData.receiptPeriod == null) {
            val currentYearMonth = Calendar.getInstance()
            if (currentYearMonth.get(Calendar.DAY_OF_MONTH) < 25) {
                currentYearMonth.add(Calendar.MONTH, -1)
            }
            registrationData.receiptPeriod = currentYearMonth.time
        }
    }

    fun setAccount(accountNumber: String) {
        registrationData.manualAccountNumber = accountNumber
    }

    /**
     * A leading dot posts wrongSum and leaves the stored sum unchanged; otherwise getSum throws on
     * unparsable text.
     */
    fun setSum(sum: String) {
        if (sum.isNotBlank() && sum[0] == '.') {
            wrongSum.postValue(true)
            return
        }
        registrationData.sum = getSum(sum)
    }

    /**
     * Checks stop at the first failure: empty account, then empty sum, then a leading dot. The
     * lookup then uses the stored manualAccountNumber, not this argument.
     */
    fun checkData(accountNumber: String?, sum: String?) {
        when {
            accountNumber.isNullOrBlank() -> {
                emptyAccountNumber.postValue(true)
                return
            }
            sum.isNullOrBlank() -> {
                emptySum.postValue(true)
                return
            }
            sum.isNotBlank() && sum[0] == '.' -> {
                wrongSum.postValue(true)
                return
            }
        }

        if (accountNumber.isNotBlank() && sum.isNotBlank()) {
            findAccount(sum)
        }
    }

    /**
     * Example: "1 234,50 ₽" loses its spaces, gets a decimal point and is cut before the rouble
     * sign, giving "1234.50".
     */
    fun getRawSum(sum: String): String = sum
        .replace(" ", "")
        .replace("\u00A0", "")
        .replace(',', '.').substringBefore("₽")

    // Amount in kopecks
    fun getSum(sum: String): Long {
        val rawSum = getRawSum(sum)
        // Example: "1234.50" gives 123450. The Double product is rounded to the nearest kopeck;
        // non-numeric text throws NumberFormatException.
        return if (rawSum.isNotBlank()) Math.round(rawSum.toDouble() * 100)
        else 0
    }

    /**
     * A null date is ignored, keeping the previous period and posting nothing.
     */
    fun setReceiptPeriod(date: Date?) {
        if (date == null) return
        registrationData.receiptPeriod = date
        receiptPeriod.postValue(registrationData)
    }

    /**
     * The sum is sent as an absolute kopeck value; "-150,00" is sent as 15000.
     */
    private fun findAccount(sum: String) {
        isLoading(true)
        val absSum = abs(getSum(sum))
        val detailDate = DatesHelper.getDateForRequestDetail(registrationData.receiptPeriod)
        loginModel.findAccount(
            AccountData(registrationData.manualAccountNumber, absSum, detailDate),
            findAccountsListener = { account ->
                account?.let {
                    if (!it.isSumCorrect) {
                        registrationError.postValue(UiText.StringResource(R.string.text_sum_not_match_the_billing_period))
                    } else {
                        it.sum = absSum
                        if (detailDate != null) it.date = detailDate
                        showAddress.postValue(it)
                    }
                }
                isLoading(false)
            },
            onErrorListener = { errorModel ->
                if (errorModel.errorCode == "400" || errorModel.errorCode?.startsWith("TRC") == true) {
                    parseFindAccountError(errorModel)
                } else {
                    showIconMessage(errorModel)
                }
                isLoading(false)
            })
    }

    private fun parseFindAccountError(errorModel: ErrorModelNew) {
        // TRC484 and TRC486 both post wrongAccountNumber; any other code, including 400, shows the
        // server message, or empty text when it is null.
        when (errorModel.errorCode) {
            "TRC470" -> registrationError.postValue(UiText.StringResource(R.string.text_error_integration_blocked))
            "TRC484" -> wrongAccountNumber.postValue(true)
            "TRC475" -> emptyAccountNumber.postValue(true)
            "TRC486" -> wrongAccountNumber.postValue(true)
            "TRC493" -> emptySum.postValue(true)
            "TRC498" -> registrationError.postValue(UiText.StringResource(R.string.text_error_data_not_recognized))
            else -> registrationError.postValue(UiText.DynamicString(errorModel.errorMessage ?: ""))
        }
    }
}
