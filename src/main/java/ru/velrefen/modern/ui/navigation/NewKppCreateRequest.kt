/*
 * Route name and argument keys for the KPP request-creation screen; its keys share string values
 * with NewCreateRequest.
 */
package ru.velrefen.modern.ui.navigation

object NewKppCreateRequest : BaseRouteParams {
    const val SOURCE = "source"
    const val SERVICE_ID = "serviceId"
    const val CONFIGURATION_ITEM_ID = "configurationItemId"
    const val SYSTEM_SERVICE_NAME = "systemServiceName"

    override val ROUTE: String = "NewKppCreateRequest"
}
