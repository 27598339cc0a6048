/*
 * Singleton chip-click handler that ignores the clicked index entirely.
 */
package ru.velrefen.modern.ui.screens.news

object NewsListLoadingFilterChipsEmpty: (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
