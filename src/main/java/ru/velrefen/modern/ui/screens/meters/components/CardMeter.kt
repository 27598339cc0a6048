/*
 * Renders one meter as a Compose card built from a MeterInfoState: a title with icon, name and
 * number, a block with the verification date and entry window, a status banner, and a row of
 * action buttons. CardMeter reads the state and hands plain values to four stateless composables.
 * MeterStatus and Buttons both derive their output from ticketToAttorneyInfo and the send flags,
 * so changing how those flags combine changes both the banner and the buttons. The click callbacks
 * pass down unchanged to the buttons, and four previews at the end render sample state
 * combinations.
 */
package ru.velrefen.modern.ui.screens.meters.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Locale
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.model.meters.MeterTicketToAttorneyInfo
import ru.velrefen.domain.model.meters.TicketToAttorneyStatus
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonSecondary
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.components.cards.StatusCard
import ru.velrefen.modern.ui.components.cards.StatusCardType
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.meters.common.MeterInfoState
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Holds no state of its own and recomposes whenever a new meterInfoState is passed in. The
 * children are laid out top to bottom in the order they are called, and the three callbacks are
 * only forwarded to Buttons.
 */
@Composable
fun CardMeter(
    modifier: Modifier = Modifier,
    meterInfoState: MeterInfoState,
    historyButtonClick: () -> Unit,
    enterButtonClick: () -> Unit,
    requestVerificationButtonClick: () -> Unit
) {
    BaseCard(modifier = modifier, shape = velrefenShapes.medium) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 16.dp,
                    horizontal = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MeterTitle(
                meterInfoState.meterImageResId,
                meterInfoState.meterName.asString(LocalContext.current),
                meterInfoState.meterNumber
            )

            MeterData(
                meterInfoState.textDateOfNextAttorney,
                meterInfoState.isAutomaticModeOnlyToSendMeterValue,
                meterInfoState.meterIndicationDateFrom,
                meterInfoState.meterIndicationDateTo
            )

            MeterStatus(
                modifier = Modifier.padding(top = 12.dp),
                isAutomaticModeOnlyToSendMeterValue = meterInfoState.isAutomaticModeOnlyToSendMeterValue,
                isAbleToSendMeterValues = meterInfoState.isAbleToSendMeterValues,
                isValueSentForCurrentPeriod = meterInfoState.isValueSentForCurrentPeriod,
                isAttorney = meterInfoState.isAttorney,
                ticketToAttorneyInfo = meterInfoState.ticketToAttorneyInfo,
                textDateSendMeterTo = meterInfoState.meterIndicationDateTo ?: 0
            )

            Buttons(
                meterInfoState.ticketToAttorneyInfo?.status == TicketToAttorneyStatus.CAN_BE_CREATED,
                meterInfoState.isAbleToSendMeterValues,
                meterInfoState.isAbleToSendMeterValues && meterInfoState.isValueSentForCurrentPeriod,
                historyButtonClick,
                enterButtonClick,
                requestVerificationButtonClick
            )
        }
    }
}

/**
 * The when has no else branch. Branches are tested in order, and the first match alone is drawn.
 * An ALREADY_CREATED ticket therefore wins even when isAttorney is false. A meter with isAttorney
 * true, in automatic mode and without a created ticket shows no banner at all.
 */
@Composable
fun MeterStatus(
    modifier: Modifier,
    isAutomaticModeOnlyToSendMeterValue: Boolean,
    isAbleToSendMeterValues: Boolean,
    isValueSentForCurrentPeriod: Boolean,
    isAttorney: Boolean,
    ticketToAttorneyInfo: MeterTicketToAttorneyInfo?,
    textDateSendMeterTo: Int
) {
    when {
        ticketToAttorneyInfo?.status == TicketToAttorneyStatus.ALREADY_CREATED -> {
            StatusCard(
                modifier = modifier,
                text = stringResource(R.string.counter_screen_meter_verification_request_sent),
                type = StatusCardType.SUCCESS
            )
        }

        isAttorney.not() -> {
            StatusCard(
                modifier = modifier,
                text = stringResource(
                    if (BuildConfigHelper.isMoe()) R.string.counter_screen_status_not_attorney_moe else R.string.counter_screen_status_not_attorney
                ),
                type = StatusCardType.ALERT
            )
        }

        // Only meters not in automatic mode reach the entry banner. In automatic mode, with
        // isAttorney true and no created ticket, this composable emits nothing.
        isAutomaticModeOnlyToSendMeterValue.not() -> {
            val statusText = when {
                // The sent check comes first, so a meter that has already sent a value shows the
                // done text even while sending is still allowed.
                isValueSentForCurrentPeriod ->
                    stringResource(R.string.counter_screen_status_done)

                isAbleToSendMeterValues ->
                    stringResource(
                        R.string.counter_screen_status_enter_meter,
                        textDateSendMeterTo
                    )

                else -> stringResource(R.string.counter_screen_status_enter_meter_blocked)
            }

            StatusCard(
                modifier = modifier,
                text = statusText,
                type = if (isValueSentForCurrentPeriod) StatusCardType.SUCCESS else StatusCardType.ALERT
            )
        }
    }
}

