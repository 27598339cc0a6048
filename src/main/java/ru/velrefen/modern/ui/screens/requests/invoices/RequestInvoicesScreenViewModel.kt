/*
 * Runs the invoices screen for one request. init stores the request and configuration item ids and
 * puts the request id into a state flow, and invoicesPager turns that flow into cached paged
 * invoice data. Screen events come in through onEvent and become Orbit intents. Each intent either
 * posts a one-shot side effect (back, PDF viewer, pay navigation) or updates the error dialog in
 * the state. A pay click needs a configuration item id stored by an earlier init; without it the
 * click does nothing.
 */
package ru.velrefen.modern.ui.screens.requests.invoices

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.usecase.requests.GetRequestInvoicesUseCase
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class RequestInvoicesScreenViewModel @Inject constructor(
    private val getRequestInvoicesUseCase: GetRequestInvoicesUseCase,
    savedStateHandle: SavedStateHandle
) :
    BaseComposeViewModel<RequestInvoicesScreenEvent>(),
    ContainerHost<RequestInvoicesScreenState, RequestInvoicesScreenSideEffect> {

    /**
     * Only init sets these ids; loadInvoices and onPayButtonClick read them later.
     */
    private var cachedRequestId: Long? = null
    private var cachedConfigurationItemId: Long? = null

    /**
     * Orbit is given savedStateHandle so the container can keep its state in it.
     */
    override val container = container<RequestInvoicesScreenState, RequestInvoicesScreenSideEffect>(
        initialState = RequestInvoicesScreenState(),
        savedStateHandle = savedStateHandle,
    )

    // The request whose invoices the pager shows; the pager is empty until init() supplies its id
    private val pagerRequestId = MutableStateFlow<Long?>(null)
    /**
     * filterNotNull keeps the pager idle until an id arrives, and flatMapLatest drops the previous
     * request's paging flow when a new id replaces it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val invoicesPager = pagerRequestId.filterNotNull().flatMapLatest { getRequestInvoicesUseCase.invoke(it) }.cachedIn(viewModelScope)

    fun init(requestId: Long?, configurationItemId: Long?) {
        // A null id leaves the stored ids and the pager as they were.
        if (requestId == null) {
            return
        }
        cachedRequestId = requestId
        cachedConfigurationItemId = configurationItemId
        // MutableStateFlow ignores a value equal to its current one, so calling init twice with id
        // 5 does not restart paging.
        loadInvoices()
    }

    /**
     * Points invoicesPager, which the screen collects from its start, at the request's invoices;
     * cachedIn keeps loaded pages for viewModelScope's lifetime.
     */
    private fun loadInvoices() {
        cachedRequestId?.let { requestIdNonNull ->
            pagerRequestId.value = requestIdNonNull
        }
    }

    private fun onReceiptButtonClick(fileName: String, fileUrl: String) = intent {
        // The side effect takes the URL first and then the name.
        postSideEffect(RequestInvoicesScreenSideEffect.OpenPdfViewerScreenSideEffect(fileUrl, fileName))
    }

    private fun onPayButtonClick(item: Invoice) {
        val paymentInfo = PaymentInfo(PaymentInfoServiceType.INVOICE)

        // With no configuration item id stored, no payment info is filled and nothing is posted.
        cachedConfigurationItemId?.let { configurationItemIdNonNull ->
            paymentInfo.setBalance(item.sum)
            intent {
                postSideEffect(
                    RequestInvoicesScreenSideEffect.NavigateToPayScreen(
                        paymentInfo = paymentInfo,
                        configurationItemId = configurationItemIdNonNull,
                        invoice = item
                    )
                )
            }
        }
    }

    override fun onEvent(event: RequestInvoicesScreenEvent) {
        when (event) {
            is RequestInvoicesScreenEvent.OnBackPressed -> backPressed()
            is RequestInvoicesScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is RequestInvoicesScreenEvent.OnPayButtonClick -> onPayButtonClick(event.invoice)
            is RequestInvoicesScreenEvent.OnReceiptButtonClick -> {
                onReceiptButtonClick(
                    fileName = event.fileName,
                    fileUrl = event.fileUrl
                )
            }
        }
    }

    private fun backPressed() = intent {
        postSideEffect(RequestInvoicesScreenSideEffect.BackPressed)
    }

    /**
     * A null errorModel still shows the dialog, with a null title and message.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew?) = intent {
        reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title,
                    message = errorModel?.message
                )
            )
        }
    }

    /**
     * Runs on the OnHideErrorDialog event and sets errorDialogState to Gone.
     */
    override fun hideErrorDialog() = intent {
        reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Gone
            )
        }
    }
}
