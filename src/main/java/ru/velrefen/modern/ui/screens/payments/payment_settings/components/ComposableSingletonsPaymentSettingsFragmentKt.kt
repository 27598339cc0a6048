/*
 * Holds two composable lambdas that each draw an IconCircle with a fixed drawable, typed as
 * Composer/Int functions so callers can pass them straight in as icon slots.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.velrefen.R
import ru.velrefen.modern.ui.components.icons.IconCircle

// Shared icon lambdas for the payment settings screen, created once and reused.
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsPaymentSettingsFragmentKt {
    @JvmField
    val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1151295618, false, @Composable {
            IconCircle(
                drawableRes = R.drawable.ic_timer
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * Same shape as lambda_1 but with its own key, showing the receipt drawable.
     */
    @JvmField
    val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(355560555, false, @Composable {
            IconCircle(
                drawableRes = R.drawable.ic_receipt_receipts
            )
        }) as Function2<Composer, Int, Unit>
}
