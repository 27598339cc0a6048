/*
 * Holds the route name and argument keys for the new-request screen, plus fixed ids and names for
 * two special services.
 */
package ru.velrefen.modern.ui.navigation

object NewCreateRequest : BaseRouteParams {
    const val SOURCE = "source"
    const val SERVICE_ID = "serviceId"
    const val CONFIGURATION_ITEM_ID = "configurationItemId"
    const val SELECTED_TIME_SLOT = "selectedTimeSlot"
    const val SELECTED_DATES_TIME_SLOT = "selectedDatesTimeSlot"

    /**
     * Each special service has a numeric id with its matching name constant kept next to it.
     */
    const val VERIFICATION_SERVICE_ID = 5L
    const val VERIFICATION_SERVICE_NAME = "verification_service"

    const val COMMON_QUESTIONS_SERVICE_ID = 6L
    const val COMMON_QUESTIONS_SERVICE_NAME = "common_questions"

    const val SYSTEM_SERVICE_NAME = "systemServiceName"
    const val SERVICE_PRODUCT_COUNT = "serviceProductCount"

    override val ROUTE: String = "NewRequest"
}
