/*
 * Route name and the id and uuid argument keys for the news details screen.
 */
package ru.velrefen.modern.ui.navigation

object NewsDetailsScreen : BaseRouteParams {
    const val NEWS_ID = "newsId"
    const val NEWS_UUID = "newsUuid"

    override val ROUTE: String = "NewsDetailsScreen"
}
