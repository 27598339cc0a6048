/*
 * Renders a meter-reading input screen as stateless Compose UI: everything shown comes from
 * MeterInputScreenState, and every user action is passed to onEvent as a MeterInputScreenEvent.
 * MeterInputScreen chooses a body from the page state. Content lays out a scrolling list of blocks
 * with a send button under it. MeterInput draws one tariff row whose fields keep local saveable
 * copies of the values and report each edit upward with the tariff index. Dialogs and a wait
 * overlay are emitted after the scaffold.
 */
package ru.velrefen.modern.ui.screens.meters.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.placeholders.ErrorStatePlaceholder
import ru.velrefen.modern.ui.components.placeholders.LoadingStatePlaceholder
import ru.velrefen.modern.ui.components.placeholders.WaitingStatePlaceholder
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.components.textfields.MeterTextField
import ru.velrefen.modern.ui.screens.meters.common.MeterInputState
import ru.velrefen.modern.ui.screens.meters.common.MeterNextPeriodBillingState
import ru.velrefen.modern.ui.screens.meters.common.MeterTariffState
import ru.velrefen.modern.ui.screens.meters.components.NextBillingPeriodBanner
import ru.velrefen.modern.ui.screens.meters.input.components.MeterInputDialogs
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
internal fun MeterInputScreen(
    state: MeterInputScreenState,
    onEvent: (MeterInputScreenEvent) -> Unit,
) {
    ScaffoldBase(
        topBar = {
            AppTopBar(
                type = AppTopBarType.REGULAR_BAR,
                title = stringResource(R.string.counter_screen_meter_input_title),
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent(MeterInputScreenEvent.OnBackPressed) },
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(MeterInputScreenEvent.OnCloseErrorDialog) },
        canRefresh = true,
        onRefresh = { onEvent(MeterInputScreenEvent.OnRefresh) },
    ) {
        // pageState is bound to a local val so the Error and Loaded branches can smart-cast it.
        // Only Loaded shows the form. Both pull-to-refresh and the error placeholder's retry send
        // the same OnRefresh event. Any other state draws an empty body.
        when (val pageState = state.pageState) {
            is PageState.Loading -> LoadingStatePlaceholder()
            is PageState.Error -> ErrorStatePlaceholder(
                onRetry = { onEvent(MeterInputScreenEvent.OnRefresh) },
            )
            is PageState.Loaded -> Content(state, onEvent)
            else -> Unit
        }
    }

    // Dialogs are composed whatever the page state is, so they can appear over loading or error
    // placeholders too.
    MeterInputDialogs(state, onEvent)

    // The wait placeholder is controlled only by this flag and is emitted after the scaffold and
    // the dialogs.
    if (state.showWaitingPlaceholder) {
        WaitingStatePlaceholder(stringResId = R.string.please_wait_sending_meter_values)
    }

}

@Composable
private fun Content(
    state: MeterInputScreenState,
    onEvent: (MeterInputScreenEvent) -> Unit,
) {
    val listState = rememberLazyListState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the list all the height the button does not use, so the list scrolls
        // and the button stays at the bottom of the column.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            item(content = { MeterInputScreenContentClosure1x1x1(state)(this) })
            item(content = { MeterInputScreenContentClosure1x1x2(state)(this) })
            item(content = { MeterInputScreenContentClosure1x1x3(state)(this) })
            // The tariffs are listed in fixed order and nulls are skipped without renumbering. For
            // example, with tariff1 and tariff3 present and tariff2 null, two rows are built with
            // indices 0 and 2. Event indices and primaryValues and secondaryValues lookups
            // therefore keep the tariff's own slot.
            listOf<MeterTariffState?>(
                state.meterInputState.tariff1State,
                state.meterInputState.tariff2State,
                state.meterInputState.tariff3State,
            ).forEachIndexed { index, meterTariffState ->
                meterTariffState?.let {
                    // Each tariff item gets its positional index, its non-null tariff state and
                    // onEvent, so edits can be reported per tariff.
                    item(content = { MeterInputScreenContentClosure1x1x4x1x1(state, index, it, onEvent)(this) })
                }
            }
            item(content = { MeterInputScreenContentClosure1x1x5(state)(this) })
        }
        // Send button
        ButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            state = state.buttonSendValuesState,
            onClick = { onEvent(MeterInputScreenEvent.OnStoreMeterValues) }
        )
    }
}

@Composable
internal fun NextBillingPeriodFragment(
    state: MeterNextPeriodBillingState,
) {
    // The banner appears only in the Loaded state, since only that state supplies a year and
    // month. Other states render nothing.
    if (state is MeterNextPeriodBillingState.Loaded) {
        val context = LocalContext.current
        // The hint text has the target billing period inserted, formatted by DatesHelper from the
        // state's year and month with the current context.
        NextBillingPeriodBanner(
            message = stringResource(
                id = R.string.counter_screen_meter_hint_not_in_allowed_period,
                DatesHelper.getDateStringFullMonthWithYear(
                    context,
                    state.year,
                    state.month,
                ),
            ),
        )
    }
}

@Composable
internal fun MeterInput(
    index: Int,
    meterInputState: MeterInputState,
    meterTariffState: MeterTariffState,
    meterPrimaryValue: String,
    meterSecondaryValue: String,
    modifier: Modifier = Modifier,
    onEvent: (MeterInputScreenEvent) -> Unit,
) {
    // The field text lives here so typing updates the field at once. If meterPrimaryValue or the
    // key from primaryValues at this index changes, the saved text is dropped and restarts from
    // meterPrimaryValue.
    var pValue by rememberSaveable(meterPrimaryValue, key = meterInputState.primaryValues[index]) {
        mutableStateOf(meterPrimaryValue)
    }
    // Same reset rule as the primary value, applied to the secondary part with secondaryValues at
    // this index.
    var sValue by rememberSaveable(
        meterSecondaryValue,
        key = meterInputState.secondaryValues[index],
    ) {
        mutableStateOf(meterSecondaryValue)
    }
    // A single-tariff meter shows no label. With tariffCount 1, index 0 gives null. With
    // tariffCount 2, both rows show their labels.
    val tariffName = when {
        index == 0 && meterInputState.tariffCount == 1 -> null
        else -> meterTariffState.label
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        tariffName?.let {
            BaseText(
                text = it,
                modifier = Modifier.padding(top = 16.dp),
                style = velrefenTypography.body1,
            )
        }
        // Both length limits come from the meter and apply to every tariff row, while the error
        // prompt is specific to this tariff. Each change sets the local value first and then sends
        // it with the index.
        MeterTextField(
            type = meterInputState.meterType,
            primaryValue = pValue,
            secondaryValue = sValue,
            maxLengthPrimaryValue = meterInputState.maxLengthPrimaryValue,
            maxLengthSecondaryValue = meterInputState.maxLengthSecondaryValue,
            errorPrompt = meterTariffState.errorPrompt,
            onPrimaryValueChange = {
                pValue = it
                onEvent(MeterInputScreenEvent.OnPrimaryValueChange(index, pValue))
            },
            onSecondaryValueChange = {
                sValue = it
                onEvent(MeterInputScreenEvent.OnSecondaryValueChange(index, sValue))
            },
        )
    }
}
