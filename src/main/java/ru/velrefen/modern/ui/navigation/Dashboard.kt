/*
 * Singleton destination whose route string identifies the dashboard screen.
 */
package ru.velrefen.modern.ui.navigation

internal object Dashboard : Destination {
    override val route = "dashboard"
}
