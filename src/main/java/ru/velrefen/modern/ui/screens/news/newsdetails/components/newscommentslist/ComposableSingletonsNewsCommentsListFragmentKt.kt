/*
 * Keeps one composable lambda that renders the comments list full width in its Loading state, with
 * an empty callback as the third argument.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newscommentslist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsNewsCommentsListFragmentKt {
    internal var lambda1: @Composable () -> Unit = {
        NewsCommentsListFragment(Modifier.fillMaxWidth(), NewsCommentsListFragmentState.Loading, { })
    }
}
