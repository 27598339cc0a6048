/*
 * Backs the account check of password recovery: it holds one RegistrationData that the screen
 * fills through setters, and checkData validates the typed account and sum before sending a
 * FindAccountRequest through loginModel.checkLs. Results come back only as LiveData: field flags
 * and error text, or a one-shot showNewPassword event carrying the same RegistrationData.
 * setRegistrationData should come before initView, because initView fills the default receipt
 * period on whichever object is held then.
 */
package ru.velrefen.app.screens.newregistration.forgotpassword

import android.content.res.Resources
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.roundToLong

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.domain.models_old.request.FindAccountRequest
import ru.velrefen.helpers.DatesHelper

@HiltViewModel
class CheckLsViewModel @Inject constructor(loginModel: LoginModelOperations) : BaseViewModel(loginModel) {

    val receiptPeriod = MutableLiveData<RegistrationData>()
    val registrationError = MutableLiveData<String>()
    /**
     * These four flags are only ever posted as true here; each marks one input as failing a local
     * or server check.
     */
    val emptyAccountNumber = MutableLiveData<Boolean>()
    val wrongAccountNumber = MutableLiveData<Boolean>()
    val wrongSum = MutableLiveData<Boolean>()
    val emptySum = MutableLiveData<Boolean>()

    val showNewPassword = SingleLiveEvent<RegistrationData>()

    private val resource: Resources = App.context.resources
    private var registrationData: RegistrationData = RegistrationData()

    fun initView() {
        checkPeriod()
        receiptPeriod.postValue(registrationData)
    }

    fun setRegistrationData(registrationData: RegistrationData) {
        this.registrationData = registrationData
    }

    fun setAccount(accountNumber: String) {
        registrationData.manualAccountNumber = accountNumber
    }

    fun setSum(sum: String) {
        // A sum starting with '.' is flagged, and registrationData.sum keeps its previous value.
        if (sum.isNotBlank() && sum[0] == '.') {
            wrongSum.postValue(true)
        } else {
            registrationData.sum = getSum(sum)
        }
    }

    /**
     * Converts typed text to kopecks, rounding: "12,34 ₽" becomes "12.34", then 1234. An empty
     * or blank-prefix input gives 0.
     */
    fun getSum(sum: String): Long {
        var money = 0L
        val moneyStr = getRawSum(sum)
        if (!TextUtils.isEmpty(moneyStr)) {
            money = Math.round(moneyStr.toDouble() * 100)
        }
        return money
    }

    fun getRawSum(sum: String): String {
        // Commas become decimal points and everything from the first space on is dropped, so a
        // currency sign after a space is removed.
        return sum.replace(",", ".").substringBefore(" ")
    }

    fun setReceiptPeriod(date: Date?) {
        if (date != null) {
            registrationData.receiptPeriod = date
            receiptPeriod.postValue(registrationData)
        }
    }

    fun checkData(accountNumber: String?, sum: String?) {
        // Checks run in order and only the first failure is posted: empty account, then empty sum,
        // then a leading '.'; only input passing all three reaches the server.
        if (accountNumber.isNullOrBlank()) {
            emptyAccountNumber.postValue(true)
        } else if (sum.isNullOrBlank()) {
            emptySum.postValue(true)
        } else if (sum.isNotBlank() && sum[0] == '.') {
            wrongSum.postValue(true)
        } else {
            if (accountNumber.isNotBlank() && sum.isNotBlank()) {
                findAccount(sum)
            }
        }
    }

    private fun checkPeriod() {
        if (registrationData.receiptPeriod == null) {
            // Before the 25th the previous month is used as the default period
            val now: Calendar = Calendar.getInstance()
            // Example: on 10 March the default becomes 10 February at the current time; from the
            // 25th on it stays in the current month.
            if (now.get(Calendar.DAY_OF_MONTH) < 25) {
                now.add(Calendar.MONTH, -1)
            }
            registrationData.receiptPeriod = now.time
        }
    }

    private fun findAccount(sum: String) {
        isLoading(true)
        // Parsed again from the raw text rather than taken from registrationData.sum: comma to
        // point, cut at the ruble sign, times 100, rounded, made positive, so "-12,34" gives 1234.
        val sumMoney = abs((sum.replace(",", ".").substringBefore("₽").toDouble() * 100).roundToLong())
        val dateDetail = DatesHelper.getDateForRequestDetail(registrationData.receiptPeriod)
        val findAccountRequest = FindAccountRequest(
            registrationData.phone,
            registrationData.manualAccountNumber ?: "",
            sumMoney,
            dateDetail
        )
        loginModel.checkLs(findAccountRequest,
            {
                showNewPassword.postValue(registrationData)
                isLoading(false)
            },
            { err ->
                if (err.errorCode == "400" || err.errorCode?.startsWith("TRC") == true) {
                    parseFindAccountError(err)
                } else {
                    showIconMessage(err)
                }
                isLoading(false)
            })
    }

    private fun parseFindAccountError(err: ErrorModelNew) {
        // A plain "400" falls to the else branch and shows the server message, or an empty string
        // when there is none.
        when (err.errorCode) {
            "TRC484", "TRC486" -> {
                wrongAccountNumber.postValue(true)
            }
            "TRC475" -> {
                emptyAccountNumber.postValue(true)
            }
            "TRC493" -> {
                emptySum.postValue(true)
            }
            "TRC470" -> {
                registrationError.postValue(resource.getString(R.string.text_error_integration_blocked))
            }
            "TRC498" -> {
                registrationError.postValue(resource.getString(R.string.text_error_data_not_recognized))
            }
            else -> {
                registrationError.postValue(err.errorMessage ?: "")
            }
        }
    }
}
