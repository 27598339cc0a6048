/*
 * Shows OrderButtonCountable with a running total in its label. A remembered text state starts at
 * the price for three units, and each count change rewrites that text. On every recomposition the
 * current text is wrapped in a new Loaded state.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.order_button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import ru.velrefen.helpers.StringsHelper

object ComposableSingletons {
    @Suppress("unused")
    object OrderButtonCountableKt {
        /**
         * The starting count of 3 matches productMinValue, so the first label uses 200.43 * 3 =
         * 601.29. A count of 5 gives 1002.15, and both are formatted with "#0.00".
         */
        internal val lambda_1: @Composable () -> Unit = {
            val state = remember { mutableStateOf("Купить за ${StringsHelper.getFormattedPrice(200.43 * 3, "#0.00", true)}") }
            val buttonState = OrderButtonState.Loaded(buttonText = state.value)
            // Updates the button text with the total price for the selected count
            val onCountValueChanged: (Int) -> Unit = remember {
                { count: Int -> state.value = "Купить за ${StringsHelper.getFormattedPrice(200.43 * count, "#0.00", true)}" }
            }
            OrderButtonCountable(
                state = buttonState,
                productMinValue = 3,
                productMaxValue = 5,
                productUnitName = "шт.",
                onClick = { },
                onCountValueChanged = onCountValueChanged
            )
        }
    }
}
