/*
 * Route name plus key strings requestId and isCompletedRequest for this destination.
 */
package ru.velrefen.modern.ui.navigation

object RequestScreen : BaseRouteParams {

    override val ROUTE: String = "RequestScreen"

    const val REQUEST_ID = "requestId"
    const val IS_COMPLETED_REQUEST = "isCompletedRequest"
}