@Composable
fun MeterTitle(imageRes: Int, textMeterName: String, textNumberMeter: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 12.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The icon and the name share one row, vertically centred. The number sits on a separate
        // line below, 8dp apart.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = imageRes),
                contentDescription = "imageMeter",
            )

            BaseText(
                modifier = Modifier.fillMaxWidth(),
                text = textMeterName,
                style = velrefenTypography.body1,
                fontWeight = FontWeight.W500,
            )
        }

        BaseText(
            text = String.format(
                Locale.US,
                "%s %s",
                stringResource(R.string.number_sign),
                textNumberMeter
            ),
            style = velrefenTypography.body1
        )
    }
}

/**
 * Draws up to two label/value rows: the verification row always, and the entry-window row only
 * under the condition below.
 */
@Composable
fun MeterData(
    textDateOfNextAttorney: String?,
    isAutomaticModeOnlyToSendMeterValue: Boolean,
    from: Int?,
    to: Int?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 12.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            BaseText(
                text = stringResource(R.string.counter_screen_verification),
                style = velrefenTypography.body2,
                fontWeight = FontWeight.W400,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
            )

            // A null date draws a minus icon instead of text. SpaceBetween then pushes the icon to
            // the right edge, where the date would have been.
            if (textDateOfNextAttorney != null)
                BaseText(
                    text = textDateOfNextAttorney,
                    style = velrefenTypography.body2,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.End
                )
            else
                Icon(
                    modifier = Modifier.padding(end = 4.dp),
                    painter = painterResource(R.drawable.ic_minus),
                    tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                    contentDescription = null
                )
        }

        // The row appears if both days are known or the meter is in automatic mode. For example,
        // from=22 and to=null with manual mode hides the row, while from=null and to=null with
        // automatic mode shows it with the auto text.
        if ((from != null && to != null) || isAutomaticModeOnlyToSendMeterValue) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                BaseText(
                    text = stringResource(R.string.counter_screen_meter_input_title),
                    style = velrefenTypography.body2,
                    fontWeight = FontWeight.W400,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
                )

                BaseText(
                    text = if (isAutomaticModeOnlyToSendMeterValue) {
                        // Automatic mode is checked before the days, so null days are never
                        // formatted when that flag is set.
                        stringResource(R.string.counter_screen_auto)
                    } else {
                        // In this branch the outer condition guarantees both days are non-null.
                        // For example, from=22 and to=22 fills the template with "22" and "22".
                        stringResource(
                            R.string.counter_from_to_day,
                            "$from",
                            "$to"
                        )
                    },
                    style = velrefenTypography.body2,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

/**
 * Lays out an optional verification button on top and, 16dp below, a row holding the history
 * button. The row also holds the input/update button when sending is allowed.
 */
@Composable
fun Buttons(
    shouldMeterVerification: Boolean,
    isAbleToSendMeterValues: Boolean,
    isMeterValueCanUpdate: Boolean,
    historyButtonClick: () -> Unit,
    enterButtonClick: () -> Unit,
    requestVerificationButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 12.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(space = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (shouldMeterVerification) {
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.counter_screen_request_verification),
                buttonHeight = ButtonHeight.SMALL,
                onClick = requestVerificationButtonClick
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both row buttons use weight 1f, so they split the width equally when both are
            // present. History fills the row when it is alone.
            ButtonSecondary(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = if (isAbleToSendMeterValues) 8.dp else 0.dp
                    ),
                text = stringResource(R.string.counter_screen_history),
                buttonHeight = ButtonHeight.SMALL,
                onClick = historyButtonClick
            )
            // This uses the same flag as the history button's end padding above. Both must change
            // together, or the row gets an uneven gap.
            if (isAbleToSendMeterValues)
                ButtonPrimary(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = 8.dp
                        ),
                    text = stringResource(
                        if (isMeterValueCanUpdate)
                            R.string.button_update
                        else R.string.counter_screen_input_meters
                    ),
                    buttonHeight = ButtonHeight.SMALL,
                    onClick = enterButtonClick
                )
        }
    }
}

