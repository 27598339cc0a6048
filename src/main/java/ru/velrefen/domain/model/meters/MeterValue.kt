/*
 * Holds one meter reading with a total, up to three tariff values, the sender and a raw status
 * string. getValue and setValue reach tariffs by number 1 to 3. The status string becomes an enum,
 * which then picks the display text.
 */
package ru.velrefen.domain.model.meters

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.models_old.meters.MeterValueStatus
import ru.velrefen.helpers.DatesHelper

@Parcelize
data class MeterValue(
    val id: String = "0",
    val total: MeterTariff? = null,
    val tariff1: MeterTariff? = null,
    val tariff2: MeterTariff? = null,
    val tariff3: MeterTariff? = null,
    val sender: Sender? = null,
    val isAverageValue: Boolean = false,
    val receivedDate: String? = "",
    val status: String? = "",
    var settlementPeriod: SettlementPeriod? = null
) : Parcelable {
    /**
     * Counts other than 1, 2 or 3 give an empty string.
     */
    fun getValue(tariffCount: Int): String {
        return when (tariffCount) {
            1 -> tariff1?.value.toString()
            2 -> tariff2?.value.toString()
            3 -> tariff3?.value.toString()
            else -> ""
        }
    }

    fun setValue(tariffCount: Int, value: String) {
        when (tariffCount) {
            1 -> tariff1?.value = value.toDouble()
            2 -> tariff2?.value = value.toDouble()
            3 -> tariff3?.value = value.toDouble()
        }
    }

    /**
     * Parsed again from receivedDate on each access.
     */
    val receivedDateObject: Date?
        get() = DatesHelper.initDatesFirstDay(receivedDate)

    // Unknown or missing status strings map to UNDEFINED
    val valueStatus: MeterValueStatus
        get() = try {
            // A null status becomes an empty name, which matches no constant, so valueOf throws
            // and the catch applies.
            MeterValueStatus.valueOf(status ?: "")
        } catch (e: IllegalArgumentException) {
            MeterValueStatus.UNDEFINED
        }

    val processedStatus: UiText
        get() = when (valueStatus) {
            // Both statuses show the same processing text, with the formatted received date as its
            // argument, or an empty argument if formatting gives null.
            MeterValueStatus.PROCESSING, MeterValueStatus.WITHOUT_SYNC -> UiText.StringResource(
                R.string.counter_screen_status_processing,
                listOf(DatesHelper.getFormattedDateWithTextMonth(receivedDateObject) ?: "")
            )

            // UNDEFINED and any other status show empty text.
            MeterValueStatus.PROCESSED -> UiText.StringResource(R.string.counter_screen_status_processed)
            else -> UiText.DynamicString("")
        }
}
