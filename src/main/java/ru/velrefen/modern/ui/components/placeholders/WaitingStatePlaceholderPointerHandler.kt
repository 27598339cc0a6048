package ru.velrefen.modern.ui.components.placeholders

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private object WaitingStatePlaceholderPointerHandler : PointerInputEventHandler {
    // Keeps listening to pointer events for as long as the modifier is attached
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            while (true) {
                // Events are only awaited, never consumed, so other pointer handlers still receive
                // them.
                awaitPointerEvent()
            }
        }
    }
}