/**
 * Manual mode with days 22–22 and sending allowed. Fields not set here take MeterInfoState's
 * defaults, which decide between the done and enter banners.
 */
@Preview(showBackground = true)
@Composable
private fun CardMeterWaterPreview() {
    VelrefenTheme {
        CardMeter(
            meterInfoState = MeterInfoState(
                meterId = 1L,
                meterName = UiText.DynamicString("Счетчик х.в.с."),
                meterNumber = "АА24135415",
                meterImageResId = R.drawable.ic_cold_water,
                meterIndicationDateFrom = 22,
                meterIndicationDateTo = 22,
                isAbleToSendMeterValues = true,
                isAttorney = true,
                meterIndicationDate = null,
            ),
            historyButtonClick = { },
            enterButtonClick = { },
            requestVerificationButtonClick = { }
        )
    }
}

/**
 * Sets isAttorney to false, so MeterStatus shows the not-attorney ALERT unless the default ticket
 * status is ALREADY_CREATED.
 */
@Preview(showBackground = true)
@Composable
private fun CardMeterWaterErrorPreview() {
    VelrefenTheme {
        CardMeter(
            meterInfoState = MeterInfoState(
                meterId = 1L,
                meterName = UiText.DynamicString("Счетчик х.в.с."),
                meterNumber = "АА24135415",
                meterImageResId = R.drawable.ic_cold_water,
                textDateOfNextAttorney = "22-05-2021",
                meterIndicationDateFrom = 22,
                meterIndicationDateTo = 22,
                isAttorney = false,
                isAbleToSendMeterValues = true,
                meterIndicationDate = null,
            ),
            historyButtonClick = { },
            enterButtonClick = { },
            requestVerificationButtonClick = { }
        )
    }
}

/**
 * Automatic mode with both days null: MeterData still shows the entry row with the auto text. With
 * isAttorney true, MeterStatus draws no banner unless a created ticket is present.
 */
@Preview(showBackground = true)
@Composable
private fun CardMeterElectricityPreview() {
    VelrefenTheme {
        CardMeter(
            meterInfoState = MeterInfoState(
                meterId = 1L,
                meterName = UiText.DynamicString("Счетчик х.в.с."),
                meterNumber = "АА24135415",
                meterImageResId = R.drawable.ic_cold_water,
                textDateOfNextAttorney = "22-05-2021",
                isAutomaticModeOnlyToSendMeterValue = true,
                isAbleToSendMeterValues = true,
                isAttorney = true,
                meterIndicationDate = null,
                meterIndicationDateFrom = null,
                meterIndicationDateTo = null,
            ),
            historyButtonClick = { },
            enterButtonClick = { },
            requestVerificationButtonClick = { }
        )
    }
}

/**
 * CAN_BE_CREATED does not match MeterStatus's first branch, so this card shows the not-attorney
 * banner. Buttons also adds the verification button above the history/input row.
 */
@Preview(showBackground = true)
@Composable
private fun CardMeterElectricityNeedVerificationPreview() {
    VelrefenTheme {
        CardMeter(
            meterInfoState = MeterInfoState(
                meterId = 1L,
                meterName = UiText.DynamicString("Счетчик х.в.с."),
                meterNumber = "АА24135415",
                meterImageResId = R.drawable.ic_cold_water,
                textDateOfNextAttorney = "22-05-2021",
                meterIndicationDateFrom = 22,
                meterIndicationDateTo = 22,
                isAttorney = false,
                isAbleToSendMeterValues = true,
                ticketToAttorneyInfo = MeterTicketToAttorneyInfo(
                    serviceId = null,
                    status = TicketToAttorneyStatus.CAN_BE_CREATED
                ),
                meterIndicationDate = null,
            ),
            historyButtonClick = { },
            enterButtonClick = { },
            requestVerificationButtonClick = { }
        )
    }
}
