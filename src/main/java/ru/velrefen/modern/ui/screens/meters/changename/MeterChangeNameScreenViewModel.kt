/*
 * Drives the meter rename screen: on creation it loads the client's configuration items, picks one
 * as the current address, then loads that address's meters, and it reloads meters whenever the
 * user picks another address. UI events enter through onEvent and become Orbit intents that reduce
 * MeterChangeNameScreenState or post side effects. The mutable fields cachedConfigurationItems and
 * selectedConfigurationItem hold the loaded list and the current choice, and they are set before
 * the reducers that receive this ViewModel run. Every failed request ends in the error dialog.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.domain.model.meters.Meter
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.meters.MeterInfo
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase
import ru.velrefen.domain.usecase.meters.GetMetersByItemIdUseCase
import ru.velrefen.domain.usecase.meters.SaveMeterChangedNameUseCase
import ru.velrefen.modern.ui.screens.base.interfaces.AddressSelectorVMOperations

@HiltViewModel
class MeterChangeNameScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getConfigurationItemsUseCase: GetConfigurationItemsUseCase,
    private val getMetersByItemIdUseCase: GetMetersByItemIdUseCase,
    internal val saveMeterChangedNameUseCase: SaveMeterChangedNameUseCase,
) : BaseComposeViewModel<MeterChangeNameScreenEvent>(),
    ContainerHost<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>,
    AddressSelectorVMOperations {

    /**
     * State is kept in the saved state handle, so it can be restored instead of being reset to the
     * default MeterChangeNameScreenState.
     */
    override val container = container<MeterChangeNameScreenState, MeterChangeNameScreenSideEffect>(
        savedStateHandle = savedStateHandle,
        initialState = MeterChangeNameScreenState(),
    )

    /**
     * Optional navigation argument, read once on first use; null when the argument is absent.
     */
    private val configurationItemId: Long? by lazy { savedStateHandle.get<Long>("configurationItemId") }

    /**
     * Set by each successful address load and null until the first one.
     */
    internal var cachedConfigurationItems: List<ConfigurationItem>? = null
    internal var selectedConfigurationItem: ConfigurationItem? = null

    /**
     * Loading starts as soon as the ViewModel is built, with no event needed.
     */
    init {
        initialLoading()
    }

    override fun onEvent(event: MeterChangeNameScreenEvent) {
        when (event) {
            is MeterChangeNameScreenEvent.OnBackPressed -> backPressed()
            is MeterChangeNameScreenEvent.OnRefresh -> refresh()
            is MeterChangeNameScreenEvent.OnSetSelectedAddress -> setSelectedAddress(event.configurationItem)
            is MeterChangeNameScreenEvent.OnShowAddressSelector -> showAddressSelector()
            is MeterChangeNameScreenEvent.OnHideAddressSelector -> hideAddressSelector()
            is MeterChangeNameScreenEvent.OnCloseErrorDialog -> hideErrorDialog()
            is MeterChangeNameScreenEvent.OnSaveChangedName -> saveChangedMeterName(
                meter = event.meter,
                changedName = event.changedName,
                successMessage = event.snackBarText,
            )
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent(transformer = MeterChangeNameScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = MeterChangeNameScreenViewModelHideErrorDialogClosure())
    }

    override fun showAddressSelector() {
        intent {
            reduce(MeterChangeNameScreenViewModelShowAddressSelectorClosure1x1(this@MeterChangeNameScreenViewModel))
        }
    }

    override fun hideAddressSelector() {
        intent(transformer = MeterChangeNameScreenViewModelHideAddressSelectorClosure())
    }

    /**
     * Also used by refresh. It puts the screen into its loading state first, then fetches
     * addresses in viewModelScope. Success goes on to onAddressesLoaded; an error only opens the
     * dialog and leaves the cached and selected items as they were.
     */
    private fun initialLoading() {
        intent(transformer = MeterChangeNameScreenViewModelInitialLoadingClosure())
        viewModelScope.launch {
            when (val responseResult = getConfigurationItemsUseCase.invoke()) {
                is ResponseResult.Success -> onAddressesLoaded(responseResult)
                is ResponseResult.Error -> showErrorDialog(errorModel = responseResult.error)
            }
        }
    }

    private fun onAddressesLoaded(responseResult: ResponseResult.Success<ConfigurationItemsList>) {
        val data = responseResult.data
        // Null data counts as an error, and the early return leaves the cache, the selection and
        // the meter list untouched.
        if (data == null) {
            showErrorDialog(
                ErrorModelNew(errorMessage = "configurationItems data is empty")
            )
            return
        }
        cachedConfigurationItems = data.configurationItems
        // An empty list keeps the previous selection. Example with ids 5, 7 and 9: argument 7
        // picks 7; if the argument matches nothing and the base id is 9, it picks 9; if neither
        // matches, it picks 5.
        if (data.configurationItems.isNotEmpty()) {
            val baseId = LocalSettingsHelper.userBaseConfigurationItemId
            // Prefer the item passed in the arguments, then the user's base item, then the first one
            selectedConfigurationItem = data.configurationItems.find { it.id == configurationItemId }
                ?: data.configurationItems.find { it.id == baseId }
                        ?: data.configurationItems.first()
        }
        // The fields above are assigned before this reduce runs, so the reducer given this
        // ViewModel gets the new list and selection.
        intent {
            reduce(MeterChangeNameScreenViewModelOnAddressesLoadedClosure1x3x1(this@MeterChangeNameScreenViewModel))
        }
        loadMetersByCurrentConfigurationItem()
    }

    private fun setSelectedAddress(selectedAddress: ConfigurationItem) {
        selectedConfigurationItem = selectedAddress
        // This saves to userSelectedConfigurationItemId, while initial loading reads
        // userBaseConfigurationItemId, so this choice does not change the fallback used on
        // refresh.
        LocalSettingsHelper.userSelectedConfigurationItemId = selectedAddress.id
        intent(transformer = MeterChangeNameScreenViewModelSetSelectedAddressClosure(selectedAddress, this))
        loadMetersByCurrentConfigurationItem()
    }

    private fun loadMetersByCurrentConfigurationItem() {
        viewModelScope.launch {
            // Read inside the coroutine, so it uses the selection that exists when the coroutine
            // starts. With no selection, nothing is requested and no error is shown.
            val configurationItemId = selectedConfigurationItem?.id ?: return@launch
            val params = emptyList<String>()
            when (val responseResult = getMetersByItemIdUseCase.invoke(configurationItemId, params)) {
                is ResponseResult.Success -> onMetersLoaded(responseResult)
                is ResponseResult.Error -> showErrorDialog(errorModel = responseResult.error)
            }
        }
    }

    private fun onMetersLoaded(responseResult: ResponseResult.Success<List<MeterInfo>>) {
        // A success without data is dropped silently, and the current meter list stays.
        val data = responseResult.data ?: return
        intent(transformer = MeterChangeNameScreenViewModelOnMetersLoadedClosure1x1(data))
    }

    private fun saveChangedMeterName(meter: Meter, changedName: String, successMessage: String) {
        // Blank names such as "   " are ignored with no message.
        if (changedName.isBlank()) return
        intent(
            transformer = MeterChangeNameScreenViewModelSaveChangedMeterNameClosure(
                meter,
                changedName,
                this,
                successMessage,
            )
        )
    }

    private fun refresh() {
        initialLoading()
    }

    /**
     * Navigation is left to the UI, which collects this side effect.
     */
    private fun backPressed() = intent {
        postSideEffect(MeterChangeNameScreenSideEffect.BackPressed)
    }
}
