/*
 * Route name and argument keys for the property screen.
 */
package ru.velrefen.modern.ui.navigation

object Property : BaseRouteParams {
    const val EMAIL = "email"
    const val CACHED_CONFIGURATION_ITEMS = "cachedConfigurationItems"

    override val ROUTE: String = "Property"
}
