/*
 * Drives the screen for a single service request with a chain of loads. After init is given an id,
 * it loads user info, then the request, then configuration items, and then invoices, and any
 * failed response opens the error dialog. Each loaded result is kept in a private cache field, and
 * later event handlers read those fields rather than the screen state. State changes go through
 * Orbit intents, mostly as named closure objects given as transformers or passed to reduce. User
 * actions arrive through onEvent. Rating edits only touch the cached RateInfo until onSendReview
 * posts it.
 */
package ru.velrefen.modern.ui.screens.requests.request

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.R
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.InvoiceStatus
import ru.velrefen.domain.models_old.RateInfo
import ru.velrefen.domain.models_old.profile.CurrencyType
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase
import ru.velrefen.domain.usecase.requests.GetRequestInfoUseCase
import ru.velrefen.domain.usecase.requests.GetRequestInvoicesListUseCase
import ru.velrefen.domain.usecase.requests.IsSendToRevisionButtonVisibleUseCase
import ru.velrefen.domain.usecase.requests.SetRequestRatingUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.cards.WarningMessageType
import ru.velrefen.modern.ui.screens.base.interfaces.ModalBottomSheetVMOperations
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState

@HiltViewModel
class RequestScreenViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getConfigurationItemsUseCase: GetConfigurationItemsUseCase,
    private val getRequestInfoUseCase: GetRequestInfoUseCase,
    private val getRequestInvoicesListUseCase: GetRequestInvoicesListUseCase,
    private val setRequestRatingUseCase: SetRequestRatingUseCase,
    internal val isSendToRevisionButtonVisibleUseCase: IsSendToRevisionButtonVisibleUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseComposeViewModel<RequestScreenEvent>(),
    ContainerHost<RequestScreenState, RequestScreenSideEffect>,
    ModalBottomSheetVMOperations {
    /**
     * Passing savedStateHandle lets Orbit save and restore the screen state with the saved-state
     * mechanism, rather than always starting from RequestScreenState().
     */
    override val container = container<RequestScreenState, RequestScreenSideEffect>(
        initialState = RequestScreenState(),
        savedStateHandle = savedStateHandle
    )

    /**
     * The cache fields are filled during loading and read by the event handlers, so handlers that
     * need an id do nothing until the matching load has stored it.
     */
    internal var cachedUserInfo: UserInfo? = null
    private var cachedRequestId: Long? = null
    private var cachedRequestConfigurationItemId: Long? = null
    private var cachedRequest: Request? = null
    /**
     * Nullable, so init can store a null flag from its caller as it is.
     */
    internal var isCompletedRequest: Boolean? = false
    /**
     * Becomes null if the invoice response carries no data, and every reader treats null as zero
     * invoices.
     */
    private var cachedInvoices: List<Invoice>? = emptyList()
    /**
     * Holds the rating being edited. It starts at RateInfo(0), is replaced from the request in
     * showRateInfo, and is then changed by the rate and text events.
     */
    internal var cachedRateInfo = RateInfo(0)

    internal var reviewButtonStateLoaded = ButtonState.Loaded(
        text = UiText.StringResource(R.string.button_done),
    )

    /**
     * Both values are stored even when requestId is null. Each call with a non-null id starts a
     * fresh load chain.
     */
    fun init(requestId: Long?, isCompletedRequest: Boolean?) {
        this.isCompletedRequest = isCompletedRequest
        cachedRequestId = requestId
        if (requestId == null) return
        initialLoading()
    }

    /**
     * OnDebtPayClicked and OnAllInvoicesClicked both lead to the same handler. OnReviewTextChange
     * only updates the cache and never reaches the state.
     */
    override fun onEvent(event: RequestScreenEvent) {
        when (event) {
            is RequestScreenEvent.OnBackPressed -> backPressed()
            is RequestScreenEvent.OnDocumentClicked -> onDocumentClicked(
                event.documentUrl,
                event.documentName
            )
            is RequestScreenEvent.OnPhotoClicked -> onPhotoClicked(event.photoUrl)
            is RequestScreenEvent.OnDebtPayClicked -> onAllInvoicesClicked()
            is RequestScreenEvent.OnSetReviewClicked -> onSetReviewClicked(event.value)
            is RequestScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is RequestScreenEvent.OnChatClicked -> onChatClicked()
            is RequestScreenEvent.OnAllInvoicesClicked -> onAllInvoicesClicked()
            is RequestScreenEvent.OnRateClick -> onRateClicked(event.newValue)
            is RequestScreenEvent.OnReviewModalBottomSheetDismissClick -> hideModalBottomSheet()
            is RequestScreenEvent.OnReviewTextChange -> onReviewTextChanged(event.newValue)
            is RequestScreenEvent.OnSendReviewButtonClick -> onSendReview()
            is RequestScreenEvent.OnHideDialog -> hideDialog()
            is RequestScreenEvent.OnEditReviewClicked -> onEditReviewClicked()
            is RequestScreenEvent.OnSendBackForRevisionClicked -> onSendBackForRevisionClicked()
        }
    }

    /**
     * Every load step sends its failure here, so one failed call stops the steps that depend on
     * its data.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = RequestScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = RequestScreenViewModelHideErrorDialogClosure())
    }

    override fun showModalBottomSheet() {
        intent {
            reduce(RequestScreenViewModelShowModalBottomSheetClosure1x1(this@RequestScreenViewModel))
        }
    }

    override fun hideModalBottomSheet() {
        intent(transformer = RequestScreenViewModelHideModalBottomSheetClosure())
    }

    /**
     * Runs in viewModelScope, so the whole chain is cancelled when the view model is cleared.
     */
    private fun initialLoading() {
        viewModelScope.launch {
            when (val getUserInfoResponse = getUserInfoUseCase()) {
                is ResponseResult.Success -> {
                    cachedUserInfo = getUserInfoResponse.data
                    // The id is copied into a local so it can be null-checked. If it is null, the
                    // dialog shows a default ErrorModelNew.
                    val requestId = cachedRequestId
                    if (requestId == null) showErrorDialog(ErrorModelNew())
                    else loadRequestInfo(requestId)
                }
                is ResponseResult.Error -> showErrorDialog(getUserInfoResponse.error)
            }
        }
    }

    private suspend fun loadRequestInfo(requestId: Long) {
        when (val getRequestResponse = getRequestInfoUseCase(requestId)) {
            is ResponseResult.Success -> {
                // The request and its configuration item id are stored before onRequestLoaded,
                // because that method reads cachedRequestConfigurationItemId. showRateInfo later
                // reads cachedRequest.
                cachedRequest = getRequestResponse.data
                cachedRequestConfigurationItemId = cachedRequest?.configurationItemId
                onRequestLoaded(cachedRequest)

                // Runs even when onRequestLoaded hit an error, because that method shows the
                // dialog and returns normally.
                loadRequestInvoices(requestId)
            }
            is ResponseResult.Error -> showErrorDialog(getRequestResponse.error)
        }
    }

    private suspend fun onRequestLoaded(request: Request?) {
        when (val getConfigurationItemsResponse = getConfigurationItemsUseCase()) {
            is ResponseResult.Success -> {
                val isBasicConfigurationItem =
                    cachedRequestConfigurationItemId == LocalSettingsHelper.userBaseConfigurationItemId

                // The short name is empty when no configuration item matches the request's id or
                // when any link in the chain is null.
                val locationShortName = getConfigurationItemsResponse.data?.configurationItems?.find { configurationItem ->
                    configurationItem.id == cachedRequestConfigurationItemId
                }?.address?.shortLocationName.orEmpty()

                showRequestInfo(request, isBasicConfigurationItem, locationShortName)
            }
            is ResponseResult.Error -> showErrorDialog(getConfigurationItemsResponse.error)
        }
    }

    private fun showRequestInfo(
        request: Request?,
        isBasicConfigurationItem: Boolean,
        locationShortName: String
    ) {
        // A null request leaves the state unchanged, while invoices still load afterwards.
        if (request == null) return

        intent {
            reduce(
                RequestScreenViewModelShowRequestInfoClosure1x1(
                    this@RequestScreenViewModel,
                    request,
                    locationShortName,
                    isBasicConfigurationItem
                )
            )
        }
    }

    private suspend fun loadRequestInvoices(requestId: Long) {
        when (val getRequestInvoicesListResponse = getRequestInvoicesListUseCase(requestId)) {
            is ResponseResult.Success -> {
                // filterNotNull drops null entries. A null list from the response leaves
                // cachedInvoices null.
                cachedInvoices = getRequestInvoicesListResponse.data?.filterNotNull()

                // The invoice button is updated before the rating, and both use the invoices and
                // request cached by this point.
                showRequestInvoicesButton()
                showRateInfo()
            }
            is ResponseResult.Error -> showErrorDialog(getRequestInvoicesListResponse.error)
        }
    }

    private fun showRequestInvoicesButton() {
        // Only invoices whose status equals the payment-waiting status name are counted and
        // summed. For example, waiting sums of 1200.5 and 300 give a count of 2 and an amount of
        // 1500.5.
        val countPaymentWaiting = cachedInvoices?.filter { invoice ->
            invoice.status == InvoiceStatus.STATUS_PAYMENT_WAITING.statusName
        }?.size ?: 0
        val amountPaymentWaiting = cachedInvoices?.filter { invoice ->
            invoice.status == InvoiceStatus.STATUS_PAYMENT_WAITING.statusName
        }?.sumOf { it.sum } ?: 0.0

        // The warning depends on the amount, not the count. Waiting invoices that all have a sum
        // of 0 give a Gone warning while a count above zero is still sent.
        val paymentAmountWaitingState = if (amountPaymentWaiting > 0) {
            WarningMessageState.Visible(
                warningType = WarningMessageType.MESSAGE_BUTTON,
                text = UiText.StringResource(
                    id = R.string.request_debt_message,
                    listOf(amountPaymentWaiting.toLong(), getCurrencySymbol())
                ),
            )
        } else WarningMessageState.Gone

        intent(
            transformer = RequestScreenViewModelShowRequestInvoicesButtonClosure3(
                paymentAmountWaitingState,
                countPaymentWaiting
            )
        )
    }

    private fun showRateInfo() {
        // Without a cached request the rating is not touched.
        val request = cachedRequest ?: return

        // A missing rating becomes RateInfo(0), and any rating or text edited before this point is
        // overwritten.
        cachedRateInfo = request.rateInfo ?: RateInfo(0)
        intent {
            reduce(RequestScreenViewModelShowRateInfoClosure1x1(this@RequestScreenViewModel, request))
        }
    }

    /**
     * Builds the customer line from one matching pair, never mixing the two. The contact person is
     * used only when both name and phone are non-empty. Otherwise the user pair is tried under the
     * same rule, and if that fails too the result is an empty string. For example, a contact name
     * with an empty phone falls back to the user's name and phone.
     */
    internal fun getCustomerInfo(
        contactPersonName: String?,
        contactPersonPhone: String?,
        userName: String?,
        userPhone: String?,
    ): UiText =
        if (!contactPersonName.isNullOrEmpty() && !contactPersonPhone.isNullOrEmpty()) {
            UiText.DynamicString("$contactPersonName, $contactPersonPhone")
        } else if (!userName.isNullOrEmpty() && !userPhone.isNullOrEmpty()) {
            UiText.DynamicString("$userName, $userPhone")
        } else {
            UiText.DynamicString("")
        }

    /**
     * An unknown currency code yields an empty symbol, so the debt message is shown without one.
     */
    internal fun getCurrencySymbol() =
        CurrencyType.currencyStringsMap[LocalSettingsHelper.currencyCode] ?: ""

    private fun onPhotoClicked(photoUrl: String) {
        intent(transformer = RequestScreenViewModelOnPhotoClickedClosure(photoUrl))
    }

    private fun onDocumentClicked(documentUrl: String, documentName: String) {
        intent(transformer = RequestScreenViewModelOnDocumentClickedClosure(documentUrl, documentName))
    }

    private fun onChatClicked() {
        // Without a request id the tap is ignored.
        cachedRequestId?.let { requestId ->
            intent(transformer = RequestScreenViewModelOnChatClickedClosure1x1(requestId))
        }
    }

    /**
     * Both ids are needed. The configuration item id is stored only after the request has loaded,
     * so taps before that do nothing.
     */
    private fun onAllInvoicesClicked() {
        cachedRequestId?.let { requestId ->
            cachedRequestConfigurationItemId?.let { requestConfigurationItemId ->
                intent(
                    transformer = RequestScreenViewModelOnAllInvoicesClickedClosure(
                        requestId,
                        requestConfigurationItemId
                    )
                )
            }
        }
    }

    private fun onSetReviewClicked(value: Int) {
        intent {
            reduce(RequestScreenViewModelOnSetReviewClickedClosure1x1(this@RequestScreenViewModel, value))
        }
    }

    private fun onEditReviewClicked() {
        intent {
            reduce(RequestScreenViewModelOnEditReviewClickedClosure1x1(this@RequestScreenViewModel))
        }
    }

    private fun onRateClicked(newValue: Int) {
        // The chosen value is saved in the cache right away and also reported to the state, unlike
        // the review text.
        cachedRateInfo = cachedRateInfo.copy(value = newValue)
        intent(transformer = RequestScreenViewModelOnRateClickedClosure(newValue))
    }

    private fun onReviewTextChanged(newValue: String) {
        // Only the cache changes, and onSendReview later reads the text from here.
        cachedRateInfo = cachedRateInfo.copy(comment = newValue)
    }

    private fun onSendReview() {
        // The cached request is replaced with a copy holding the edited rating before the network
        // call. The cache therefore keeps the new rating even if the call fails.
        cachedRequest?.let { request ->
            val newCachedRequest = request.copy(rateInfo = cachedRateInfo)
            cachedRequest = newCachedRequest
            // Nothing is sent when the request has no id.
            newCachedRequest.id?.let { requestId ->
                intent(transformer = RequestScreenViewModelOnSendReviewClosure())
                viewModelScope.launch {
                    // cachedRateInfo is read when the coroutine runs, not when newCachedRequest
                    // was built.
                    when (val setRequestRatingResponse = setRequestRatingUseCase(
                        requestId = requestId,
                        rateInfo = cachedRateInfo,
                    )) {
                        is ResponseResult.Success -> {
                            intent(
                                transformer = RequestScreenViewModelOnSendReviewClosure2x1(
                                    this@RequestScreenViewModel,
                                    newCachedRequest
                                )
                            )
                        }
                        is ResponseResult.Error -> {
                            intent(
                                transformer = RequestScreenViewModelOnSendReviewClosure2x2(
                                    this@RequestScreenViewModel,
                                    setRequestRatingResponse.error
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The side effect is posted only when an id is cached, and with no id the intent finishes
     * without effect.
     */
    private fun onSendBackForRevisionClicked() {
        intent {
            cachedRequestId?.let { requestId ->
                postSideEffect(RequestScreenSideEffect.OpenRevisionScreen(requestId = requestId))
            }
        }
    }

    private fun hideDialog() {
        intent(transformer = RequestScreenViewModelHideDialogClosure())
    }

    private fun backPressed() {
        intent(transformer = RequestScreenViewModelBackPressedClosure())
    }
}
