/*
 * Public destination for the services route, plus string keys for service id and search text.
 */
package ru.velrefen.modern.ui.navigation

object Services : Destination {
    override val route = "services"
    const val currentServiceId = "currentServiceId"
    const val searchText = "searchText"
}
