/*
 * Drives the house info screen: on init it fetches the user's configuration items, picks one as
 * the current address, then fetches the house details for that item's id. State changes go through
 * Orbit intents whose reducers are separate transformer objects, and back navigation leaves as a
 * side effect. The two cached fields are shared between the load path and the address selector, so
 * the selector cannot open until the first item load has succeeded. Choosing a new address repeats
 * the detail fetch for the new id, and any failed request shows the error dialog instead.
 */
package ru.velrefen.modern.ui.screens.house_info

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.model.HouseInfo
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.usecase.house_info.GetHouseInfoConfigurationItemsUseCase
import ru.velrefen.domain.usecase.house_info.GetHouseInfoUseCase
import ru.velrefen.helpers.MediaHelper
import ru.velrefen.modern.ui.screens.base.interfaces.AddressSelectorVMOperations
import ru.velrefen.modern.ui.screens.house_info.components.AdditionalHouseInfoFragmentData
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

@HiltViewModel
class HouseInfoScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    private val getHouseInfoConfigurationItemsUseCase: GetHouseInfoConfigurationItemsUseCase,
    private val getHouseInfoUseCase: GetHouseInfoUseCase,
) : BaseComposeViewModel<HouseInfoScreenEvent>(),
    ContainerHost<HouseInfoScreenState, HouseInfoScreenSideEffect>,
    AddressSelectorVMOperations {

    /**
     * Starts from a default HouseInfoScreenState and is built with savedStateHandle, which Orbit
     * uses to keep state across process recreation.
     */
    override val container: Container<HouseInfoScreenState, HouseInfoScreenSideEffect> =
        container(HouseInfoScreenState(), savedStateHandle)

    /**
     * Null until configuration items load successfully; after that it holds only the non-null
     * entries of the response.
     */
    internal var cachedConfigurationItemsList: List<ConfigurationItem>? = null

    /**
     * The item whose house info is shown. onSelectAddress replaces it, and the address selector
     * reads it when it opens.
     */
    private var cachedSelectedConfigurationItem: ConfigurationItem? = null

    /**
     * Nothing loads from the constructor, so the screen must call this; each call repeats the
     * whole load.
     */
    fun init() {
        loadHouseInfoConfigurationItems()
    }

    override fun onEvent(event: HouseInfoScreenEvent) {
        when (event) {
            is HouseInfoScreenEvent.OnBackPressed -> backPressed()
            is HouseInfoScreenEvent.OnDocumentClick -> uploadDocument(event.url, event.name)
            is HouseInfoScreenEvent.OnAddressClick -> showAddressSelector()
            is HouseInfoScreenEvent.OnHideAddressSelector -> hideAddressSelector()
            is HouseInfoScreenEvent.OnSelectAddress -> onSelectAddress(event.selectedItem)
            is HouseInfoScreenEvent.OnCloseErrorDialog -> hideErrorDialog()
        }
    }

    override fun showAddressSelector() {
        // Returns silently until both caches are filled, so taps on the address before the first
        // load finishes do nothing.
        val selectedItem = cachedSelectedConfigurationItem ?: return
        val items = cachedConfigurationItemsList ?: return
        intent(transformer = HouseInfoScreenViewModelShowAddressSelectorClosure(selectedItem, items))
    }

    override fun hideAddressSelector() {
        intent {
            reduce {
                state.copy(addressSelectorState = AddressSelectorState.Gone)
            }
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = HouseInfoScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = HouseInfoScreenViewModelHideErrorDialogClosure())
    }

    private fun loadHouseInfoConfigurationItems() {
        viewModelScope.launch {
            val result = getHouseInfoConfigurationItemsUseCase.invoke()
            when (result) {
                is ResponseResult.Success -> onConfigurationItemsLoaded(result.data)
                is ResponseResult.Error -> showErrorDialog(result.error)
            }
        }
    }

    private fun onConfigurationItemsLoaded(configurationItemsList: List<ConfigurationItem?>?) {
        // Example: a response of [A, null, B] is cached as [A, B], and a null response leaves the
        // cache null.
        cachedConfigurationItemsList = configurationItemsList?.filterNotNull()

        // Prefer the user's saved configuration item, otherwise fall back to the first one.
        cachedSelectedConfigurationItem = LocalSettingsHelper.userBaseConfigurationItemId
            ?.let { id ->
                configurationItemsList?.find { it?.id == id }
                    ?: cachedConfigurationItemsList?.firstOrNull()
            } ?: cachedConfigurationItemsList?.firstOrNull()

        // If the list is empty, firstOrNull() returns null, so reaching this return means the list
        // itself was null or empty, or the chosen item is null.
        val selectedConfigurationItem = cachedSelectedConfigurationItem ?: return
        setAddressFragment(selectedConfigurationItem)
    }

    private fun setAddressFragment(selectedConfigurationItem: ConfigurationItem) {
        // An item without an id stops here: no transformer is queued and no request starts, so the
        // state stays as it was.
        val configurationItemId = selectedConfigurationItem.id ?: return
        // The transformer is queued before the request is launched, so it runs before any later
        // house info result is reduced.
        intent(transformer = HouseInfoScreenViewModelSetAddressFragmentClosure(selectedConfigurationItem, this))
        loadHouseInfo(configurationItemId)
    }

    private fun loadHouseInfo(configurationItemId: Long) {
        viewModelScope.launch {
            // Each call starts its own coroutine and earlier ones are not cancelled, so after
            // quick address changes the state shows whichever response finishes last.
            val result = getHouseInfoUseCase.invoke(configurationItemId)
            when (result) {
                is ResponseResult.Success -> {
                    val houseInfo = result.data
                    val additionalHouseInfoFragmentData =
                        getAdditionalHouseInfoFragmentData(houseInfo)
                    // Only the first photo is checked. Example: photos [p1 with url null, p2]
                    // gives "", and a null houseInfo or an empty photo list also gives "".
                    val imageUrl = if (houseInfo == null || houseInfo.photos.isNullOrEmpty()) ""
                    else houseInfo.photos?.get(0)?.url ?: ""

                    intent(
                        transformer = HouseInfoScreenViewModelLoadHouseInfoClosure1x1(
                            imageUrl,
                            houseInfo,
                            additionalHouseInfoFragmentData,
                        )
                    )
                }
                is ResponseResult.Error -> showErrorDialog(result.error)
            }
        }
    }

    private fun getAdditionalHouseInfoFragmentData(houseInfo: HouseInfo?): AdditionalHouseInfoFragmentData? {
        // Returns null when either the house info or its additional block is missing.
        val additionalHouseInfo = houseInfo?.additionalHouseInfo ?: return null
        val entrancesCount = additionalHouseInfo.entrancesCountString
        val flatsCount = additionalHouseInfo.flatsCountString
        val commonSpace = additionalHouseInfo.formattedCommonSpace
        val livingSpace = additionalHouseInfo.formattedLivingSpace
        val yearOfBuild = additionalHouseInfo.formattedDateOfConstruction
        val cadastralNumber = additionalHouseInfo.cadastralNumber ?: ""
        val isClickEnable = additionalHouseInfo.isChevronShown

        // The arguments are positional, so their order must match the constructor. Cadastral
        // number and floors count fall back to empty strings, and floorsCount 9 becomes "9".
        return AdditionalHouseInfoFragmentData(
            livingSpace,
            flatsCount,
            commonSpace,
            entrancesCount,
            cadastralNumber,
            yearOfBuild,
            isClickEnable,
            additionalHouseInfo.floorsCount?.toString() ?: "",
        )
    }

    private fun uploadDocument(documentUrl: String, documentName: String) {
        // The suffix check is case-sensitive: "plan.pdf" takes the transformer path, while
        // "plan.PDF" goes to the download helper.
        if (documentName.endsWith(".pdf")) {
            intent(transformer = HouseInfoScreenViewModelUploadDocumentClosure(documentUrl, documentName))
        } else {
            MediaHelper.downloadFile(
                documentUrl,
                documentName,
                documentName,
                documentName,
            )
        }
    }

    private fun onSelectAddress(selectedItem: ConfigurationItem) {
        // The cache is updated first so the selector's next opening uses this item, and the
        // selector is hidden before the new house info request starts.
        cachedSelectedConfigurationItem = selectedItem
        hideAddressSelector()
        setAddressFragment(selectedItem)
    }

    /**
     * Only posts a side effect and leaves the state unchanged; navigation is left to whoever
     * collects side effects.
     */
    private fun backPressed() = intent {
        postSideEffect(HouseInfoScreenSideEffect.BackPressed)
    }
}
