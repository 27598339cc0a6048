/*
 * Drives the requests screen: it loads settings first, then the list of addresses (configuration
 * items), picks the current address and builds two paged request flows, one for actual and one for
 * completed requests, filtered by that address's id. Each step runs only after the previous one
 * succeeds, and any error response opens the error dialog instead. The address list and the
 * selection are kept in plain fields outside the Orbit state. They are assigned before the
 * reducers that read them through this view model run. Screen events come in through onEvent and
 * become Orbit intents built from transformer objects.
 */
package ru.velrefen.modern.ui.screens.requests

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.model.requests.RequestsType
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase
import ru.velrefen.domain.usecase.configuration_item.GetCurrentConfigurationItemsUseCase
import ru.velrefen.domain.usecase.requests.GetRequestsUseCase
import javax.inject.Inject

@HiltViewModel
class RequestsScreenViewModel @Inject constructor(
    private val getRequestsUseCase: GetRequestsUseCase,
    private val getPropertiesUseCase: GetPropertiesUseCase,
    private val getConfigurationItemsUseCase: GetConfigurationItemsUseCase,
    private val getCurrentConfigurationItemsUseCase: GetCurrentConfigurationItemsUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseComposeViewModel<RequestsScreenEvent>(), ContainerHost<RequestsScreenState, RequestsScreenSideEffect> {

    /**
     * The screen starts from a default RequestsScreenState, and savedStateHandle is given to Orbit
     * so it can restore the state from it.
     */
    override val container: Container<RequestsScreenState, RequestsScreenSideEffect> =
        container<RequestsScreenState, RequestsScreenSideEffect>(
            RequestsScreenState(),
            savedStateHandle = savedStateHandle,
        )

    /**
     * Both pagers start as a flow that emits one empty PagingData, so the UI can collect before
     * anything loads; loadRequests later swaps in new flow objects, so collectors have to read
     * these properties again after each reload.
     */
    var requestsActualPager: Flow<PagingData<Request>> = flow { emit(PagingData.empty()) }
    var requestsCompletedPager: Flow<PagingData<Request>> = flow { emit(PagingData.empty()) }

    /**
     * Stays null until the first successful address load; init treats null or empty as a reason to
     * load everything again.
     */
    internal var cachedConfigurationItems: List<ConfigurationItem>? = null
    /**
     * Its id filters both pagers, with 0L sent when it is null; create-request and receipts clicks
     * also depend on it being set.
     */
    internal var selectedConfigurationItem: ConfigurationItem? = null

    /**
     * Example: with addresses 1 and 2 cached, address 1 selected and needRefresh false, passing 2
     * selects address 2 and reloads the requests; passing 1, null, or an id missing from the cache
     * such as 5 changes nothing.
     */
    fun init(
        needRefresh: Boolean,
        selectedConfigurationItemId: Long?,
    ) {
        val needSelectAddress = selectedConfigurationItemId != null &&
            selectedConfigurationItemId != selectedConfigurationItem?.id

        // Addresses already cached: only switch the selection if another one was requested
        if (needRefresh || cachedConfigurationItems.isNullOrEmpty()) {
            // On this path the requested id is not applied; the selection comes from
            // getCurrentConfigurationItemsUseCase once the addresses load.
            initialLoading()
        } else if (needSelectAddress) {
            cachedConfigurationItems?.find { it.id == selectedConfigurationItemId }?.let { item ->
                setSelectedAddress(item)
            }
        }
    }

    override fun onEvent(event: RequestsScreenEvent) {
        when (event) {
            is RequestsScreenEvent.OnRefresh -> initialLoading()
            is RequestsScreenEvent.OnCreateRequestClicked -> onCreateRequestClicked()
            is RequestsScreenEvent.OnRequestClicked -> onRequestClicked(
                event.requestId,
                event.isCompletedRequest
            )
            is RequestsScreenEvent.OnRequestChatClicked -> onRequestChatClicked(event.requestId)
            is RequestsScreenEvent.OnRequestReceiptsClicked -> onRequestReceiptsClicked(event.requestId)
            is RequestsScreenEvent.OnSendBackForRevisionClicked -> onSendBackForRevisionClicked(event.requestId)
            is RequestsScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is RequestsScreenEvent.ShowAddressSelector -> onShowAddressSelector()
            is RequestsScreenEvent.OnHideAddressSelector -> onHideAddressSelector()
            is RequestsScreenEvent.OnSelectAddress -> setSelectedAddress(event.configurationItem)
        }
    }

    private fun initialLoading() {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared; an error
        // response ends the chain before the addresses are requested.
        viewModelScope.launch {
            when (val dataProperties = getPropertiesUseCase()) {
                is ResponseResult.Success -> {
                    // The settings are applied to the state before the address request starts.
                    intent(transformer = RequestsScreenViewModelInitialLoadingClosure1x1(dataProperties.data))
                    loadConfigurationItems()
                }
                is ResponseResult.Error -> showErrorDialog(dataProperties.error)
            }
        }
    }

    private fun loadConfigurationItems() {
        viewModelScope.launch {
            when (val data = getConfigurationItemsUseCase()) {
                is ResponseResult.Success -> onAddressesLoaded(data.data)
                is ResponseResult.Error -> showErrorDialog(data.error)
            }
        }
    }

    /**
     * A null payload returns quietly, leaving the cache, the selection and the pagers unchanged
     * and showing no error.
     */
    private fun onAddressesLoaded(data: ConfigurationItemsList?) {
        if (data == null) return

        cachedConfigurationItems = data.configurationItems
        // Both fields are set before the intent below, so its reducer sees the new list and
        // selection.
        selectedConfigurationItem = getCurrentConfigurationItemsUseCase(data.configurationItems)

        intent {
            reduce(RequestsScreenViewModelOnAddressesLoadedClosure1x1x1(this@RequestsScreenViewModel))
        }

        // Requests load only after the selection is set, so the pagers are built with the current
        // address id.
        loadRequests()
    }

    private fun loadRequests() {
        intent(transformer = RequestsScreenViewModelLoadRequestsClosure())

        // onStart sits before cachedIn, so its intent runs when the cached flow starts collecting
        // its upstream, not once for every UI collector.
        requestsActualPager = getRequestsUseCase(
            RequestsType.ACTUAL,
            selectedConfigurationItem?.id ?: 0L,
        ).onStart { intent(transformer = RequestsScreenViewModelLoadRequestsClosure2x1()) }.cachedIn(viewModelScope)
        requestsCompletedPager = getRequestsUseCase(
            RequestsType.COMPLETED,
            selectedConfigurationItem?.id ?: 0L,
        ).onStart { intent(transformer = RequestsScreenViewModelLoadRequestsClosure3x1()) }.cachedIn(viewModelScope)
    }

    private fun onShowAddressSelector() {
        intent {
            reduce(RequestsScreenViewModelOnShowAddressSelectorClosure1x1(this@RequestsScreenViewModel))
        }
    }

    private fun onHideAddressSelector() {
        intent(transformer = RequestsScreenViewModelOnHideAddressSelectorClosure())
    }

    /**
     * The field is assigned first because the reducer reads the selection back from this view
     * model; after that the selector closes and both pagers are rebuilt for the new id.
     */
    private fun setSelectedAddress(configurationItem: ConfigurationItem) {
        selectedConfigurationItem = configurationItem

        intent {
            reduce(RequestsScreenViewModelSetSelectedAddressClosure1x1(this@RequestsScreenViewModel))
        }
        onHideAddressSelector()
        loadRequests()
    }

    private fun onRequestClicked(requestId: Long, isCompletedRequest: Boolean) {
        // Ids below 1, such as 0 or -1, show the default ErrorModelNew instead of opening the
        // request.
        if (requestId < 1) {
            showErrorDialog(ErrorModelNew())
            return
        }
        intent(transformer = RequestsScreenViewModelOnRequestClickedClosure(requestId, isCompletedRequest))
    }

    private fun onCreateRequestClicked() {
        // With no address selected, the click does nothing and shows no error.
        selectedConfigurationItem?.id?.let { configurationItemId ->
            intent(transformer = RequestsScreenViewModelOnCreateRequestClickedClosure(configurationItemId))
        }
    }

    private fun onRequestChatClicked(requestId: Long) {
        intent(transformer = RequestsScreenViewModelOnRequestChatClickedClosure(requestId))
    }

    private fun onSendBackForRevisionClicked(requestId: Long) {
        intent(transformer = RequestsScreenViewModelOnSendBackForRevisionClickedClosure(requestId))
    }

    private fun onRequestReceiptsClicked(requestId: Long) {
        // Receipts need both a positive request id and a selected address; either one missing
        // shows the default error.
        if (requestId < 1 || selectedConfigurationItem == null) {
            showErrorDialog(ErrorModelNew())
            return
        }
        intent(transformer = RequestsScreenViewModelOnRequestReceiptsClickedClosure(requestId, this@RequestsScreenViewModel))
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        // errorModel may be null; it is passed through to the reducer unchanged.
        intent { reduce(RequestsScreenViewModelShowErrorDialogClosure1x1(errorModel)) }
    }

    override fun hideErrorDialog() {
        intent(transformer = RequestsScreenViewModelHideErrorDialogClosure())
    }
}
