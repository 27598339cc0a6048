/*
 * Helpers that navigate to the full-screen image and web view routes by packing arguments into a
 * Bundle with bundleOf for the imported navigate helper.
 */
package ru.velrefen.modern.ui.navigation.common

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import ru.velrefen.modern.ui.navigation.FullScreenImage
import ru.velrefen.modern.ui.navigation.WebViewScreenRoute
import ru.velrefen.modern.ui.navigation.navigate

fun NavHostController.navigateToFullScreenImage(imageUrl: String) {
    // Wraps the one URL in a single-item ArrayList so both overloads store the same type under
    // imageUrlList.
    this.navigate(FullScreenImage.ROUTE, bundleOf(
        "imageUrlList" to arrayListOf(imageUrl)
    ))
}

fun NavHostController.navigateToFullScreenImage(imageUrlList: List<String>) {
    this.navigate(FullScreenImage.ROUTE, bundleOf(
        "imageUrlList" to ArrayList(imageUrlList)
    ))
}

fun NavHostController.navigateToWebViewScreen(
    url: String,
    title: String? = null,
    openAsPdf: Boolean? = null,
) {
    // A null title or flag is still put, so these keys exist with null values.
    this.navigate(WebViewScreenRoute.ROUTE, bundleOf(
        WebViewScreenRoute.URL to url,
        WebViewScreenRoute.TITLE to title,
        WebViewScreenRoute.OPEN_AS_PDF to openAsPdf,
    ))
}
