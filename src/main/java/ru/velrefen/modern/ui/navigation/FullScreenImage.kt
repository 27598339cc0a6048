/*
 * Route name and image URL list argument key for the full-screen image viewer.
 */
package ru.velrefen.modern.ui.navigation

object FullScreenImage : BaseRouteParams {
    override val ROUTE = "FullScreenImage"
    const val IMAGE_URL_LIST = "imageUrlList"
}
