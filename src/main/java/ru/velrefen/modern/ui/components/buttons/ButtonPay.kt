/*
 * Turns a ButtonState into a pay button. Gone draws nothing, Loaded draws a full-width primary
 * button labelled with the pay text, amount and currency symbol, and Loading draws a large
 * full-width loading placeholder. The currency symbol comes from a composition local.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.R
import ru.velrefen.app.screens.main.LocalCurrencySymbolProvider
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun ButtonPay(
    modifier: Modifier = Modifier,
    state: ButtonState,
    onClick: () -> Unit,
) {
    // Gone returns without emitting anything, so the button takes no space. A Loaded state with
    // null text becomes an empty dynamic string, and the label then has nothing between the space
    // and the currency symbol.
    when (state) {
        is ButtonState.Gone -> {}

        is ButtonState.Loaded -> ButtonBaseLoaded(
            modifier = modifier,
            text = state.text ?: UiText.DynamicString(""),
            onClick = onClick,
        )

        is ButtonState.Loading -> ButtonPayLoading(modifier = modifier)
    }
}

@Composable
private fun ButtonBaseLoaded(
    modifier: Modifier,
    text: UiText,
    onClick: () -> Unit,
) {
    // The symbol is read from the nearest LocalCurrencySymbolProvider, so whichever composition
    // encloses the button decides it.
    val currencySymbol = LocalCurrencySymbolProvider.current

    ButtonPrimary(
        modifier = modifier.fillMaxWidth(),
        text = stringResource(
            R.string.pay
        ) + " " + text.asString(LocalContext.current) + "\u00a0" + currencySymbol,
        onClick = onClick,
    )
}

@Composable
private fun ButtonPayLoading(modifier: Modifier) {
    // LARGE height makes the placeholder match the loaded button's full-width layout.
    ButtonBaseLoading(
        modifier = modifier.fillMaxWidth(),
        buttonHeight = ButtonHeight.LARGE,
    )
}

@Composable
@Preview
private fun ButtonPayPreview() {
    VelrefenTheme {
        // The preview uses Loaded with its default constructor arguments.
        ButtonPay(
            state = ButtonState.Loaded(),
            onClick = {},
        )
    }
}
