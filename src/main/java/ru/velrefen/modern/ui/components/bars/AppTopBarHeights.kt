/*
 * Maps a top bar type to a fixed height, chosen once at construction: PROMINENT_BAR gets 152 dp
 * and every other type, NEWS_BAR included through the else branch, gets 60 dp.
 */
package ru.velrefen.modern.ui.components.bars

import androidx.compose.ui.unit.dp

internal class AppTopBarHeights(appTopBarType: AppTopBarType) {
    val appTopBarHeight = when(appTopBarType) {
        AppTopBarType.PROMINENT_BAR -> 152.dp
        AppTopBarType.ADDRESS_BAR -> 60.dp
        AppTopBarType.REGULAR_BAR -> 60.dp
        AppTopBarType.MAIN_BAR -> 60.dp
        AppTopBarType.ABOUT_HOME_BAR -> 60.dp
        AppTopBarType.TRANSPARENT_REGULAR_BAR -> 60.dp
        else -> 60.dp
    }

}
