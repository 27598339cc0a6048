/*
 * Renders a checkbox with a text label beside it and, when flagged as an error, a required-field
 * message underneath. The composable holds no checked state of its own. The caller passes
 * isSelected and receives the requested new value through onCheckedChange, so the box changes only
 * after the caller recomposes with the updated flag. Three previews show a short unchecked label,
 * a long wrapping label and the error state.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.CHECK_BOX_SIZE
import ru.velrefen.modern.ui.components.switchers.BaseCheckBox
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun CheckboxTextField(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    isError: Boolean = false,
    onCheckedChange: (Boolean) -> Unit
) {
    // Remembering the interaction source keeps the same instance across recompositions. It is
    // handed to selectable together with a null indication, so taps on the wrapper show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // The wrapper is a square of CHECK_BOX_SIZE dp and is itself selectable. A tap on it
            // reports the negation of isSelected, so an unchecked box (false) asks the caller for
            // true.
            Box(Modifier
                .size(CHECK_BOX_SIZE.dp)
                .selectable(
                    selected = isSelected,
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onCheckedChange(!isSelected) }
                ),
                contentAlignment = Alignment.Center
            ) {
                // BaseCheckBox gets its own change handler, which passes whatever value it reports
                // straight to the same callback. Both tap paths therefore end in onCheckedChange.
                BaseCheckBox(
                    checked = isSelected,
                    isError = isError,
                    onCheckedChange = {
                        onCheckedChange(it)
                    }
                )
            }
            // weight(1f) gives the label all the width left after the checkbox. heightIn keeps the
            // row at least 48 dp tall, and wrapContentHeight with CenterStart centres a one-line
            // label vertically within that height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .wrapContentHeight()
                    .weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = text,
                    textAlign = TextAlign.Start,
                    style = velrefenTypography.body1
                )
            }
        }
        // This row is always composed but holds content only when isError is true. The message is
        // indented 48 dp from the start and spaced 4 dp above and 8 dp below.
        Row(verticalAlignment = Alignment.Top) {
            if (isError) {
                BaseText(
                    text = stringResource(R.string.fill_required_field),
                    modifier = Modifier.padding(start = 48.dp, top = 4.dp, bottom = 8.dp),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert
                )
            }
        }
    }
}

@Preview
@Composable
private fun CheckboxTextFieldPreview() {
    VelrefenTheme {
        Box(modifier = Modifier.padding(16.dp)) {
            CheckboxTextField(
                text = "Одноразовое печатание паспорта при установке (20,00 рублей)",
                isSelected = false,
                onCheckedChange = {}
            )
        }
    }
}

@Preview
@Composable
private fun CheckboxSmallTextFieldPreview() {
    VelrefenTheme {
        Box(modifier = Modifier.padding(16.dp)) {
            CheckboxTextField(
                text = "Я подтверждаю достоверность введенных данных."
                        + " Я даю согласие на использование в автоматическом режиме моей"
                        + " геолокации на период работы инженера ИЛИ График проведения работ"
                        + " (предли в данном разделе и в рассылке меня о результатах обслуживания,"
                        + " времени прибытии и завершения работ.",
                isSelected = false,
                onCheckedChange = {}
            )
        }
    }
}

/**
 * A one-word label shows the error message beneath the shortest layout, where the row keeps its 48
 * dp minimum height.
 */
@Preview
@Composable
private fun CheckboxTextFieldErrorPreview() {
    VelrefenTheme {
        Box(modifier = Modifier.padding(16.dp)) {
            CheckboxTextField(
                text = "Одно",
                isSelected = false,
                isError = true,
                onCheckedChange = {}
            )
        }
    }
}
