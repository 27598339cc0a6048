/*
 * Combines two callbacks into one URL handler that calls onDismiss first, then passes the URL to
 * onButtonClick.
 */
package ru.velrefen.modern.features.banners.presentation.components.advert_dialog

internal class AdvertDialogAdvertDialogClosure2x2x1x1x1x1(
    private val onDismiss: () -> Unit,
    private val onButtonClick: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(url: String) {
        onDismiss()
        onButtonClick(url)
    }
}
