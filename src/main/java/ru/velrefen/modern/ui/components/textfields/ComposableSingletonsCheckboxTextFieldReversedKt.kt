/*
 * Keeps one stored composable lambda that renders CheckBoxTextFieldReversed in a fixed, selected
 * state with a handler that does nothing.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import ru.velrefen.R

object ComposableSingletonsCheckboxTextFieldReversedKt {
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 940650482,
        tracked = false
    ) @Composable {
        // The insurance string takes the amount 150 and the localized currency label as its two
        // format arguments; isSelected is fixed at true, so tapping changes nothing.
        CheckBoxTextFieldReversed(
            text = stringResource(
                R.string.insurance_text,
                "150",
                stringResource(R.string.locales_currency_ru)
            ),
            isSelected = true,
            onCheckedChange = { }
        )
    } as (Composer, Int) -> Unit
}
