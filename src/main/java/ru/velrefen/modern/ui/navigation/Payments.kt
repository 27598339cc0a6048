/*
 * Singleton destination giving the payments screen its navigation route string.
 */
package ru.velrefen.modern.ui.navigation

internal object Payments : Destination {
    override val route = "payments"
}
