/*
 * Route name plus the single key string requestId for this destination.
 */
package ru.velrefen.modern.ui.navigation

object RequestRevisionScreen : BaseRouteParams {
    override val ROUTE: String = "RequestRevisionScreen"

    const val REQUEST_ID = "requestId"
}
