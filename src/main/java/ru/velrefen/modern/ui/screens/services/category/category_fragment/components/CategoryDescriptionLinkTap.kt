/*
 * Handles a tap on laid-out annotated text by mapping the tap position to a character offset and
 * passing the item of any "URL" annotation there to the link callback.
 */
package ru.velrefen.modern.ui.screens.services.category.category_fragment.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class CategoryDescriptionLinkTap(
    private val parsedText: AnnotatedString,
    private val textLayoutResult: MutableState<TextLayoutResult?>,
    private val onLinkClick: (String) -> Unit
) : (Offset) -> Unit  {

    override fun invoke(position: Offset) {
        // Does nothing until a layout result has been stored, because offsets cannot be computed
        // before layout.
        textLayoutResult.value?.let { layoutResult ->
            val offset = layoutResult.getOffsetForPosition(position)
            parsedText.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
                onLinkClick.invoke(it.item)
            }
        }
    }
}
