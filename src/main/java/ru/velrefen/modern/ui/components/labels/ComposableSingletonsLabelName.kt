/*
 * Holds two composable lambdas kept as object fields, each drawing one label composable with fixed
 * arguments and taking no parameters of its own.
 */
package ru.velrefen.modern.ui.components.labels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.velrefen.modern.ui.theme.velrefenTypography

object `ComposableSingletons$LabelNameKt` {
    internal val lambda_1: @Composable () -> Unit = {
        LabelName(
            modifier = Modifier.fillMaxWidth(),
            text = "Payments"
        )
    }
    /**
     * Passes only a style, taking body1 from velrefenTypography.
     */
    internal val lambda_2: @Composable () -> Unit = {
        LabelNameLoading(
            style = velrefenTypography.body1
        )
    }
}
