/*
 * Installs tap detection on a pointer input scope and sends each tap to a
 * CategoryDescriptionLinkTap built from the same text, shared layout state and link callback.
 */
package ru.velrefen.modern.ui.screens.services.category.category_fragment.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class CategoryDescriptionTapHandler(
    private val parsedText: AnnotatedString,
    private val textLayoutResult: MutableState<TextLayoutResult?>,
    private val onLinkClick: (String) -> Unit
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // detectTapGestures keeps suspending while it handles gestures, and the layout state is
        // read at each tap, so later layouts are picked up.
        scope.detectTapGestures(
            onTap = CategoryDescriptionLinkTap(
                parsedText = parsedText,
                textLayoutResult = textLayoutResult,
                onLinkClick = onLinkClick
            )
        )
    }
}
