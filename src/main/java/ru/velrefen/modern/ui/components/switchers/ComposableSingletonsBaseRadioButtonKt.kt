/*
 * Holds two composable lambdas that call BaseRadioButton with positional arguments: one draws a
 * single button and the other stacks four in a Column.
 */
package ru.velrefen.modern.ui.components.switchers

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

object `ComposableSingletons$BaseRadioButtonKt` {
    internal val `lambda-1`: @Composable () -> Unit =
        @Composable {
            BaseRadioButton(true, true, {})
        }

    // Preview of the radio button states, each with a no-op click handler
    internal val `lambda-2`: @Composable () -> Unit =
        @Composable {
            Column {
                // The first two arguments run through all four true/false pairs; what each one
                // controls depends on BaseRadioButton's parameter order.
                BaseRadioButton(true, true, {})
                BaseRadioButton(false, true, {})
                BaseRadioButton(true, false, {})
                BaseRadioButton(false, false, {})
            }
        }
}
