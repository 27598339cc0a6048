/*
 * Describes whether and for which period meter readings can be sent, as nullable Gson-parsed
 * flags, a period, a date and notes.
 */
package ru.velrefen.data.model.meters

import com.google.gson.annotations.SerializedName

import ru.velrefen.domain.models_old.meters.MeterIndicationDate

/**
 * meterIndicationDate is parsed straight into a domain type, so that type's fields must follow the
 * JSON shape.
 */
data class MeterSendInfoDto(
    @SerializedName("meterIndicationDate") val meterIndicationDate: MeterIndicationDate?,
    @SerializedName("isAbleToSendMeterValues") val isAbleToSendMeterValues: Boolean?,
    @SerializedName("willBeCountForPeriod") val willBeCountForPeriod: PeriodDto?,
    @SerializedName("isValueSentForCurrentPeriod") val isValueSentForCurrentPeriod: Boolean?,
    @SerializedName("isInAllowedPeriod") val isInAllowedPeriod: Boolean?,
    @SerializedName("isAutomaticModeOnly") val isAutomaticModeOnly: Boolean?,
    @SerializedName("notes") val notes: List<NotesDto>?,
)
