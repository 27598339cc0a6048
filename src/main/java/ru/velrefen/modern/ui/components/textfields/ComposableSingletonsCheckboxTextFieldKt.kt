/*
 * Holds three stored composable lambdas, each built once when the object initializes by wrapping a
 * separate closure object with composableLambdaInstance under its own fixed key.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsCheckboxTextFieldKt {
    /**
     * The key must stay unique and stable; tracked = false skips recording state reads. The cast
     * narrows the result to its two-argument call form.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1378820694,
        tracked = false,
        block = ComposableSingletonsCheckboxTextFieldKtClosure
    ) as (Composer, Int) -> Unit

    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -704208253,
        tracked = false,
        block = ComposableSingletonsCheckboxTextFieldKtClosure2
    ) as (Composer, Int) -> Unit

    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -1874675922,
        tracked = false,
        block = ComposableSingletonsCheckboxTextFieldKtClosure3
    ) as (Composer, Int) -> Unit
}
