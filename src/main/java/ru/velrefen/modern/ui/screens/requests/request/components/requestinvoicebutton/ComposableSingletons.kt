/*
 * Caches two composable lambdas that render RequestInvoicesButtonFragment with fixed states,
 * Visible for request 1 and Loading, each with an empty click handler.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinvoicebutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Needed because each lambda instance is cast to Function2<Composer, Int, Unit> without a type
 * check.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$RequestInvoicesButtonFragmentKt` {
    /**
     * Built once when the object is first accessed, then reused.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -278203036,
        false,
        @Composable { RequestInvoicesButtonFragment(
                state = RequestInvoicesButtonState.Visible(
                requestId = 1L,
                ),
                onClick = {})
        },
    ) as Function2<Composer, Int, Unit>
    /**
     * Loading carries no request id.
     */
    internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1602356910,
        false,
        @Composable { RequestInvoicesButtonFragment(
                state = RequestInvoicesButtonState.Loading,
                onClick = {})
        },
    ) as Function2<Composer, Int, Unit>
}
