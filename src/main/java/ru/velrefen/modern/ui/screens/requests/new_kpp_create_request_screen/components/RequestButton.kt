/*
 * Renders the large order-service button of a request-creation screen by switching on the given
 * ButtonState. It draws nothing for Gone or any unmatched state, a loading placeholder for
 * Loading, and a full-width primary button that calls onClick for Loaded.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonBase
import ru.velrefen.modern.ui.components.buttons.ButtonBaseLoading
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.buttons.ButtonType

@Composable
fun RequestButton(modifier: Modifier = Modifier, state: ButtonState, onClick: () -> Unit) {
    // Only the Loaded branch appends fillMaxWidth. The Loading placeholder gets the caller's
    // modifier unchanged, so their widths can differ.
    when (state) {
        is ButtonState.Gone -> Unit
        is ButtonState.Loading -> ButtonBaseLoading(modifier = modifier, buttonHeight = ButtonHeight.LARGE)
        is ButtonState.Loaded -> ButtonBase(
            modifier = modifier.fillMaxWidth(),
            buttonHeight = ButtonHeight.LARGE,
            text = stringResource(id = R.string.order_service),
            buttonType = ButtonType.PRIMARY,
            onClick = onClick)
        else -> Unit
    }
}
