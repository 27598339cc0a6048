/*
 * Route name plus key strings serviceId, subcategoryName and configurationItemId for this
 * destination.
 */
package ru.velrefen.modern.ui.navigation

object Subcategory : BaseRouteParams {

    override val ROUTE: String = "Subcategory"

    const val SERVICE_ID = "serviceId"
    const val SUBCATEGORY_NAME = "subcategoryName"
    const val CONFIGURATION_ITEM_ID = "configurationItemId"

}
