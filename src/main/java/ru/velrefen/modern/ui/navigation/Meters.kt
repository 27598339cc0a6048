/*
 * Singleton destination giving the meters screen its navigation route string.
 */
package ru.velrefen.modern.ui.navigation

internal object Meters : Destination {
    override val route = "meters"
}
