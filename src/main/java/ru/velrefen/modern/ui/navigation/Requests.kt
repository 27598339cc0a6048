/*
 * Singleton destination giving the requests screen its navigation route string.
 */
package ru.velrefen.modern.ui.navigation

internal object Requests : Destination {
    override val route = "requests"
}
