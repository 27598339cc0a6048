/*
 * Bundles a meter with its optional reading and send status as a Parcelable value.
 */
package ru.velrefen.domain.models.adapter_items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.domain.models.meters.Meter
import ru.velrefen.domain.models.meters.MeterIndicationDate
import ru.velrefen.domain.models.meters.MeterValue

/**
 * Parcelize generates the parceling code; only meter and hasStrictPeriod lack defaults, and the
 * rest start null.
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
