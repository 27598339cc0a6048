/*
 * Drives a meters list screen: it loads the user, their addresses, then that address's meters, and
 * builds a filtered, searchable list with per-type filter chips. Loading is a chain of suspending
 * use-case calls in viewModelScope: user info, then configuration items, then all meters for the
 * selected address to count chip badges, then the meters for the focused chip, and finally a local
 * search filter. Mutable fields shared across these steps carry the selected address, the cached
 * meters, the chip list and the focused chip index between calls. UI changes and navigation go
 * through the Orbit container's intents, and a debounced StateFlow feeds the search text back in.
 * An error at any network step stops the chain and routes the error to showErrorDialog.
 */
package ru.velrefen.modern.ui.screens.meters.list

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.meters.MeterInfo
import ru.velrefen.domain.models_old.meters.MeterTypeListItem
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase
import ru.velrefen.domain.usecase.configuration_item.GetCurrentConfigurationItemsUseCase
import ru.velrefen.domain.usecase.meters.GetMetersByItemIdUseCase
import ru.velrefen.domain.usecase.services.IsServiceAvailableAtAddressUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.helpers.analytics.AppEvent
import ru.velrefen.modern.ui.components.chips.ChipState
import ru.velrefen.modern.ui.screens.base.interfaces.AddressSelectorVMOperations
import ru.velrefen.modern.ui.screens.meters.common.MeterInfoState
import ru.velrefen.modern.ui.screens.meters.common.toMeterInfoState

