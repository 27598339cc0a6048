/*
 * Keeps the configuration item and payment type passed from the fragment, and on init requests
 * receipts once to decide whether the detailing tab should appear. The result is posted to
 * initPagerAdapter: true only when the load succeeds with a non-empty list, false for an empty
 * list or an error.
 */
package ru.velrefen.app.screens.bills.receipts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.data.models.PaymentModel
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.PaymentInfo

class ReceiptTabViewModel @Inject constructor(
    loginModel: LoginModelOperations,
): BaseViewModel(loginModel) {

    private var currentConfigurationItem: ConfigurationItem? = null

    private val _initPagerAdapter = MutableLiveData<Boolean>()
    val initPagerAdapter: LiveData<Boolean> = _initPagerAdapter

    /**
     * Kept as a string; getPaymentType converts it to the enum when the adapter is built.
     */
    private var paymentType = "UTILITIES"

    fun init(configurationItem: ConfigurationItem?, paymentType: String?) {
        currentConfigurationItem = configurationItem
        this.paymentType = paymentType ?: "UTILITIES"

        loadReceiptList()
    }

    private fun loadReceiptList() {
        val paymentModel = PaymentModel()

        // Without a configuration item or personal account, the request uses account id 0.
        val personalAccountId = currentConfigurationItem?.personalAccount?.id ?: 0L
        paymentModel.loadReceipts(
            personalAccountId,
            paymentType,
            0,
            6,
            { receipts, _ ->
                _initPagerAdapter.postValue(receipts!!.isNotEmpty())
            },
            { _ ->
                _initPagerAdapter.postValue(false)
            }
        )
    }

    /**
     * Throws if init was given a null configuration item.
     */
    fun getCurrentConfigurationItem(): ConfigurationItem = currentConfigurationItem!!

    fun getPaymentType(): PaymentInfo.Type {
        // valueOf is case-sensitive, so an unmatched string such as "utilities" falls back to
        // UTILITIES.
        return try {
            PaymentInfo.Type.valueOf(paymentType)
        } catch (e: Exception) {
            PaymentInfo.Type.UTILITIES
        }
    }
}
