/*
 * Contract for the screen objects below: each exposes its navigation route name as ROUTE.
 */
package ru.velrefen.modern.ui.navigation

interface BaseRouteParams {
    val ROUTE: String
}
