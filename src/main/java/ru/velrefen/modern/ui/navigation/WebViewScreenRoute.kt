/*
 * Route name plus URL, title and PDF-flag keys, each value prefixed WebViewScreen_ for
 * distinctness.
 */
package ru.velrefen.modern.ui.navigation

object WebViewScreenRoute : BaseRouteParams {

    override val ROUTE: String = "WebViewScreen"

    const val URL = "WebViewScreen_url"
    const val TITLE = "WebViewScreen_title"
    const val OPEN_AS_PDF = "WebViewScreen_open_as_pdf"
}
