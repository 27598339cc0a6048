/*
 * Shows an address-picking bottom sheet only while the selector state is Visible, listing each
 * configuration item by its address without the city. A picked string is mapped back to the first
 * item with that address. Only if it differs from the current selection is the item's id saved,
 * the local selection updated and onSelectAddress called, so re-picking the selected address does
 * nothing.
 */
package ru.velrefen.modern.ui.components.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.modern.ui.screens.services.components.address_selector.AddressSelectorState

@Composable
fun BottomSheetAddressSelector(
    addressSelectorState: AddressSelectorState,
    onSelectAddress: (ConfigurationItem) -> Unit,
    onClose: () -> Unit
) {
    if (addressSelectorState is AddressSelectorState.Visible) {
        // A null item list shows an empty sheet rather than no sheet.
        val addressesList = addressSelectorState.configurationItemsList
            ?.map { it.addressWithoutCity() } ?: emptyList()

        // Remembered without keys, so a later state's selectedItem does not replace the first
        // value.
        val selectedAddressState =
            remember { mutableStateOf(addressSelectorState.selectedItem?.addressWithoutCity()) }

        val onAddressSelected: (String) -> Unit = remember(addressSelectorState, onSelectAddress) {
            { address: String ->
                addressSelectorState.configurationItemsList?.find {
                    // Two items with the same address are indistinguishable here, and the first
                    // one wins.
                    it.addressWithoutCity() == address
                }?.let { configurationItem ->
                    if (configurationItem.addressWithoutCity() != selectedAddressState.value) {
                        // Persist the chosen configuration item before notifying the caller
                        configurationItem.id?.let { LocalSettingsHelper.userSelectedConfigurationItemId = it }
                        selectedAddressState.value = address
                        onSelectAddress(configurationItem)
                    }
                }
            }
        }

        BottomSheetItemSelector(
            title = stringResource(R.string.counter_screen_address_selecting),
            items = addressesList,
            selectedItem = selectedAddressState.value,
            autoCloseAfterSelectItem = true,
            onItemSelect = onAddressSelected,
            onClose = onClose
        )
    }
}
