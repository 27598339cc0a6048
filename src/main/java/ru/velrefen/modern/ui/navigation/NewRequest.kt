/*
 * Public destination for the new-request route, also holding compile-time string keys so every
 * caller shares one spelling of each key for values in this flow.
 */
package ru.velrefen.modern.ui.navigation

object NewRequest : Destination {
    override val route: String = "newRequest"
    const val SOURCE = "source"
    const val SERVICE_ID = "serviceId"
    const val SYSTEM_SERVICE_NAME = "systemServiceName"
    const val SELECTED_TIME_SLOT = "selectedTimeSlot"
    const val SELECTED_DATES_TIME_SLOT = "selectedDatesTimeSlot"
    const val SERVICE_PRODUCT_COUNT = "serviceProductCount"
    const val SELECTED_CONFIGURATION_ITEM = "selectedConfigurationItem"
}
