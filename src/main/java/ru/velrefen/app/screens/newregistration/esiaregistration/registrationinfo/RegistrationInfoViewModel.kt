/*
 * Collects the account number, sum and receipt period of registration into one RegistrationData
 * and turns them into an account lookup. initView must run first, because registrationData is
 * lateinit; it posts the data and fills in a default period. The setters write user input into
 * that object, while checkData only validates it and toggles the button. findAccount sends the
 * stored values and posts the personal-data event, a text error, the wrong-account flag or a
 * general error.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.models_old.AccountData
import ru.velrefen.domain.models_old.FoundAccount
import ru.velrefen.helpers.DatesHelper

@HiltViewModel
class RegistrationInfoViewModel @Inject constructor(
    loginModel: LoginModelOperations
) : BaseViewModel(loginModel) {

    private lateinit var registrationData: RegistrationData

    val account = MutableLiveData<String>()
    val sum = MutableLiveData<String>()
    val showReceiptPeriod = MutableLiveData<RegistrationData>()
    val showRegistrationError = MutableLiveData<String>()
    val wrongAccountNumber = MutableLiveData<Boolean>()
    val wrongSum = MutableLiveData<Boolean>()
    val buttonEnabled = MutableLiveData<Boolean>()
    val showPersonalData = SingleLiveEvent<Map<RegistrationData, FoundAccount>>()

    private val resource = App.context.resources

    fun initView(registrationData: RegistrationData?) {
        this.registrationData = registrationData ?: RegistrationData()
        showReceiptPeriod.postValue(this.registrationData)
        checkPeriod()
    }

    private fun checkPeriod() {
        // This only fills a missing period: on 10 March it picks February, on 25 March it keeps
        // March, and the current time of day is kept.
        if (registrationData.receiptPeriod == null) {
            val calendar = Calendar.getInstance()
            val day = calendar[Calendar.DAY_OF_MONTH]
            if (day < 25) { //если до 25го числа текущего месяца - берем по умолчанию прошлый
                calendar.add(Calendar.MONTH, -1)
            }
            registrationData.receiptPeriod = calendar.time
        }
    }

    fun setAccount(accountNumber: String) {
        registrationData.manualAccountNumber = accountNumber
    }

    fun setSum(sum: String) {
        // A sum starting with '.' only flags wrongSum and leaves the stored sum unchanged; blank
        // input passes through and stores 0.
        if (!sum.isBlank() && sum[0] == '.') {
            wrongSum.postValue(true)
            return
        }

        registrationData.sum = getSum(sum)
    }

    fun checkData(accountNumber: String?, sum: String?, isLicenceChecked: Boolean) {
        // Checks stop at the first failure, which posts its flag without touching buttonEnabled;
        // only when both fields pass does the licence box decide the button.
        if (accountNumber.isNullOrBlank()) {
            wrongAccountNumber.postValue(true)
            return
        }

        if (sum.isNullOrBlank() || sum[0] == '.') {
            wrongSum.postValue(true)
            return
        }

        if (isLicenceChecked) {
            buttonEnabled.postValue(true)
        } else {
            buttonEnabled.postValue(false)
        }
    }

    fun getRawSum(sum: String): String {
        // Commas become dots and everything except digits and dots is dropped, so "1 234,50 ₽"
        // gives "1234.50".
        return sum.replace(",", ".").replace(Regex("[^\\d.]"), "")
    }

    fun getSum(sum: String): Long {
        val rawSum = getRawSum(sum)
        return if (!TextUtils.isEmpty(rawSum)) {
            Math.round(rawSum.toDouble() * 100)
        } else 0
    }

    fun setReceiptPeriod(receiptPeriod: Date?) {
        if (receiptPeriod != null) {
            registrationData.receiptPeriod = receiptPeriod
            showReceiptPeriod.postValue(registrationData)
        }
    }

    fun findAccount() {
        // The sum is held and sent in hundredths, e.g. 1234.5 as 123450; it throws if setSum was
        // never called.
        loginModel.findAccount(AccountData(registrationData.manualAccountNumber, Math.abs(registrationData.sum!!), DatesHelper.getDateForRequestDetail(registrationData.receiptPeriod)),
            { account ->
                if (account != null) {
                    // With a non-null account, isSumCorrect picks between the period-mismatch
                    // message and a one-entry map pairing the request data with the found account.
                    if (!account.isSumCorrect) {
                        showRegistrationError.postValue(resource.getString(R.string.text_sum_not_match_the_billing_period))
                    } else {
                        showPersonalData.postValue(mapOf(registrationData to account))
                    }
                }
            },
            { error ->
                showError(error)
            })
    }

    private fun showError(error: ErrorModelNew) {
        // Only these two codes count as a wrong account number; every other error goes to the
        // general error stream.
        if (error.errorCode == "TRC484" || error.errorCode == "TRC486") {
            wrongAccountNumber.postValue(true)
        } else {
            responseErrorNew.postValue(error)
        }
    }

}
