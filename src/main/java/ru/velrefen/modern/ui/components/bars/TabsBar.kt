/*
 * Material 3 tab row driven by a PagerState. The selected tab and the indicator both follow
 * pagerState.currentPage, so swiping the pager moves the selection too. A tap launches
 * animateScrollToPage in the caller's scope and calls onTabSelect immediately, before the scroll
 * finishes. The indicator indexes tabPositions by the current page, so the pager must not have
 * more pages than there are tabs.
 */
package ru.velrefen.modern.ui.components.bars

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.velrefen.modern.ui.components.badges.BadgeCounter
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * A row of tabs over a pager: a tap scrolls the pager to that tab and reports its index. A tab with a
 * positive badge counter shows it after its name.
 */
@Composable
fun TabsBar(
    pagerState: PagerState,
    tabs: List<TabItem>,
    coroutineScope: CoroutineScope,
    onTabSelect: (Int) -> Unit,
) {
    // Selection is read from the pager, not kept here, so a tap shows as selected only once the
    // scroll changes currentPage.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        containerColor = VelrefenSdkConfigManager.ColorPalette.headerBgAndroid,
        contentColor = VelrefenSdkConfigManager.ColorPalette.accentMain,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                color = VelrefenSdkConfigManager.ColorPalette.accentMain,
            )
        },
    ) {
        // Each tab's index is both its page number and the value passed to onTabSelect, so tabs
        // must be in page order.
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    onTabSelect(index)
                },
                text = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        BaseText(text = tab.tabName, style = velrefenTypography.body2)
                        // A count of zero or less shows no badge and no spacer, so the name stays
                        // flush.
                        if (tab.badgeCounter > 0) {
                            Spacer(modifier = Modifier.width(8.dp))
                            BadgeCounter(count = tab.badgeCounter)
                        }
                    }
                }
            )
        }
    }
}
