/*
 * Common contract for navigation targets: each exposes one route string.
 */
package ru.velrefen.modern.ui.navigation

interface Destination {
    val route: String
}
