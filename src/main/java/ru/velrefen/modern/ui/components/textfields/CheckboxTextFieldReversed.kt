/*
 * Draws a full-width row with a checkbox on the left and its label text after it, both centred
 * vertically. The row keeps no state of its own: the checkbox shows isSelected and passes changes
 * to onCheckedChange. The label has no click handling of its own.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.modern.ui.components.switchers.BaseCheckBox
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
fun CheckBoxTextFieldReversed(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The caller's modifier goes to the row, so this tag is fixed and lets UI tests find the
        // checkbox itself.
        BaseCheckBox(
            modifier = Modifier.testTag(CHECKBOX_TEST_TAG),
            checked = isSelected,
            onCheckedChange = onCheckedChange
        )
        Text(
            text = text,
            style = velrefenTypography.body1,
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * It is public so that test code outside this file can use the same tag.
 */
const val CHECKBOX_TEST_TAG = "checkbox_test_tag"

@Preview
@Composable
private fun CheckBoxTextFieldReversedPreview() {
    // This previews the unchecked state with a click handler that does nothing.
    VelrefenTheme {
        CheckBoxTextFieldReversed(
            text = "Текст чекбокса",
            isSelected = false,
            onCheckedChange = {}
        )
    }
}
