/*
 * Holds one stored composable lambda that renders MeterInputPromptFragment with a null first
 * argument and a MeterInputState whose input description is a fixed Russian hint.
 */
package ru.velrefen.modern.ui.screens.meters.input.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import ru.velrefen.modern.ui.screens.meters.common.MeterInputState

internal object ComposableSingletonsMeterInputPromptFragmentKt {
    /**
     * Built once and reused, so each composition of this lambda gets the same instance.
     */
    internal var lambda_1 = composableLambdaInstance(
        640574591, false
    ) @Composable {
        MeterInputPromptFragment(
            null, MeterInputState(
                inputDescription = "Достаточно ввести цифры до запятой: они указывают на число м3. Цифры после запятой " +
                        "вспомогательные и не требуют внесения"
            )
        )
    }
}
