/*
 * Holds two composable lambdas, each created once and kept in a static field, that draw
 * PaymentBasisFragment for a fixed state. lambda_1 draws a Loaded state whose basis name is the
 * dynamic string "Service name", and lambda_2 draws the Loading state. When a lambda runs, it
 * wraps the fragment call in a trace start/end pair keyed by the number it was created with. The
 * getters return those same stored instances.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_basis_fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.velrefen.core.domain.common.UiText

/**
 * The unchecked-cast suppression covers the cast of each lambda instance to Function2<Composer,
 * Int, Unit>.
 */
@Suppress("FunctionName", "ObjectPropertyName", "UNCHECKED_CAST")
object `ComposableSingletons$PaymentBasisFragmentKt` {
    @JvmField
    val lambda_1 = composableLambdaInstance(
        key = 1546173125,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Reached when the changed flags masked with 0xb equal 2 and the composer reports
            // skipping, so the group's earlier output is kept and the body does not run again.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The first argument repeats the creation key, so the trace event can be matched
                // to this lambda.
                traceEventStart(
                    1546173125, changed, -1,
                    "ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_basis_fragment.ComposableSingletons\$PaymentBasisFragmentKt.lambda-1.<anonymous> (PaymentBasisFragment.kt:82)"
                )
            }
            PaymentBasisFragment(
                PaymentBasisFragmentState.Loaded(
                    basisName = UiText.DynamicString("Service name")
                ),
                null,
                composer,
                0,
                2
            )
            // Closes the trace event opened above, under the same tracing check that opened it.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    @JvmField
    val lambda_2 = composableLambdaInstance(
        key = 1161185725,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Same skip rule as lambda_1: flags masked with 0xb equal to 2 while the composer is
            // skipping.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1161185725, changed, -1,
                    "ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_basis_fragment.ComposableSingletons\$PaymentBasisFragmentKt.lambda-2.<anonymous> (PaymentBasisFragment.kt:90)"
                )
            }
            PaymentBasisFragment(
                PaymentBasisFragmentState.Loading,
                null,
                composer,
                6,
                2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    internal fun getLambda_1(): Function2<Composer, Int, Unit> = lambda_1

    internal fun getLambda_2(): Function2<Composer, Int, Unit> = lambda_2
}
