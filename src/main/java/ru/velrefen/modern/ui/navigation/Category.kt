/*
 * Route name and the four argument keys used when navigating to a category screen.
 */
package ru.velrefen.modern.ui.navigation

object Category : BaseRouteParams {

    override val ROUTE = "Category"
    const val CONFIGURATION_ITEM_ID = "configurationItemId"
    const val SERVICE_ID = "serviceId"
    const val FAKE_SERVICE = "fakeService"
    const val FOCUSED_SERVICE_ID = "focusedServiceId"
}
