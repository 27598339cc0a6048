/*
 * Holds one shared composable lambda that draws the loading placeholder for a single comment.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newscommentslist

import androidx.compose.runtime.Composable

internal object ComposableSingletonsNewsCommentKt {
    internal var lambda1: @Composable () -> Unit = {
        NewsCommentLoading()
    }
}
