/*
 * Wraps ButtonBase as a jump-style button, fixing its height at ButtonHeight.LARGE (56 dp) and its
 * type to JUMP. The caller supplies only the modifier, text and click handler. A private preview
 * shows it inside a themed column.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun ButtonJump(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    ButtonBase(
        modifier = modifier,
        text = text,
        buttonHeight = ButtonHeight.LARGE,
        buttonType = ButtonType.JUMP,
        onClick = onClick
    )
}

@Preview(showSystemUi = true)
@Composable
private fun ButtonJumpPreview() {
    VelrefenTheme {
        Column {
            ButtonJump(
                text = "Начать проверку",
                onClick = {}
            )
        }
    }
}
