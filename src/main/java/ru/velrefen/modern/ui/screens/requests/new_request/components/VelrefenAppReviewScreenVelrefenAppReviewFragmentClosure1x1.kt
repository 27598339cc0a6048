/*
 * Draws the comment field of the app review list as a lazy-list item, showing the given message
 * and passing each edit to onTextChange.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.CustomTextField
import ru.velrefen.modern.ui.theme.ColorsVelrefen
import ru.velrefen.modern.ui.theme.velrefenShapes

/**
 * The message is captured when the item is built, so the field only shows a new text once a new
 * instance with the updated message is supplied.
 */
internal class VelrefenAppReviewScreenVelrefenAppReviewFragmentClosure1x1(
    private val message: String,
    private val onTextChange: (String) -> Unit
) : @Composable LazyItemScope.() -> Unit {
    /**
     * The LazyItemScope receiver arrives as item and is not used inside.
     */
    @Composable
    override fun invoke(item: LazyItemScope) {
        // The field has a minimum height of 128 dp and transparent indicator colours in every
        // state. The label is the request comment string resource. onValueChange is wrapped in
        // remember keyed on onTextChange, so the same lambda instance is reused across
        // recompositions until the callback itself changes.
        CustomTextField(
            modifier = Modifier.heightIn(min = 128.dp),
            value = message,
            label = stringResource(R.string.request_comment),
            colors = ColorsVelrefen.velrefenTextFieldColors(
                focusedIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            textShape = velrefenShapes.medium,
            onValueChange = remember(onTextChange) {
                { comment: String -> onTextChange(comment) }
            }
        )
    }
}
