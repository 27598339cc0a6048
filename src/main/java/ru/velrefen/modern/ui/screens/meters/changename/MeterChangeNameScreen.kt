/*
 * Renders a screen where the user renames meters: the top bar follows the address loading state,
 * and the body follows the page state as a loading list, an error placeholder, an empty
 * placeholder or one editable row per meter. Every user action leaves the screen as a
 * MeterChangeNameScreenEvent through a single handler, so the caller owns all state changes. The
 * composables keep only the list scroll position and the text typed in each row. The caller
 * supplies the screen state and the snackbar host.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column

import ru.velrefen.R
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.domain.model.meters.Meter
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarLoading
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.placeholders.EmptyListPlaceholder
import ru.velrefen.modern.ui.components.placeholders.ErrorStatePlaceholder
import ru.velrefen.modern.ui.components.snackbar.CustomSnackbar
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.components.textfields.CustomTextField
import ru.velrefen.modern.ui.screens.meters.changename.MeterChangeNameScreenEvent.OnBackPressed
import ru.velrefen.modern.ui.screens.meters.changename.MeterChangeNameScreenEvent.OnCloseErrorDialog
import ru.velrefen.modern.ui.screens.meters.changename.MeterChangeNameScreenEvent.OnRefresh
import ru.velrefen.modern.ui.screens.meters.changename.MeterChangeNameScreenEvent.OnSaveChangedName
import ru.velrefen.modern.ui.screens.meters.changename.MeterChangeNameScreenEvent.OnShowAddressSelector
import ru.velrefen.modern.ui.screens.meters.components.MeterLabelMedium
import ru.velrefen.modern.ui.screens.services.components.address.AddressState
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.velrefenTypography

/**
 * Single callback that receives every user action from this screen and its rows.
 */
typealias MeterChangeNameScreenEventHandler = (MeterChangeNameScreenEvent) -> Unit

@Composable
fun MeterChangeNameScreen(
    state: MeterChangeNameScreenState,
    snackbarHostState: SnackbarHostState,
    onEvent: MeterChangeNameScreenEventHandler,
) {
    // Created at screen level rather than inside Content, so the scroll position is kept when
    // pageState goes to Loading on refresh and then back to Loaded.
    val listState = rememberLazyListState()
    ScaffoldBase(
        topBar = {
            when (val addressState = state.addressState) {
                is AddressState.Loading -> {
                    // While the address loads, the bar shows only a back icon. Error and any other
                    // address state leave the top bar slot empty.
                    AppTopBarLoading(
                        type = AppTopBarType.REGULAR_BAR,
                        startIconDrawable = R.drawable.ic_back,
                        onStartIconClick = { onEvent(OnBackPressed) }
                    )
                }

                is AddressState.Loaded -> {
                    // A loaded address always gets the regular bar with the edit title, whatever
                    // the number of configuration items.
                    AppTopBar(
                        type = AppTopBarType.REGULAR_BAR,
                        title = stringResource(R.string.meter_edit_title),
                        navigationIcon = R.drawable.ic_back,
                        onNavigationClick = { onEvent(OnBackPressed) }
                    )
                }

                is AddressState.Error -> {

                }
                else -> {}
            }
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(OnCloseErrorDialog) },
        snackbarHost = {
            CustomSnackbar(snackbarHostState = snackbarHostState)
        },
        canRefresh = true,
        onRefresh = { onEvent(OnRefresh) },
        content = {
            when (val pageState = state.pageState) {
                is PageState.Loading -> LoadingLayout()
                is PageState.Error -> ErrorStatePlaceholder(
                    onRetry = { onEvent(OnRefresh) }
                )
                is PageState.Loaded -> Content(listState, state, onEvent)
                else -> {}
            }
        }
    )
}

/**
 * With more than one configuration item, this emits an address bar showing the selected item's
 * name, or an empty string if none is selected, and a tap on that text requests the address
 * selector. A null list counts as zero items. The regular bar with the edit title follows in every
 * case.
 */
@Composable
private fun MeterChangeNameTopBar(
    loaded: AddressState.Loaded,
    onEvent: MeterChangeNameScreenEventHandler
) {
    if ((loaded.configurationItemsList?.size ?: 0) > 1) {
        AppTopBar(
            type = AppTopBarType.ADDRESS_BAR,
            currentAddressName = loaded.selectedItem?.name ?: "",
            navigationIcon = R.drawable.ic_back,
            onTextClick = { onEvent(OnShowAddressSelector) },
            onNavigationClick = { onEvent(OnBackPressed) }
        )
    }
    AppTopBar(
        type = AppTopBarType.REGULAR_BAR,
        title = stringResource(R.string.meter_edit_title),
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = { onEvent(OnBackPressed) }
    )
}

/**
 * Full-width h1 heading that Content places as the first list item, above the meter rows.
 */
@Composable
internal fun HeaderText() {
    BaseText(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.counter_screen_name_of_meters),
        style = velrefenTypography.h1,
    )
}

/**
 * Uses the same padding and spacing as Content, so the placeholder rows sit where the real rows
 * will appear. The rows come from MeterChangeNameScreenLoadingLayoutClosure applied to this
 * LazyListScope.
 */
@Composable
private fun LoadingLayout() {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 24.dp
        ),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) { MeterChangeNameScreenLoadingLayoutClosure(this) }
}

@Composable
private fun Content(
    state: LazyListState,
    pageState: MeterChangeNameScreenState,
    onEvent: MeterChangeNameScreenEventHandler
) {
    // An empty meter list shows the placeholder instead of the list, so the header only appears
    // when there is at least one meter.
    if (pageState.meterList.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 24.dp
            ),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            item { HeaderText() }
            // Keying by meter id keeps each row's saved text with its own meter. For example, if
            // the meter at index 0 disappears after a refresh, the text typed for the meter at
            // index 1 stays with that meter and does not move to index 0.
            items(pageState.meterList, key = { it.id }) { item ->
                MeterItem(item, onEvent)
            }
        }
    } else {
        EmptyListPlaceholder(
            iconDrawable = R.drawable.ic_meter_list_empty,
            text = stringResource(R.string.counter_empty_message)
        )
    }
}

/**
 * One row: the meter's type icon and number, then a text field holding its editable name.
 */
@Composable
internal fun MeterItem(
    meter: Meter,
    onEvent: MeterChangeNameScreenEventHandler
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Seeded once from the meter's name. Later changes to meter.meterName for the same row do not
    // reset what the user typed, and the text survives configuration changes.
    var text by rememberSaveable { mutableStateOf(meter.meterName.asString(context)) }
    // Resolved here because stringResource is composable and cannot be called inside the onDone
    // lambda. The resolved text travels with the save event.
    val saveClickAction = stringResource(R.string.meter_save_name)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A meter type without an icon resource passes 0.
        MeterLabelMedium(
            icon = meter.meterType.iconRes ?: 0,
            label = meter.number
        )
        // Typing only updates the local text. The save event is sent only from the keyboard's Done
        // action, after the keyboard is hidden, and carries the text as it stands at that moment.
        CustomTextField(
            value = text,
            label = stringResource(R.string.counter_screen_name_of_meter),
            colors = VelrefenM3Colors.textFieldColors(),
            keyboardOptions = KeyboardOptions.Default,
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    onEvent(OnSaveChangedName(meter, text, saveClickAction))
                }
            ),
            onValueChange = { newText ->
                text = newText
            }
        )
    }
}
