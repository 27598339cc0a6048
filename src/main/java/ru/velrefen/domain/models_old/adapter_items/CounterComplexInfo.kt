/*
 * Bundles a meter with an optional value, send permission, indication date and period status, plus
 * a required strict-period flag.
 */
package ru.velrefen.domain.models_old.adapter_items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.domain.model.meters.Meter
import ru.velrefen.domain.model.meters.MeterValue
import ru.velrefen.domain.models_old.meters.MeterIndicationDate

/**
 * Parcelize needs Meter, MeterValue and MeterIndicationDate to be parcelable too.
 */
@Parcelize
data class CounterComplexInfo(
    val meter: Meter,
    val meterValue: MeterValue? = null,
    val isAbleToSendMeterValues: Boolean? = null,
    val meterIndicationDate: MeterIndicationDate? = null,
    val hasStrictPeriod: Boolean,
    val isValueSentForCurrentPeriod: Boolean? = null
) : Parcelable
