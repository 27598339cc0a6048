/*
 * Turns a domain MeterInfo into the UI states used on meter screens. The short form carries only
 * what identifies and draws the meter. The full form also merges the send-status info and ticket
 * info kept beside the meter, plus an address from the caller. A type without an icon resource
 * maps to 0 in both forms.
 */
package ru.velrefen.modern.ui.screens.meters.common

import ru.velrefen.domain.models_old.meters.MeterInfo
import ru.velrefen.helpers.DatesHelper

fun MeterInfo.toMeterShortInfoState(): MeterShortInfoState =
    MeterShortInfoState(
        meterId = meter.id,
        meterName = meter.meterName,
        meterNumber = meter.number,
        meterImageResId = meter.meterType.iconRes ?: 0,
        meterUnitResId = meter.meterUnit.nameRes
    )

/**
 * The address is not read from MeterInfo, so the caller supplies it. A null
 * sent-for-current-period flag becomes false, and a missing indication date leaves all three date
 * fields null.
 */
fun MeterInfo.toMeterInfoState(
    meterAddress: String = ""
): MeterInfoState =
    MeterInfoState(
        meterId = meter.id,
        meterName = meter.meterName,
        meterNumber = meter.number,
        meterImageResId = meter.meterType.iconRes ?: 0,
        meterUnitResId = meter.meterUnit.nameRes,
        meterAddress = meterAddress,
        textDateOfNextAttorney = if (meter.attorneyDeadline.isNotBlank()) {
            // Formats the parsed deadline object, but only after checking that the raw deadline
            // string is not blank.
            DatesHelper.getFormattedDateMonthYear(meter.attorneyDeadlineObject)
        } else {
            // A blank deadline gives null, so the state holds no next attorney date text.
            null
        },
        isAttorney = meter.isAttorney,
        isAbleToSendMeterValues = valueSendInfo.isAbleToSendMeterValues,
        isInAllowedPeriod = valueSendInfo.isInAllowedPeriod,
        isValueSentForCurrentPeriod = valueSendInfo.isValueSentForCurrentPeriod ?: false,
        meterIndicationDate = valueSendInfo.meterIndicationDate?.toDate,
        meterIndicationDateFrom = valueSendInfo.meterIndicationDate?.from,
        meterIndicationDateTo = valueSendInfo.meterIndicationDate?.to,
        isAutomaticModeOnlyToSendMeterValue = valueSendInfo.isAutomaticModeOnly,
        ticketToAttorneyInfo = ticketToAttorneyInfo
    )
