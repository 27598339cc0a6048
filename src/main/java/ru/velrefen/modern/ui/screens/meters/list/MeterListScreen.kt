/*
 * Renders the meter list screen from a MeterListScreenState and never changes that state itself:
 * every user action becomes a MeterListScreenEvent passed to onEvent. The scaffold's top bar
 * follows addressState and its body follows pageState, so the two can be in different stages at
 * once. The dialogs and the address bottom sheet are composed after the scaffold, beside it, each
 * reading its own part of the state. The scroll state and the search text are held at this level,
 * outside the page-state switch, and are handed down to MeterListFragment.
 */
package ru.velrefen.modern.ui.screens.meters.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.VerificationWidgetViewHolder
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarLoading
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.bottomsheet.BottomSheetAddressSelector
import ru.velrefen.modern.ui.components.chips.FilterChips
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.components.moe.MoeScanQrOrPayManuallyScreen
import ru.velrefen.modern.ui.components.placeholders.EmptyListPlaceholder
import ru.velrefen.modern.ui.components.placeholders.ErrorStatePlaceholder
import ru.velrefen.modern.ui.components.placeholders.UserNotVerifiedPlaceholder
import ru.velrefen.modern.ui.components.snackbar.CustomSnackbar
import ru.velrefen.modern.ui.screens.meters.list.components.MeterListDialogs
import ru.velrefen.modern.ui.screens.meters.list.components.MeterListFragment
import ru.velrefen.modern.ui.screens.meters.list.components.LoadingHeaderRow
import ru.velrefen.modern.ui.screens.meters.list.components.LoadingSearchBar
import ru.velrefen.modern.ui.screens.payments.components.services_tab.FilterChipsState
import ru.velrefen.modern.ui.screens.services.components.address.AddressState
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun MeterListScreen(
    state: MeterListScreenState,
    snackbarHostState: SnackbarHostState,
    moeOperations: VerificationWidgetViewHolder.VerificationWidgetListener,
    isFlashlightOn: Boolean,
    onEvent: (event: MeterListScreenEvent) -> Unit,
) {
    // Kept above the pageState switch so MeterListFragment gets the same scroll state back if the
    // page leaves Loaded and later returns to it.
    val listState = rememberLazyListState()
    // rememberSaveable keeps the typed query across configuration changes. It starts empty and is
    // passed as a MutableState so the fragment can both read and write it.
    val searchStringState: MutableState<String> = rememberSaveable { mutableStateOf("") }

    val errorDialogState = state.errorDialogState
    ScaffoldBase(
        topBar = {
            when (val addressState = state.addressState) {
                is AddressState.Loading -> {
                    AppTopBarLoading(type = AppTopBarType.ADDRESS_BAR)
                }

                is AddressState.Loaded -> {
                    MeterListTopBarLoaded(addressState, isFlashlightOn, onEvent)
                }

                is AddressState.Error -> {}
                else -> {}
            }
        },
        errorDialogState = errorDialogState,
        onHideErrorDialog = { onEvent(MeterListScreenEvent.OnCloseErrorDialog) },
        snackbarHost = { CustomSnackbar(snackbarHostState) },
        canRefresh = true,
        onRefresh = { onEvent(MeterListScreenEvent.OnRefresh) },
    ) {
        // Any page state not listed here leaves the body empty.
        when (state.pageState) {
            is MeterListScreenPageState.NeedUserVerification -> {
                UserNotVerifiedScreen(
                    onEvent = onEvent,
                    moeOperations = moeOperations,
                )
            }

            is MeterListScreenPageState.Error -> {
                // Retry sends the same OnRefresh event as pull-to-refresh, so both reload the same
                // way.
                ErrorStatePlaceholder(onRetry = { onEvent(MeterListScreenEvent.OnRefresh) })
            }

            is MeterListScreenPageState.Loading -> {
                LoadingLayout()
            }

            is MeterListScreenPageState.Loaded -> {
                MeterListFragment(
                    listState,
                    state,
                    searchStringState,
                    onEvent,
                )
            }

            is MeterListScreenPageState.NoMetersInSelectedAddress -> {
                EmptyListPlaceholder(
                    iconDrawable = R.drawable.ic_meter_list_empty,
                    text = stringResource(R.string.counter_empty_message),
                )
            }

            else -> {}
        }
    }
    // Composed outside ScaffoldBase, so the dialogs and the address sheet are present on every
    // page state, not only on Loaded.
    MeterListDialogs(state, onEvent)
    val addressSelectorState = state.addressSelectorState
    BottomSheetAddressSelector(
        addressSelectorState,
        onSelectAddress = { selectedAddress ->
            onEvent(MeterListScreenEvent.OnSetSelectedAddress(selectedAddress = selectedAddress))
        },
        onClose = { onEvent(MeterListScreenEvent.OnHideAddressSelector) },
    )
}

