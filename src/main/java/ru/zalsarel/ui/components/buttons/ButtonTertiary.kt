/*
 * Composable for the tertiary button style. It forwards its arguments unchanged to ButtonBase and
 * fixes ButtonType.TERTIARY, so callers cannot choose another style here. A preview renders it
 * inside ZalsaRelTheme.
 */
package ru.zalsarel.ui.components.buttons

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.zalsarel.ui.theme.ZalsaRelTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ButtonTertiary(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    buttonHeight: Dp = ButtonHeight.LARGE,
    onClick: () -> Unit,
) {
    ButtonBase(
        modifier = modifier,
        text = text,
        buttonHeight = buttonHeight,
        onClick = onClick,
        enabled = enabled,
        buttonType = ButtonType.TERTIARY
    )
}

@DefaultPreviews
@Composable
private fun TertiaryButtonPreview() {
    ZalsaRelTheme {
        ButtonTertiary(
            text = "Text",
            onClick = {}
        )
    }
}