@HiltViewModel
class MeterListScreenViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        private val getUserInfoUseCase: GetUserInfoUseCase,
        private val getConfigurationItemsUseCase: GetConfigurationItemsUseCase,
        private val getMetersByItemIdUseCase: GetMetersByItemIdUseCase,
        private val isServiceAvailableAtAddressUseCase: IsServiceAvailableAtAddressUseCase,
        private val getCurrentConfigurationItemsUseCase: GetCurrentConfigurationItemsUseCase
    ) : BaseComposeViewModel<MeterListScreenEvent>(),
        ContainerHost<MeterListScreenState, MeterListScreenSideEffect>,
        AddressSelectorVMOperations {

        // Orbit holds the screen state and side effects, and the SavedStateHandle lets that state
        // be restored with the handle.
        override val container =
            container<MeterListScreenState, MeterListScreenSideEffect>(
                initialState = MeterListScreenState(),
                savedStateHandle = savedStateHandle
            )

        // Set by onAddressesLoaded. While it is null or empty, init always triggers the full load
        // instead of reusing it.
        @VisibleForTesting
        internal var cachedConfigurationItems: List<ConfigurationItem>? = null

        // Read by every meter loader and most navigation helpers, which quietly do nothing while
        // it is null. It changes either after addresses load or on a manual selection.
        @VisibleForTesting
        internal var selectedConfigurationItem: ConfigurationItem? = null

        // Meters for the selected address and focused chip, before search filtering, so a search
        // change can filter locally without another request.
        @VisibleForTesting
        internal var cachedMeterList: List<MeterInfoState> = listOf()

        // Address id handed in through init, passed to getCurrentConfigurationItemsUseCase when
        // addresses load, and reset to its initial value -1L once the user picks an address by
        // hand.
        private var configurationItemIdFromPush = -1L

        // Entry point the screen calls. It either starts the whole load chain or, when cached
        // addresses exist and only the requested id differs, switches address from the cache
        // without reloading addresses.
        fun init(
            needRefresh: Boolean,
            selectedConfigurationItemId: Long?
        ) {
            // True only for a non-null id different from the current one. With address 5 selected,
            // passing 7 gives true; passing 5 or null gives false.
            val isSelectedAddressChanged =
                selectedConfigurationItemId != null &&
                    selectedConfigurationItemId != selectedConfigurationItem?.id

            if (needRefresh || cachedConfigurationItems.isNullOrEmpty()) {
                AnalyticsHelper.trackEvent(AppEvent.MetersList())
                selectedConfigurationItemId?.let { configurationItemIdFromPush = it }
                initialLoading()
            } else if (isSelectedAddressChanged) {
                // If the requested id is not among the cached addresses, the call returns and the
                // current selection stays.
                setSelectedAddress(
                    cachedConfigurationItems?.firstOrNull { it.id == selectedConfigurationItemId } ?: return
                )
            }
        }

        // Maps each UI event to one private handler, and carries event data such as meter id, chip
        // index or search text through unchanged.
        override fun onEvent(event: MeterListScreenEvent) {
            when (event) {
                is MeterListScreenEvent.OnRefresh -> refresh()

                is MeterListScreenEvent.OnSetSelectedAddress -> setSelectedAddress(event.selectedAddress)

                is MeterListScreenEvent.OnShowAddressSelector -> showAddressSelector()

                is MeterListScreenEvent.OnHideAddressSelector -> hideAddressSelector()

                is MeterListScreenEvent.OnCloseErrorDialog -> hideErrorDialog()

                is MeterListScreenEvent.OnHideMoeErrorDialog -> hideMoeErrorDialog()

                is MeterListScreenEvent.OnHideServiceNotAvailableAtSelectedAddressDialog -> {
                    hideServiceNotAvailableAtSelectedAddressDialog()
                }

                is MeterListScreenEvent.OnMeterChangeNameButtonClick -> navigateToMeterChangeNameScreen()

                is MeterListScreenEvent.OnMeterHistoryButtonClick -> navigateToMeterHistoryScreen(event.meterId)

                is MeterListScreenEvent.OnFilterChipClick -> handleChipClick(event.clickedIndex)

                is MeterListScreenEvent.OnToggleFlashlight -> toggleFlashlight()

                is MeterListScreenEvent.OnSendUserVerificationRequestButtonClicked -> {
                    navigateToSendUserVerificationRequestScreen()
                }

                is MeterListScreenEvent.OnChangeSearchString -> updateSearchString(event.searchString)

                is MeterListScreenEvent.OnMeterInputValuesButtonClick -> {
                    navigateToMeterInputScreen(event.meterInfoState, event.monthFormattedFullName)
                }

                is MeterListScreenEvent.OnMeterRequestVerificationButtonClick -> {
                    navigateToMeterRequestVerificationScreen(event.meterInfoState)
                }
            }
        }

        // Shared sink for every error branch in the loading chain. The chain does not continue
        // after it.
        override fun showErrorDialog(errorModel: ErrorModelNew) {
            intent(transformer = MeterListScreenViewModelShowErrorDialogClosure(errorModel))
        }

        override fun hideErrorDialog() {
            intent(transformer = MeterListScreenViewModelHideErrorDialogClosure())
        }

        override fun showAddressSelector() {
            intent {
                reduce(MeterListScreenViewModelShowAddressSelectorClosure1x1(this@MeterListScreenViewModel))
            }
        }

        override fun hideAddressSelector() {
            intent(transformer = MeterListScreenViewModelHideAddressSelectorClosure())
        }

        // First link of the load chain. Only a successful user-info result goes on to chips and
        // addresses.
        private fun initialLoading() {
            viewModelScope.launch {
                when (val result = getUserInfoUseCase()) {
                    is ResponseResult.Success -> onUserInfoLoaded(result.data)

                    is ResponseResult.Error -> showErrorDialog(result.error)
                }
            }
        }

        // A missing user or flag counts as unverified. The chip list is rebuilt here, before
        // addresses load, because updateChipsBadges later indexes into it.
        private fun onUserInfoLoaded(userInfo: UserInfo?) {
            val isUserVerified = userInfo?.user?.isVerified ?: false
            createChipList()
            intent(transformer = MeterListScreenViewModelOnUserInfoLoadedClosure(isUserVerified))
            loadConfigurationItems()
        }

        /**
         * ConfigurationItems
         */

        private fun loadConfigurationItems() {
            viewModelScope.launch {
                when (val result = getConfigurationItemsUseCase()) {
                    is ResponseResult.Success -> onAddressesLoaded(result.data)

                    is ResponseResult.Error -> showErrorDialog(result.error)
                }
            }
        }

        // A null list ends the chain with a locally built error. Otherwise the addresses are
        // cached and one is chosen using the pushed id before meters load.
        private fun onAddressesLoaded(configurationItems: ConfigurationItemsList?) {
            if (configurationItems != null) {
                cachedConfigurationItems = configurationItems.configurationItems
                selectedConfigurationItem =
                    getCurrentConfigurationItemsUseCase(
                        items = configurationItems.configurationItems,
                        idToFind = configurationItemIdFromPush
                    )

                intent {
                    reduce(MeterListScreenViewModelOnAddressesLoadedClosure1x1x1(this@MeterListScreenViewModel))
                }

                loadDataOrShowUserNotVerified()
            } else {
                showErrorDialog(ErrorModelNew(message = "configurationItems data is empty"))
            }
        }

        // Clearing the pushed id means a later refresh will not jump back to the address that came
        // with the push.
        private fun setSelectedAddress(selectedAddress: ConfigurationItem) {
            selectedConfigurationItem = selectedAddress
            configurationItemIdFromPush = -1L

            intent(
                transformer = MeterListScreenViewModelSetSelectedAddressClosure(
                    selectedAddress,
                    this@MeterListScreenViewModel
                )
            )

            loadDataOrShowUserNotVerified()
        }

        // Reads the verification flag from the container state, which onUserInfoLoaded set. Meters
        // are only requested for verified users; otherwise only the state is reduced.
        private fun loadDataOrShowUserNotVerified() {
            intent {
                if (!state.isUserVerified) {
                    reduce(MeterListScreenViewModelLoadDataOrShowUserNotVerifiedClosure1x2)
                } else {
                    reduce(MeterListScreenViewModelLoadDataOrShowUserNotVerifiedClosure1x1)
                    loadAllMetersByCurrentConfigurationItem()
                }
            }
        }

        // Requests every meter of the address with an empty type list, and uses the result only to
        // count chip badges. The actual list comes from the second, filtered request.
        private fun loadAllMetersByCurrentConfigurationItem() {
            viewModelScope.launch {
                val configurationItemId = selectedConfigurationItem?.id ?: return@launch
                when (
                    val result = getMetersByItemIdUseCase(configurationItemId = configurationItemId, types = emptyList())
                ) {
                    is ResponseResult.Success -> {
                        // A null data payload does nothing. An empty list reduces state without
                        // touching badges or the filtered request.
                        result.data?.let { metersList ->
                            if (metersList.isEmpty()) {
                                intent(
                                    transformer = MeterListScreenViewModelLoadAllMetersByCurrentConfigurationItemClosure1x1x1x1()
                                )
                            } else {
                                // Badges are counted first so the chips are up to date when the
                                // filtered list arrives.
                                updateChipsBadges(metersList)
                                loadMetersByCurrentFilter()
                            }
                        }
                    }

                    is ResponseResult.Error -> showErrorDialog(result.error)
                }
            }
        }

        /**
         * Meter List
         */

        @VisibleForTesting
        internal fun filterMetersBySearchString(searchString: String) {
            // Case-insensitive substring match on the meter number. For example, "12ab" keeps
            // "0012AB34", and an empty string keeps the whole cached list.
            val filteredMeterList =
                if (searchString.isNotEmpty()) {
                    cachedMeterList.filter { meterState ->
                        meterState.meterNumber.contains(searchString, ignoreCase = true)
                    }
                } else {
                    cachedMeterList
                }

            refreshChipsState()
            intent(
                transformer = MeterListScreenViewModelFilterMetersBySearchStringClosure(
                    filteredMeterList,
                    searchString,
                    this@MeterListScreenViewModel
                )
            )
        }

        // Copies every chip so only the clicked index is focused, stores that index for
        // loadMetersByCurrentFilter, and reloads from the network. The clicked index must be valid
        // for both the chip list and the meter type list.
        private fun handleChipClick(clickedIndex: Int) {
            currentChipIndex = clickedIndex
            metersFilterChipsList =
                metersFilterChipsList.mapIndexed { index, chip ->
                    chip.copy(isFocused = index == clickedIndex)
                }.toMutableList()

            refreshChipsState()
            loadMetersByCurrentFilter()
        }

        private fun loadMetersByCurrentFilter() {
            viewModelScope.launch {
                val configurationItemId = selectedConfigurationItem?.id ?: return@launch
                // Chip positions match MeterTypeListItem.getMeterTypeList() positions, so the
                // focused chip index picks the meter types to request.
                when (
                    val result =
                        getMetersByItemIdUseCase(
                            configurationItemId = configurationItemId,
                            types = MeterTypeListItem.getMeterTypeList()[currentChipIndex].types
                        )
                ) {
                    is ResponseResult.Success -> onMetersLoaded(result)

                    is ResponseResult.Error -> {
                        showErrorDialog(result.error)
                    }
                }
            }
        }

        // Converts the meters using the selected address name, replaces the cache, then applies
        // the current search text so a reload keeps the user's search.
        private fun onMetersLoaded(result: ResponseResult.Success<List<MeterInfo>>) {
            result.data?.let { metersList ->
                cachedMeterList =
                    metersList.map { meterInfo ->
                        meterInfo.toMeterInfoState(selectedConfigurationItem?.name ?: "")
                    }

                filterMetersBySearchString(searchStringFlow.value)
            }
        }

        // Chip 0 holds the sum of the others and is skipped in the loop. Each other chip counts
        // meters of its types that can take a value and whose current-period flag is not true
        // (null counts).
        private fun updateChipsBadges(meterList: List<MeterInfo>) {
            if (meterList.isEmpty()) {
                intent(transformer = MeterListScreenViewModelUpdateChipsBadgesClosure())
            } else {
                val meterTypeList = MeterTypeListItem.getMeterTypeList()
                var totalBadge = 0L

                for (i in 1 until meterTypeList.size) {
                    val chip = metersFilterChipsList[i]
                    // Example: two water meters able to send, one already sent and one with the
                    // flag null, give the water chip a badge of 1.
                    val badgeCount =
                        meterList.count { meter ->
                            meterTypeList[i].types.contains(meter.meter.meterType.key) &&
                                meter.valueSendInfo.isAbleToSendMeterValues &&
                                meter.valueSendInfo.isValueSentForCurrentPeriod != true
                        }

                    chip.badgeCount = badgeCount.toLong()
                    totalBadge += metersFilterChipsList[i].badgeCount
                }

                // The total adds up the badges just set. With chip badges 1, 2 and 0, chip 0 shows
                // 3.
                metersFilterChipsList[0].badgeCount = totalBadge

                refreshChipsState()
            }
        }

        /**
         * Searching
         */

        private val _searchStringFlow = MutableStateFlow("")
        private val searchStringFlow: StateFlow<String> = _searchStringFlow

        // Started once from the init block. Typing waits 500 ms of quiet, repeated values are
        // dropped, and collectLatest cancels work for an older value when a newer one arrives. The
        // AtomicReference starting at true is shared with the collector across emissions.
        private fun observeSearchString() {
            val initialLoading = AtomicReference<Boolean?>(true)
            viewModelScope.launch {
                searchStringFlow
                    .debounce(METERS_SEARCH_DELAY_MS)
                    .distinctUntilChanged()
                    .collectLatest(
                        MeterListScreenViewModelObserveSearchStringClosure1x1(
                            initialLoading,
                            this@MeterListScreenViewModel
                        )
                    )
            }
        }

        // Only updates the flow. Filtering happens later in the debounced collector, not here.
        private fun updateSearchString(newValue: String) {
            _searchStringFlow.value = newValue
        }

        /**
         * Small Screen Events Logic
         */

        private var currentChipIndex = 0

        // Kept parallel to the meter type list by createChipList. Badge counts are mutated in
        // place, and focus changes replace the whole list.
        internal var metersFilterChipsList: MutableList<ChipState> = mutableListOf()

        private fun hideMoeErrorDialog() {
            intent(transformer = MeterListScreenViewModelHideMoeErrorDialogClosure())
        }

        private fun hideServiceNotAvailableAtSelectedAddressDialog() {
            intent(transformer = MeterListScreenViewModelHideServiceNotAvailableAtSelectedAddressDialogClosure())
        }

        private fun navigateToMeterChangeNameScreen() {
            intent {
                // Posts nothing when no address is selected.
                val configurationItemId = selectedConfigurationItem?.id ?: return@intent
                postSideEffect(
                    MeterListScreenSideEffect.OpenMeterChangeNameScreen(
                        configurationItemId = configurationItemId
                    )
                )
            }
        }

        private fun navigateToMeterHistoryScreen(meterId: Long) {
            intent(transformer = MeterListScreenViewModelNavigateToMeterHistoryScreenClosure(meterId))
        }

        // Does nothing until an address has been selected.
        private fun navigateToSendUserVerificationRequestScreen() {
            selectedConfigurationItem?.let { configurationItem ->
                intent(
                    transformer = MeterListScreenViewModelNavigateToSendUserVerificationRequestScreenClosure1x1(
                        configurationItem
                    )
                )
            }
        }

        private fun navigateToMeterInputScreen(
            meterInfoState: MeterInfoState,
            monthFormattedFullName: String
        ) {
            intent(
                transformer = MeterListScreenViewModelNavigateToMeterInputScreenClosure(
                    meterInfoState,
                    monthFormattedFullName,
                    this@MeterListScreenViewModel
                )
            )
        }

        // Returns silently if the address, the meter's ticket info or its service id is missing.
        // Otherwise it checks service availability before handing the result to the transformer.
        private fun navigateToMeterRequestVerificationScreen(meterInfoState: MeterInfoState) {
            val configurationItemsId = selectedConfigurationItem?.id ?: return
            val ticketToAttorneyInfo = meterInfoState.ticketToAttorneyInfo ?: return
            val serviceId = ticketToAttorneyInfo.serviceId ?: return

            viewModelScope.launch {
                when (val result = isServiceAvailableAtAddressUseCase(serviceId, configurationItemsId)) {
                    is ResponseResult.Success -> {
                        intent(
                            transformer = MeterListScreenViewModelNavigateToMeterRequestVerificationScreenClosure1x1x1(
                                result.data,
                                configurationItemsId,
                                serviceId
                            )
                        )
                    }

                    is ResponseResult.Error -> {
                        showErrorDialog(result.error)
                    }
                }
            }
        }

        private fun toggleFlashlight() {
            intent(transformer = MeterListScreenViewModelToggleFlashlightClosure())
        }

        private fun refreshChipsState() {
            intent {
                reduce(MeterListScreenViewModelRefreshChipsStateClosure1x1(this@MeterListScreenViewModel))
            }
        }

        // Reruns the full chain from user info. The focused chip index is kept, so the same filter
        // is requested again.
        private fun refresh() {
            intent(transformer = MeterListScreenViewModelRefreshClosure())
            initialLoading()
        }

        // Rebuilds every chip with a zero badge and focuses the chip at currentChipIndex, so the
        // focus survives a refresh while the badges wait for the next count.
        private fun createChipList() {
            metersFilterChipsList.clear()
            MeterTypeListItem.getMeterTypeList().forEachIndexed { index, item ->
                metersFilterChipsList.add(
                    ChipState(
                        text = UiText.StringResource(item.name),
                        badgeCount = 0,
                        isFocused = index == currentChipIndex
                    )
                )
            }
        }

        // Runs after all properties above are initialized
        init {
            observeSearchString()
        }

        companion object {
            private const val METERS_SEARCH_DELAY_MS = 500L
        }
    }
