/*
 * Fills a lazy column with the news details content: invoke adds five items in a fixed order, each
 * built from the same screen state, and the last one is a full-width primary button that reports a
 * go-to-service click through onEvent. The shared cachedWebView goes only to the first item, while
 * scrollState and coroutineScope go only to the fourth.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary

internal class NewsDetailsScreenNewsDetailsScreenClosure4x1(
    private val state: NewsDetailsScreenState,
    private val cachedWebView: AtomicReference<WebView?>,
    private val onEvent: (NewsDetailsScreenEvent) -> Unit,
    private val scrollState: LazyListState,
    private val coroutineScope: CoroutineScope
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) = with(lazyColumn) {
        // Each item hands its LazyItemScope, as this, to a nested function object, so the items
        // appear in the order they are added here.
        item { NewsDetailsScreenNewsDetailsScreenClosure4x1x1(state, cachedWebView, onEvent)(this) }
        item { NewsDetailsScreenNewsDetailsScreenClosure4x1x2(state, onEvent)(this) }
        item { NewsDetailsScreenNewsDetailsScreenClosure4x1x3(state, onEvent)(this) }
        item {
            NewsDetailsScreenNewsDetailsScreenClosure4x1x4(
                state,
                scrollState,
                onEvent,
                coroutineScope
            )(this)
        }
        item {
            ButtonPrimary(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                state = state.goToServiceButtonState,
                buttonHeight = ButtonHeight.LARGE,
                onClick = remember(onEvent) {
                    {
                        onEvent(NewsDetailsScreenEvent.OnGoToServiceClick)
                    }
                }
            )
        }
    }
}
