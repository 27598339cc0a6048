/*
 * Click handler that reports a back press by sending OnBackPressed to onEvent.
 */
package ru.velrefen.modern.ui.screens.news

class NewsScreenBackClick(
    private val onEvent: (NewsScreenEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onEvent.invoke(
            NewsScreenEvent.OnBackPressed
        )
    }
}
