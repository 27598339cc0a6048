package ru.velrefen.modern.features.banners.presentation.components.advert_dialog

import androidx.compose.runtime.MutableState

// Marks the sheet as closed by a button before dismissing it
internal class DismissAction(
    private val onDismiss: () -> Unit,
    private val canCloseByButtonClicked: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Set before onDismiss, so anything reading the flag during dismissal sees a button close.
        canCloseByButtonClicked.value = true
        onDismiss()
    }
}
