/*
 * Route name and request id argument key for the app review screen.
 */
package ru.velrefen.modern.ui.navigation

object VelrefenAppReview : BaseRouteParams {
    override val ROUTE = "VelrefenAppReview"
    const val REQUEST_ID = "requestId"
}
