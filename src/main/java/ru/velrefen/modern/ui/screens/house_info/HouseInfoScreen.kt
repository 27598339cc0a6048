/*
 * Draws the house info screen from one state object and sends every user action back through a
 * single onEvent callback. The scaffold holds the top bar, an error dialog and the
 * HouseInfoFragment body. A bottom-sheet address selector is composed next to the scaffold and
 * turns picks and closes into events.
 */
package ru.velrefen.modern.ui.screens.house_info

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarLoading
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.bottomsheet.BottomSheetAddressSelector
import ru.velrefen.modern.ui.screens.house_info.components.HouseInfoFragment
import ru.velrefen.modern.ui.screens.services.components.address.AddressState
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun HouseInfoScreen(
    state: HouseInfoScreenState,
    onEvent: (HouseInfoScreenEvent) -> Unit
) {
    ScaffoldBase(
        topBar = { TopBar(state.addressState, onEvent) },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(HouseInfoScreenEvent.OnCloseErrorDialog) }
    ) {
        // The fragment gets the same onEvent, so its events go to one handler together with those
        // from the top bar and the sheet.
        HouseInfoFragment(
            state = state.houseInfoFragmentState,
            onEvent = onEvent
        )
    }

    BottomSheetAddressSelector(
        addressSelectorState = state.addressSelectorState,
        onSelectAddress = { selectedAddress ->
            onEvent(HouseInfoScreenEvent.OnSelectAddress(selectedAddress))
        },
        onClose = { onEvent(HouseInfoScreenEvent.OnHideAddressSelector) }
    )
}

@Composable
private fun TopBar(
    state: AddressState,
    onEvent: (HouseInfoScreenEvent) -> Unit
) {
    when (state) {
        is AddressState.Loaded -> {
            // The address text is clickable only when there is more than one configuration item; a
            // null list counts as zero.
            val multipleAddresses = (state.configurationItemsList?.size ?: 0) > 1
            // Example: street "Lenina" and house "5" give the title "Lenina , д. 5"; an empty or
            // null house gives "Lenina " with a trailing space.
            val subtitle = if (state.selectedItem?.address?.house?.isNotEmpty() == true) ", д. " + state.selectedItem?.address?.house else ""

            AppTopBar(
                type = AppTopBarType.ABOUT_HOME_BAR,
                currentAddressName = "${state.selectedItem?.address?.street ?: ""} $subtitle",
                navigationIcon = R.drawable.ic_back,
                isClickable = multipleAddresses,
                onTextClick = { onEvent(HouseInfoScreenEvent.OnAddressClick) },
                onNavigationClick = {
                    onEvent(HouseInfoScreenEvent.OnBackPressed)
                }
            )
        }
        is AddressState.Loading -> {
            // While addresses load, the bar offers only back navigation.
            AppTopBarLoading(
                type = AppTopBarType.ABOUT_HOME_BAR,
                startIconDrawable = R.drawable.ic_back,
                onStartIconClick = { onEvent(HouseInfoScreenEvent.OnBackPressed) }
            )
        }
        is AddressState.Error -> {}
    }
}


@Preview(showBackground = true)
@Composable
private fun HouseInfoScreenPreview() {
    VelrefenTheme {
    }
}
