package ru.velrefen.modern.ui.screens.services.category.category_fragment.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class CategoryDescriptionLayoutChanged(
    private val isExpandable: MutableState<Boolean>,
    private val textLayoutResult: MutableState<TextLayoutResult?>
) : (TextLayoutResult) -> Unit {

    override fun invoke(layoutResult: TextLayoutResult) {
        // The text can be expanded only when its last visible line is cut off
        isExpandable.value = layoutResult.lineCount > 0 && layoutResult.isLineEllipsized(
            layoutResult.lineCount - 1
        )

        // Stored so the tap handler can map a tap position to a character offset.
        textLayoutResult.value = layoutResult
    }
}
