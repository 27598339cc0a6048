/*
 * Serves as a string callback for sheet buttons that records in shared state that a button caused
 * the close.
 */
package ru.velrefen.modern.features.banners.presentation.components.advert_dialog

import androidx.compose.runtime.MutableState

// Dismisses the sheet, then forwards the button value
internal class ButtonClickAction(
    private val onDismiss: () -> Unit,
    private val onButtonClick: (String) -> Unit,
    private val canCloseByButtonClicked: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The flag is set before dismissing, so anything reading it during onDismiss already sees
        // true.
        canCloseByButtonClicked.value = true
        onDismiss()
        onButtonClick(value)
    }
}
