/*
 * Turns an OrderButtonState into a full-width order button. Gone draws nothing, Loading draws a
 * large loading placeholder, and Loaded draws a primary button that calls onClick.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.order_button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.velrefen.modern.ui.components.buttons.ButtonBaseLoading
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary

@Composable
fun OrderButtonRegular(
    modifier: Modifier = Modifier,
    state: OrderButtonState,
    onClick: () -> Unit,
) {
    // The when covers every subclass of the sealed state, so a new state will not compile until it
    // gets a branch here.
    when (state) {
        is OrderButtonState.Gone -> {}
        is OrderButtonState.Loading -> {
            ButtonBaseLoading(modifier = modifier.fillMaxWidth(), buttonHeight = ButtonHeight.LARGE)
        }

        is OrderButtonState.Loaded -> {
            // Only buttonText and isEnabled are read here. The isError and initialProductCount
            // values of Loaded do not change this button.
            ButtonPrimary(
                modifier = modifier.fillMaxWidth(),
                text = state.buttonText,
                enabled = state.isEnabled,
                onClick = onClick
            )
        }
    }
}
