/*
 * Wraps a text-change callback as a function object that passes each new text through unchanged.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newssendcomment

private class NewsMessageFieldValueHandler(
    private val onValueChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        onValueChange(text)
    }
}
