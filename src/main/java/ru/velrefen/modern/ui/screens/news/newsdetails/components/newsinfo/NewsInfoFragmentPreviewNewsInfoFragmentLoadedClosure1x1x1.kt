/*
 * A callback that accepts a Boolean and does nothing with it.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo

internal object NewsInfoFragmentPreviewNewsInfoFragmentLoadedClosure1x1x1 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
