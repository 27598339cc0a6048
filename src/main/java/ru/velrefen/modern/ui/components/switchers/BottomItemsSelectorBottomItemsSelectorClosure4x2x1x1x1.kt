/*
 * Callback object that passes a selected string to a caller's handler and then clears a shared
 * visibility flag held in compose state.
 */
package ru.velrefen.modern.ui.components.switchers

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Forwards the chosen item and hides the selector box.
internal class BottomItemsSelectorBottomItemsSelectorClosure4x2x1x1x1(
    private val onItemSelect: (String) -> Unit,
    private val boxVisible: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(selectedItem: String) {
        onItemSelect.invoke(selectedItem)
        // This runs after the handler, so the handler still sees the box as visible.
        boxVisible.value = false
    }
}
