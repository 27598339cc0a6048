/*
 * Route name and request id argument key for the chat screen.
 */
package ru.velrefen.modern.ui.navigation

object ChatScreen : BaseRouteParams {
    override val ROUTE = "ChatScreen"
    const val REQUEST_ID = "requestId"
}
