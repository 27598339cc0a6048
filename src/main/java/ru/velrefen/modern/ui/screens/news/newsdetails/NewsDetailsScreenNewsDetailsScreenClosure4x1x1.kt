/*
 * Renders the news body as one item of a lazy list: when invoked, this function object calls
 * NewsInfoFragment with 16dp horizontal padding and the info, comments notification and comment
 * count taken from the screen state. Generic events go straight to onEvent, while the notification
 * button's value is wrapped in OnCommentsNotificationButtonClicked first.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import android.webkit.WebView
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicReference
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.NewsInfoFragment

internal class NewsDetailsScreenNewsDetailsScreenClosure4x1x1(
    private val state: NewsDetailsScreenState,
    private val cachedWebView: AtomicReference<WebView?>,
    private val onEvent: (NewsDetailsScreenEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // A null commentsCount is passed as 0, and the WebView is whatever the shared
        // AtomicReference holds when this item composes, which may be null.
        NewsInfoFragment(
            Modifier.padding(horizontal = 16.dp),
            state.newsInfoFragmentState,
            state.commentsNotificationState,
            state.commentsCount ?: 0,
            onEvent,
            { onEvent(NewsDetailsScreenEvent.OnCommentsNotificationButtonClicked(it)) },
            cachedWebView.get(),
        )
    }
}
