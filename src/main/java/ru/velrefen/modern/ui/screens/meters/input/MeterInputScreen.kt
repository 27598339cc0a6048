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
                navigationIconId = R.drawable.ic_back,
                onBackClick = { onEvent(MeterInputScreenEvent.OnBack) },
            )
        },
        errorDialogState = state.errorDialogState,
        onCloseErrorDialog = { onEvent(MeterInputScreenEvent.OnCloseErrorDialog) },
        withRefresh = true,
        onRefresh = { onEvent(MeterInputScreenEvent.OnRefresh) },
    ) {
        // Other PageState values render nothing inside the scaffold; the error retry sends the
        // same event as pull-to-refresh.
        when (val pageState = state.pageState) {
            is PageState.Loading -> LoadingStatePlaceholder()
            is PageState.Error -> ErrorStatePlaceholder(
                onRetry = { onEvent(MeterInputScreenEvent.OnRefresh) },
            )
            is PageState.Loaded -> Content(state, onEvent)
            else -> Unit
        }
    }

    MeterInputDialogs(state, onEvent)

    // Shown while values are being sent, independent of pageState.
    if (state.showWaitingPlaceholder) {
        WaitingStatePlaceholder(messageId = R.string.please_wait_sending_meter_values)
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
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Empty items draw nothing but each still adds a 24.dp spacedBy gap, pushing the
            // banner down.
            item { }
            item { }
            item { NextBillingPeriodFragment(state.nextBillingPeriodFragment) }

            listOf<MeterTariffState?>(
                state.meterInputState.tariff1State,
                state.meterInputState.tariff2State,
                state.meterInputState.tariff3State,
            ).forEachIndexed { index, meterTariffState ->
                meterTariffState?.let {
                    item {
                        // index is the tariff slot position (0 to 2) and counts null slots too, so
                        // a third tariff with no second still reads entry 2; meterValuesStates
                        // must have an entry at every index whose tariff is non-null.
                        val meterValues = state.meterValuesStates[index]

                        MeterInput(
                            index = index,
                            meterInputState = state.meterInputState,
                            meterTariffState = it,
                            meterPrimaryValue = meterValues.primaryValue,
                            meterSecondaryValue = meterValues.secondaryValue,
                            onEvent = onEvent,
                        )
                    }
                }
            }

            // The item is always emitted; with a null comment it is empty but still adds a gap.
            item {
                state.currentMeter.comment?.let { comment ->
                    CommentNotice(MeterSource.COUNTER, comment)
                }
            }
            item { }
        }
        // Send button
        ButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            buttonState = state.buttonSendValuesState,
            onClick = { onEvent(MeterInputScreenEvent.OnStoreMeterValues) }
        )
    }
}

@Composable
private fun NextBillingPeriodFragment(
    state: MeterNextPeriodBillingState,
) {
    // Any state other than Loaded renders nothing here, and the item then only contributes its
    // spacing.
    if (state is MeterNextPeriodBillingState.Loaded) {
        val context = LocalContext.current
        NextBillingPeriodBanner(
            text = stringResource(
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
private fun MeterInput(
    index: Int,
    meterInputState: MeterInputState,
    meterTariffState: MeterTariffState,
    meterPrimaryValue: String,
    meterSecondaryValue: String,
    modifier: Modifier = Modifier,
    onEvent: (MeterInputScreenEvent) -> Unit,
) {
    // The field keeps a local copy so typing shows at once; it is recreated whenever the incoming
    // meterPrimaryValue changes, so a value pushed from state replaces what was typed.
    // primaryValues must have an entry at index.
    var pValue by rememberSaveable(meterPrimaryValue, key = meterInputState.primaryValues[index]) {
        mutableStateOf(meterPrimaryValue)
    }
    // Same rule as the primary value, keyed by secondaryValues[index].
    var sValue by rememberSaveable(
        meterSecondaryValue,
        key = meterInputState.secondaryValues[index],
    ) {
        mutableStateOf(meterSecondaryValue)
    }
    val tariffName = when {
        // A meter with a single tariff shows no label; with several, every slot, the first
        // included, shows its label.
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
        MeterTextField(
            meterType = meterInputState.meterType,
            primaryValue = pValue,
            secondaryValue = sValue,
            maxLengthPrimaryValue = meterInputState.maxLengthPrimaryValue,
            maxLengthSecondaryValue = meterInputState.maxLengthSecondaryValue,
            errorPrompt = meterTariffState.errorPrompt,
            onValueChange = {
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
