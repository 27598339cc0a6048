/*
 * Turns a chip id into an OnFilterChipClicked event sent to the stored onEvent.
 */
package ru.velrefen.modern.ui.screens.news

internal class NewsScreenNewsListClosure1x1x1x1(private val onEvent: (NewsScreenEvent) -> Unit) : (Int) -> Unit {
    override fun invoke(chipId: Int) {
        onEvent(NewsScreenEvent.OnFilterChipClicked(chipId))
    }
}
