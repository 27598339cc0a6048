/*
 * Closed set of news-screen user actions; only the two click events carry data, the rest are
 * singleton objects.
 */
package ru.velrefen.modern.ui.screens.news

sealed interface NewsScreenEvent {

    class OnNewsClicked(val newsUuid: String, val newsId: Long) : NewsScreenEvent

    class OnFilterChipClicked(val chipsPosition: Int) : NewsScreenEvent

    object OnRefresh : NewsScreenEvent

    object OnBackPressed : NewsScreenEvent

    object OnHideErrorDialog : NewsScreenEvent
}
