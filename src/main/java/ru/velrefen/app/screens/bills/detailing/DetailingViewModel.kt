/*
 * Holds the paged operation history for one configuration item and payment type. init stores both,
 * puts the configuration item at the head of a mixed list and loads the first page. Each
 * successful page is appended and the whole list posted; refreshOperationHistory rebuilds the head
 * and restarts at page zero, and loadMore asks for the next page. onPayDebt remembers an amount
 * and fires a one-shot event that getPaymentInfo and getAutoPayment later serve, each parsing the
 * stored payment type with a fallback.
 */
package ru.velrefen.app.screens.bills.detailing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.SingleLiveEvent
import ru.velrefen.data.models.PaymentModel
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.models.AutoPayment
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.PaymentInfo

class DetailingViewModel @Inject constructor(
    loginModel: LoginModelOperations
) : BaseViewModel(loginModel) {

    /**
     * The same mutable operationList instance is posted every time, so observers see one growing
     * list.
     */
    private val _showOperationList = MutableLiveData<List<Any>>()
    private val operationList = mutableListOf<Any>()
    /**
     * Page index sent with the next request; it advances only after a successful page that reports
     * more data.
     */
    private var currentPageList = 0

    private var paymentType = ""

    private var currentConfigurationItem: ConfigurationItem? = null
    val onSinglePaymentDetails = SingleLiveEvent<ConfigurationItem>()
    private var currentItemDebt = 0.0
    private var canLoadMore = true

    fun getShowOperationList(): LiveData<List<Any>> = _showOperationList
    fun getPaymentType(): String = paymentType

    fun init(configurationItem: ConfigurationItem?, paymentType: String?) {
        currentConfigurationItem = configurationItem
        this.paymentType = paymentType ?: ""
        // The configuration item goes first, which is why the list is typed as Any.
        configurationItem?.also { operationList.add(it) }
        loadOperationHistory()
    }

    private fun loadOperationHistory() {
        // Without an item or account the request goes out with id 0.
        PaymentModel().loadOperationHistory(
            currentConfigurationItem?.personalAccount?.id ?: 0L,
            paymentType,
            currentPageList,
            { response, canLoadMore ->
                this.canLoadMore = canLoadMore
                // When the server reports no more pages the counter stays put, so a further
                // loadMore repeats the last page index.
                if (canLoadMore) {
                    currentPageList++
                }
                operationList.addAll(response)
                _showOperationList.postValue(operationList)
            }, {
                handleError(it)
                // The list goes out again as it was, so the screen takes its loader row off.
                _showOperationList.postValue(operationList)
            })
    }

    fun refreshOperationHistory() {
        // Clear, re-add the head item and reset the page before loading, so the refreshed list
        // starts like the one built by init.
        operationList.clear()
        currentConfigurationItem?.also { operationList += it }
        currentPageList = 0
        loadOperationHistory()
    }

    fun canLoadMore(): Boolean = canLoadMore

    fun loadMore() {
        loadOperationHistory()
    }

    fun onPayDebt(itemDebt: Double) {
        // The amount is kept for getPaymentInfo; the event fires only when a configuration item
        // was given.
        currentItemDebt = itemDebt
        currentConfigurationItem?.also { onSinglePaymentDetails.postValue(it) }
    }

    fun getPaymentInfo(): PaymentInfo {
        val info = PaymentInfo()
        // A type name with no matching constant falls back to UTILITIES.
        info.serviceType = try {
            PaymentInfo.Type.valueOf(paymentType)
        } catch (e: Exception) {
            PaymentInfo.Type.UTILITIES
        }
        info.setBalance(currentItemDebt)
        return info
    }

    fun getAutoPayment(): AutoPayment? {
        val type = try {
            PaymentInfo.Type.valueOf(paymentType)
        } catch (e: Exception) {
            PaymentInfo.Type.UTILITIES
        }
        // The parsed type is mapped to PaymentInfoServiceType by constant name.
        return currentConfigurationItem?.personalAccount?.getAutoPayment(PaymentInfoServiceType.valueOf(type.name))
    }

    /**
     * Yields 0 instead of a string resource when the type name does not parse.
     */
    fun getPaymentTypeRes(): Int =
        try {
            PaymentInfo.Type.valueOf(paymentType).descriptionResId
        } catch (e: Exception) {
            0
        }
}
