/*
 * One-off screen effects: going back, or opening one news item by uuid and id.
 */
package ru.velrefen.modern.ui.screens.news

sealed interface NewsScreenSideEffect {

    data object BackPressed : NewsScreenSideEffect

    data class NavigateToNewsDetailsScreen(
        val newsUuid: String,
        val newsId: Long,
    ) : NewsScreenSideEffect

}
