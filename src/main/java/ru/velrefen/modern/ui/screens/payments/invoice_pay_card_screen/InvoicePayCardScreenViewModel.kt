/*
 * Drives the card payment screen for one invoice: init caches the payment info, looks up the
 * configuration item and then loads the invoice's billing info, which is turned into display
 * strings and handed to an Orbit reducer. Screen events arrive through onEvent and go to handlers
 * that read the cached invoice, payment info and configuration item id. Those caches are filled
 * only after the asynchronous loads succeed, so receipt and pay clicks made earlier return without
 * doing anything. A failure of either load opens the error dialog.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetActivity
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.mappers.getDate
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase
import ru.velrefen.domain.usecase.invoices.GetBillingInfoUseCase
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class InvoicePayCardScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getBillingInfoUseCase: GetBillingInfoUseCase,
    internal val getConfigurationItemByIdUseCase: GetConfigurationItemByIdUseCase,
) : BaseComposeViewModel<InvoicePayCardScreenEvent>(), ContainerHost<InvoicePayCardScreenState, InvoicePayCardScreenSideEffect> {

    /**
     * Orbit state holder that starts from a default state; passing savedStateHandle lets Orbit
     * restore the saved state after the process is recreated.
     */
    override val container = container<InvoicePayCardScreenState, InvoicePayCardScreenSideEffect>(
        InvoicePayCardScreenState(),
        savedStateHandle = savedStateHandle
    )

    /**
     * Filled by loadBillingInfo and read by the receipt and pay handlers; null until billing info
     * loads.
     */
    private var cachedInvoice: Invoice? = null
    private var cachedPaymentInfo: PaymentInfo? = null
    /**
     * Id of the looked-up configuration item. It stays null if the lookup returns no data, and
     * then onPayClick falls back to the invoice client's basic item.
     */
    internal var cachedConfigurationItemId: Long? = null

    fun init(invoiceId: Long?, paymentInfo: PaymentInfo?, configurationItemId: Long?) {
        cachedPaymentInfo = paymentInfo

        viewModelScope.launch {
            // With a null configurationItemId the coroutine returns at once, so billing info is
            // never loaded even when invoiceId is given.
            val itemId = configurationItemId ?: return@launch
            when (val itemResult = getConfigurationItemByIdUseCase(itemId)) {
                is ResponseResult.Success -> {
                    cachedConfigurationItemId = itemResult.data?.id
                    // Billing info loads only after a successful item lookup, so the two requests
                    // run in sequence.
                    loadBillingInfo(invoiceId)
                }
                is ResponseResult.Error -> showErrorDialog(itemResult.error)
            }
        }
    }

    override fun onEvent(event: InvoicePayCardScreenEvent) {
        when (event) {
            is InvoicePayCardScreenEvent.OnBackPressed -> onBackPressed()
            is InvoicePayCardScreenEvent.OnPayClick -> onPayClick()
            is InvoicePayCardScreenEvent.OnReceiptClick -> onReceiptClick()
            is InvoicePayCardScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is InvoicePayCardScreenEvent.OnPaymentResult -> onPaymentResult(event.result)
        }
    }

    private fun onBackPressed() {
        intent(transformer = InvoicePayCardScreenViewModelOnBackPressedClosure())
    }

    /**
     * Returns silently for a null invoiceId. On success it converts the invoice into display
     * strings, fills the caches and hands the values to the reducer.
     */
    internal suspend fun loadBillingInfo(invoiceId: Long?) {
        invoiceId ?: return
        when (val result = getBillingInfoUseCase(invoiceId)) {
            is ResponseResult.Success -> {
                val invoice = result.data
                // The ticket basis wins whenever it is present: a ticket basis with a null subject
                // yields an empty name, not the service basis name.
                val service = if (invoice?.paymentTicketBasis != null) {
                    invoice.paymentTicketBasis?.subject ?: ""
                } else {
                    invoice?.paymentServiceBasis?.name ?: ""
                }
                val title = invoice?.getTitle() ?: ""
                val status = invoice?.getStatusStr()
                val billNumber = invoice?.getBillNumber() ?: ""
                // The second let is a plain let, so the formatter is called even when there is no
                // ticket basis; a null result becomes an empty string.
                val billDate = invoice?.paymentTicketBasis?.let { it.getDate() }
                    .let { DatesHelper.getFormattedDateWithTextMonth(it) } ?: ""
                // Address formatting depends on the app flavour
                var address = invoice?.itemLocation ?: ""
                // Only the first matching flavour reformats the address; other builds keep
                // itemLocation as it is.
                if (BuildConfigHelper.isLas()) address = StringsHelper.getLasAddress(address)
                else if (BuildConfigHelper.isMeta()) address = StringsHelper.getMetaAddress(address)
                else if (BuildConfigHelper.isSajva()) address = StringsHelper.getSajvaAddress(address)
                val billServices = invoice?.billServices ?: emptyList()
                val total = StringsHelper.getFormattedPriceNew(invoice?.sum ?: 0.0, "0.##")
                cachedInvoice = invoice
                // Overwrites the payment balance with the invoice sum, or 0.0 when the sum is
                // missing; nothing happens when init received no payment info.
                cachedPaymentInfo?.setBalance(invoice?.sum ?: 0.0)
                // The eight values are passed by position, so their order must match the reducer's
                // constructor.
                intent(
                    transformer = InvoicePayCardScreenViewModelLoadBillingInfoClosure2(
                        service, billServices, title, status, billNumber, billDate, address, total
                    )
                )
            }
            is ResponseResult.Error -> showErrorDialog(result.error)
        }
    }

    private fun onReceiptClick() {
        val invoice = cachedInvoice ?: return
        intent(transformer = InvoicePayCardScreenViewModelOnReceiptClickClosure1x1(invoice))
    }

    private fun onPayClick() {
        val paymentInfo = cachedPaymentInfo ?: return
        paymentInfo.setBalance(paymentInfo.getBalanceDouble())
        // The looked-up item id takes priority. Without either id, or without a cached invoice,
        // the click is ignored.
        val configurationItemId = cachedConfigurationItemId
            ?: cachedInvoice?.client?.contact?.basicConfigurationItem?.id ?: return
        val invoice = cachedInvoice ?: return
        intent(transformer = InvoicePayCardScreenViewModelOnPayClickClosure(paymentInfo, invoice, configurationItemId))
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = InvoicePayCardScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent { reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Gone
            )
        } }
    }

    private fun onPaymentResult(result: ActivityResult) {
        // Result code 1213 closes this screen
        if (result.resultCode == PaymentBaseWidgetActivity.RESULT_PAYMENT_SUCCEEDED) {
            // Any other result code leaves the screen open.
            onBackPressed()
        }
    }
}
