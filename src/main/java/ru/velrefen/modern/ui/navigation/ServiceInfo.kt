/*
 * Route name plus four key strings: serviceId, configurationItemId, systemServiceName and source.
 */
package ru.velrefen.modern.ui.navigation

object ServiceInfo : BaseRouteParams {

    override val ROUTE: String = "ServiceInfo"

    const val SERVICE_ID = "serviceId"
    const val CONFIGURATION_ITEM_ID = "configurationItemId"
    const val SYSTEM_SERVICE_NAME = "systemServiceName"
    const val SOURCE = "source"
}
