/*
 * Combines two callbacks into one focus listener that reports every change.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newssendcomment

private class NewsMessageFieldFocusHandler(
    private val onFocusChanged: (isFocused: Boolean) -> Unit,
    private val onFocused: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onFocusChanged(value)
        // Only gaining focus (true) also triggers onFocused.
        if (value) {
            onFocused()
        }
    }
}
