/*
 * Renders a two-tab TabsBar inside ScaffoldBase. lambda_1 builds the bar from a pager state
 * starting on page 0, two BaseTabItem entries and a remembered coroutine scope. lambda_2 passes
 * lambda_1 as ScaffoldBase content with ErrorDialogState.Gone.
 */
package ru.velrefen.modern.ui.components.bars

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import ru.velrefen.data.model.BaseTabItem
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

/**
 * Each lambda is built once, when this object is initialized, and the same instance is reused on
 * every read.
 */
internal object ComposableSingletonsTabsBarKt {

    // Sample tabs bar with two tabs
    internal val lambda_1: @Composable () -> Unit = {
        val pagerState = rememberPagerState(
            initialPage = 0,
            pageCount = ComposableSingletonsTabsBarKtPagerStateClosure1x1
        )
        val tabItems = listOf(
            BaseTabItem(
                tabName = "Tab one"
            ),
            BaseTabItem(
                tabName = "Tab two"
            )
        )
        val context = rememberCoroutineScope()

        TabsBar(
            pagerState = pagerState,
            tabs = tabItems,
            coroutineScope = context,
            ComposableSingletonsTabsBarKtClosure1x1
        )
    }

    /**
     * lambda_1 is read while this property initializes, so it must stay declared above; moved
     * below, it would still be null here.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ScaffoldBase(
            errorDialogState = ErrorDialogState.Gone,
            onHideErrorDialog = {},
            content = lambda_1
        )
    }
}
