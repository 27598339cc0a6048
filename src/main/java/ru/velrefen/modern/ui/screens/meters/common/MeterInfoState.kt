/*
 * Defines the UI state for one meter: its display fields, attorney deadline text, indication
 * period values and the flags that decide whether values can be sent. Parcelize generates the
 * Parcelable code, so this state can be stored in a Bundle.
 */
package ru.velrefen.modern.ui.screens.meters.common

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import java.util.Date

import kotlinx.parcelize.Parcelize

import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.model.meters.MeterTicketToAttorneyInfo

/**
 * The three indication fields have no defaults and must be given by every caller. All other fields
 * fall back to zero, empty, false or null.
 */
@Parcelize
data class MeterInfoState(
    val meterId: Long = 0,
    val meterName: UiText = UiText.DynamicString(""),
    val meterNumber: String = "",
    @DrawableRes val meterImageResId: Int = 0,
    @StringRes val meterUnitResId: Int = 0,
    val meterAddress: String = "",
    val textDateOfNextAttorney: String? = null,
    val meterIndicationDate: Date?,
    val meterIndicationDateFrom: Int?,
    val meterIndicationDateTo: Int?,
    val isAttorney: Boolean = false,
    val isAbleToSendMeterValues: Boolean = false,
    val isInAllowedPeriod: Boolean = false,
    val isValueSentForCurrentPeriod: Boolean = false,
    val isAutomaticModeOnlyToSendMeterValue: Boolean = false,
    val ticketToAttorneyInfo: MeterTicketToAttorneyInfo? = null
) : Parcelable