@Composable
private fun MeterListTopBarLoaded(
    loaded: AddressState.Loaded,
    isFlashlightOn: Boolean,
    onEvent: (event: MeterListScreenEvent) -> Unit,
) {
    // Both the icon and its tint follow isFlashlightOn. Tapping the icon only sends
    // OnToggleFlashlight, and the new value comes back through the isFlashlightOn parameter.
    val icon = if (isFlashlightOn) R.drawable.ic_flashlight_on else R.drawable.ic_flashlight_off
    val color = if (isFlashlightOn) {
        VelrefenSdkConfigManager.ColorPalette.basicBgAccent
    } else {
        VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
    }
    // A null list or one with at most one item gives a regular bar. For example, a size of 2 gives
    // ADDRESS_BAR and a size of 1 gives REGULAR_BAR.
    val type = if ((loaded.configurationItemsList?.size ?: 0) > 1) {
        AppTopBarType.ADDRESS_BAR
    } else {
        AppTopBarType.REGULAR_BAR
    }
    // The selected item's name fills both the title and the current address, and a null selection
    // shows an empty string.
    AppTopBar(
        title = loaded.selectedItem?.name ?: "",
        currentAddressName = loaded.selectedItem?.name ?: "",
        type = type,
        trailingIconDrawable = icon,
        trailingIconColor = color,
        onTextClick = { onEvent(MeterListScreenEvent.OnShowAddressSelector) },
        onTrailingIconClick = { onEvent(MeterListScreenEvent.OnToggleFlashlight) },
    )
}

@Composable
private fun UserNotVerifiedScreen(
    onEvent: (event: MeterListScreenEvent) -> Unit,
    moeOperations: VerificationWidgetViewHolder.VerificationWidgetListener
) {
    // In builds where isMoe() is true, the QR-scan or manual-pay screen, driven by moeOperations,
    // replaces the placeholder. Other builds let the user send a verification request through an
    // event.
    if (BuildConfigHelper.isMoe()) {
        MoeScanQrOrPayManuallyScreen(listener = moeOperations)
    } else {
        UserNotVerifiedPlaceholder(
            onClick = {
                onEvent(MeterListScreenEvent.OnSendUserVerificationRequestButtonClicked)
            }
        )
    }
}

@Composable
private fun LoadingLayout() {
    // A skeleton of the loaded layout: a header row, a search bar, placeholder chips and two
    // placeholder cards.
    Column(
        Modifier
            .fillMaxSize()
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // With the 24dp top padding and the 12dp arrangement gap, the header row starts 24 + 8 +
        // 12 = 44dp from the top.
        Spacer(Modifier.height(8.dp))
        LoadingHeaderRow()
        LoadingSearchBar()
        // The Loading chip state is given an empty click handler, so tapping the placeholder chips
        // does nothing.
        FilterChips(
            Modifier
                .fillMaxWidth()
                .padding(
                    top = 4.dp,
                    bottom = 12.dp,
                ),
            FilterChipsState.Loading
        ) { }
        // Each card has weight 1f, so the two cards split the height left in the column equally
        // instead of having a fixed size.
        repeat(2) {
            CardLoading(
                Modifier
                    .padding(horizontal = 16.dp)
                    .weight(weight = 1f)
            )
        }
    }
}
