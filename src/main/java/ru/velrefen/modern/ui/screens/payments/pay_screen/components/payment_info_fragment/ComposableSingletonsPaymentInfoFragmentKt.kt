/*
 * Holds three composable lambdas, each built once and stored in a static field, that draw payment
 * info content from fixed inputs. lambda_1 and lambda_3 call PaymentInfoFragment, lambda_1 with a
 * filled-in state and lambda_3 with a default one. lambda_2 calls SplitPaymentInfoFragmentLoaded
 * directly. Each lambda skips to its group end when the changed flags and the composer allow.
 * Otherwise it wraps its single call in trace start and end events keyed by its own creation key.
 * The getters return the stored instances unchanged.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_info_fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import ru.velrefen.modern.features.splitpayments.presentation.SplitPaymentInfoFragmentLoaded

@Suppress("FunctionName", "ObjectPropertyName", "UNCHECKED_CAST")
object `ComposableSingletons$PaymentInfoFragmentKt` {
    /**
     * The key given here is repeated in traceEventStart below, so trace events can be matched to
     * this lambda.
     */
    @JvmField
    val lambda_1 = composableLambdaInstance(
        key = 136448391,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Skipped when the changed flags masked with 0xb equal 2 and the composer is skipping,
            // which leaves the earlier output in place.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    136448391, changed, -1,
                    "ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_info_fragment.ComposableSingletons\$PaymentInfoFragmentKt.lambda-1.<anonymous> (PaymentInfoFragment.kt:242)"
                )
            }
            // The state is not loading, and its amount of 1150.03 is set below its minAmount of
            // 1166.0, with an equivalentAmount of 16.55.
            PaymentInfoFragment(
                PaymentInfoFragmentState(
                    isLoading = false,
                    amount = 1150.03,
                    equivalentAmount = 16.55,
                    minAmount = 1166.0
                ),
                null,
                composer,
                8,
                2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    @JvmField
    val lambda_2 = composableLambdaInstance(
        key = -50865758,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -50865758, changed, -1,
                    "ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_info_fragment.ComposableSingletons\$PaymentInfoFragmentKt.lambda-2.<anonymous> (PaymentInfoFragment.kt:257)"
                )
            }
            // The arguments are passed by position, and the modifier makes the split block fill
            // the width it is given.
            SplitPaymentInfoFragmentLoaded(
                true,
                150.0,
                1150.0,
                Modifier.fillMaxWidth(),
                composer,
                3510,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    @JvmField
    val lambda_3 = composableLambdaInstance(
        key = -1877082553,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1877082553, changed, -1,
                    "ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_info_fragment.ComposableSingletons\$PaymentInfoFragmentKt.lambda-3.<anonymous> (PaymentInfoFragment.kt:270)"
                )
            }
            // PaymentInfoFragmentState() with no arguments relies entirely on the state class's
            // default values.
            PaymentInfoFragment(
                PaymentInfoFragmentState(),
                null,
                composer,
                8,
                2
            )
            // Ends the trace event only under the same tracing check used to start it.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    internal fun getLambda_1(): Function2<Composer, Int, Unit> = lambda_1

    internal fun getLambda_2(): Function2<Composer, Int, Unit> = lambda_2

    internal fun getLambda_3(): Function2<Composer, Int, Unit> = lambda_3
}
