package ru.velrefen.modern.ui.components.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.theme.VelrefenTheme

/**
 * Кнопка типа TERTIARY
 * @param modifier Modifier
 * @param text текст в кнопке
 * @param enabled активность кнопки
 * @param buttonHeight фиксированная высота кнопки
 * @param onClick необходимое действие при нажатии
 */
@Composable
fun ButtonTertiary(modifier: Modifier = Modifier, text: String, enabled: Boolean = true, buttonHeight: Dp = ButtonHeight.MEDIUM, onClick: () -> Unit) {
    // All styling comes from ButtonBase via ButtonType.TERTIARY; this wrapper only fixes the type
    // and passes every other argument through unchanged.
    ButtonBase(
        modifier = modifier,
        text = text,
        buttonHeight = buttonHeight,
        enabled = enabled,
        buttonType = ButtonType.TERTIARY,
        onClick = onClick,
    )
}

/**
 * Preview only: shows the enabled and disabled states side by side inside the app theme.
 */
@Preview
@Composable
private fun TertiaryButtonsPreview() {
    // Wrapped in VelrefenTheme so the preview picks up the same theme values the app uses.
    VelrefenTheme {
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ){
            ButtonTertiary(text = "Кнопка", onClick = {})
            // With enabled = false the button is drawn in its disabled state, so the empty onClick
            // is never reached.
            ButtonTertiary(text = "Кнопка выкл", enabled = false, onClick = {})
        }
    }
}
