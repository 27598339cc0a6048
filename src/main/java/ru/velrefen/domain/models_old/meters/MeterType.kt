/*
 * Enumerates the five meter kinds. Each one bundles a key string, its display resources, a default
 * unit and two digit counts. The key is what other code stores to refer to a kind; for example,
 * MeterTypeListItem groups kinds by these keys. COLD, HOT and GAS use METERS with 5 and 3,
 * ELECTRICITY uses KILOWATT_HOUR with 5 and 1, and HEAT uses GIGA_CALORIE with 5 and 5.
 */
package ru.velrefen.domain.models_old.meters

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.velrefen.R
import ru.velrefen.domain.models_old.NamedType

/**
 * iconRes is nullable, but every entry here supplies a drawable.
 */
enum class MeterType(
    val key: String,
    @StringRes private val nameRes: Int,
    @StringRes val fullNameRes: Int,
    @DrawableRes val iconRes: Int?,
    @ColorRes val colorRes: Int,
    val defaultUnit: MeterUnit,
    val floorLength: Int,
    val fractionLength: Int
) : NamedType {
    COLD(
        "ColdWater",
        R.string.counter_screen_counter_type_cold,
        R.string.counter_screen_counter_full_name_cold,
        R.drawable.ic_cold_water,
        R.color.counters_cold,
        MeterUnit.METERS,
        5,
        3
    ),
    HOT(
        "HotWater",
        R.string.counter_screen_counter_type_hot,
        R.string.counter_screen_counter_full_name_hot,
        R.drawable.ic_hot_water,
        R.color.counters_hot,
        MeterUnit.METERS,
        5,
        3
    ),
    ELECTRICITY(
        "Electricity",
        R.string.counter_screen_counter_type_el,
        R.string.counter_screen_counter_full_name_el,
        R.drawable.ic_electricity,
        R.color.counters_electricity,
        MeterUnit.KILOWATT_HOUR,
        5,
        1
    ),
    HEAT(
        "Heat",
        R.string.counter_screen_counter_type_heat,
        R.string.counter_screen_counter_full_name_heat,
        R.drawable.ic_heat,
        R.color.counters_heating,
        MeterUnit.GIGA_CALORIE,
        5,
        5
    ),
    GAS(
        "Gas",
        R.string.counter_screen_counter_type_gas,
        R.string.counter_screen_counter_full_name_gas,
        R.drawable.ic_gaz,
        R.color.counters_gas,
        MeterUnit.METERS,
        5,
        3
    );

    /**
     * nameRes is private, so callers reach the short name only through NamedType.
     */
    override fun getNameRes(): Int = nameRes
}
