/*
 * Holds constant message texts for meter screen errors, such as a null id, empty data or a failed
 * name save.
 */
package ru.velrefen.modern.ui.screens.meters.common

object MeterErrors {
    const val METER_ID_IS_NULL = "meterId must be not null"
    const val METER_DATA_IS_EMPTY = "Empty meter data"
    const val CONFIGURATION_ITEM_DATA_IS_EMPTY = "configurationItems data is empty"
    const val CONFIGURATION_ITEM_ID_IS_NULL = "configurationItemId must be not null"
    const val SAVE_METER_NAME_FAILED = "error on save new meter name"
}
