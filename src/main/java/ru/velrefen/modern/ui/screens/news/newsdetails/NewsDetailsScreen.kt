/*
 * Shows a news item's details from a state object and sends every user action back as an event
 * through the single onEvent callback. Once the state reports the news info as loaded, the HTML
 * description is shown in a WebView. That view is passed to the builder of the lazy list content,
 * together with the list's scroll state and a coroutine scope. Two yes/no dialogs, one for the
 * notification warning and one for success, sit outside the scaffold and are each driven by their
 * own state field.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.NewsInfoFragmentState
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun NewsDetailsScreen(
    state: NewsDetailsScreenState,
    onEvent: (NewsDetailsScreenEvent) -> Unit
) {
    // Remembered across recompositions and handed to the content builder, so the content gets the
    // same scroll state the LazyColumn uses.
    val scrollState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val adaptiveContext = LocalContext.current
    // The WebView is created once and reused so the news body is not reloaded on recomposition
    val cachedWebView = if (state.newsInfoFragmentState is NewsInfoFragmentState.Loaded) {
        // Without keys, the view built on the first composition where the state is Loaded is kept.
        // If the state leaves Loaded, this branch leaves composition and is forgotten, so a later
        // Loaded state builds a new WebView.
        remember {
            WebView(adaptiveContext).apply {
                // Full width, while height wraps the loaded HTML so the view can size itself
                // inside a list item.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Matches the SDK palette's primary background; the View API needs the ARGB int,
                // not a Compose Color.
                setBackgroundColor(
                    VelrefenSdkConfigManager.ColorPalette.basicBgPrimary.toArgb()
                )
                settings.javaScriptEnabled = true
                // With no base or history URL the HTML loads as inline data, and a null
                // description loads as an empty page.
                loadDataWithBaseURL(
                    null,
                    state.newsInfoFragmentState.description.orEmpty(),
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
    } else {
        null
    }

    ScaffoldBase(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                type = AppTopBarType.NEWS_BAR,
                title = state.title.orEmpty(),
                onNavigationClick = remember(onEvent) {
                    { onEvent(NewsDetailsScreenEvent.OnBackPressed) }
                },
                navigationIcon = R.drawable.ic_back,
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = remember(onEvent) {
            { onEvent(NewsDetailsScreenEvent.OnHideErrorDialog) }
        },
    ) {
        // The content lambda is rebuilt from the current state on each recomposition of the
        // scaffold body.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
            contentPadding = PaddingValues(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = newsDetailsLazyContent(
                state = state,
                cachedWebView = cachedWebView,
                onEvent = onEvent,
                scope = scope,
                scrollState = scrollState
            ),
        )
    }

    // In the warning dialog, both "No" and dismiss only hide it; only "Yes" asks to switch
    // notifications.
    YesNoDialog(
        state = state.notificationWarningDialog,
        onNoClick = remember(onEvent) {
            { onEvent(NewsDetailsScreenEvent.OnHideNotificationWarningDialog) }
        },
        onYesClick = remember(onEvent) {
            { onEvent(NewsDetailsScreenEvent.OnSwitchNotifications) }
        },
        onDismiss = remember(onEvent) {
            { onEvent(NewsDetailsScreenEvent.OnHideNotificationWarningDialog) }
        },
    )
    // No "No" action is given, so both remaining paths emit the same hide event.
    YesNoDialog(
        state = state.notificationSuccessDialog,
        onYesClick = remember(onEvent) {
            { onEvent(NewsDetailsScreenEvent.OnHideNotificationSuccessDialog) }
        },
        onDismiss = remember(onEvent) {
            { onEvent(NewsDetailsScreenEvent.OnHideNotificationSuccessDialog) }
        },
    )
}

/**
 * Wraps the nullable WebView in an AtomicReference before passing it on; note that scrollState and
 * scope are passed in the opposite order from this function's parameters.
 */
private fun newsDetailsLazyContent(
    state: NewsDetailsScreenState,
    cachedWebView: WebView?,
    onEvent: (NewsDetailsScreenEvent) -> Unit,
    scope: CoroutineScope,
    scrollState: LazyListState
): LazyListScope.() -> Unit =
    NewsDetailsScreenNewsDetailsScreenClosure4x1(state, AtomicReference(cachedWebView), onEvent, scrollState, scope)
