/*
 * Renders the pay screen's main button from a ButtonState: a primary button with resolved text and
 * currency symbol when loaded, a large loading placeholder while loading, nothing when gone.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import ru.velrefen.app.screens.main.LocalCurrencySymbolProvider
import ru.velrefen.modern.ui.components.buttons.ButtonBaseLoading
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun PayScreenButton(
    modifier: Modifier = Modifier,
    state: ButtonState,
    onClick: () -> Unit
) {
    // Gone composes no UI at all, so the button takes no space in the layout.
    when (state) {
        is ButtonState.Loaded -> PayScreenButtonLoaded(modifier, state, onClick)
        is ButtonState.Loading -> PayScreenButtonLoading(modifier)
        is ButtonState.Gone -> {}
    }
}

@Composable
private fun PayScreenButtonLoaded(
    modifier: Modifier,
    loaded: ButtonState.Loaded,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val text = loaded.text?.asString(context)
    val currency = LocalCurrencySymbolProvider.current
    // The label is the text, a space, then the currency symbol from the composition; text "500"
    // with symbol "₽" gives "500 ₽".
    ButtonPrimary(modifier, "$text $currency", enabled = loaded.enabled, onClick = onClick)
}

@Composable
private fun PayScreenButtonLoading(modifier: Modifier) {
    ButtonBaseLoading(modifier, ButtonHeight.LARGE)
}

@Preview
@Composable
private fun PayScreenButtonPreview() {
    VelrefenTheme {

    }
}
