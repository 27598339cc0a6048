/*
 * Filter entries for a list of meters. Each entry has an id, a name resource and the MeterType
 * keys it covers, plus mutable selection and count state that starts as false and 0.
 */
package ru.velrefen.domain.models.meters

import androidx.annotation.StringRes
import ru.velrefen.R

data class MeterTypeListItem(
    val id: Int,
    @StringRes val name: Int,
    val types: List<String>,
    var selected: Boolean = false,
    var countExpectNewValue: Int = 0
) {
    companion object {
        /**
         * Builds a new list on every call, so changing selected or counts in one list leaves later
         * lists untouched. Ids run from 0 to 4 in insertion order.
         */
        fun getMeterTypeList(): List<MeterTypeListItem> = ArrayList<MeterTypeListItem>().apply {
            // Entry 0 uses the all-types name and has an empty key list.
            add(MeterTypeListItem(0, R.string.counter_screen_counter_type_all,
                ArrayList()
            ))
            // The water entry covers two keys, "ColdWater" and "HotWater".
            add(MeterTypeListItem(
                1,
                R.string.counter_screen_counter_type_water,
                listOf(MeterType.COLD.key, MeterType.HOT.key)
            ))
            add(MeterTypeListItem(
                2,
                R.string.counter_screen_counter_full_name_el,
                listOf(MeterType.ELECTRICITY.key)
            ))
            add(MeterTypeListItem(
                3,
                R.string.counter_screen_counter_full_name_gas,
                listOf(MeterType.GAS.key)
            ))
            add(MeterTypeListItem(
                4,
                R.string.counter_screen_counter_full_name_heat,
                listOf(MeterType.HEAT.key)
            ))
        }
    }
}
