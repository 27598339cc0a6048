/*
 * Holds nine composable lambdas, each built once through composableLambdaInstance and kept as a
 * field, so call sites reuse one instance instead of making a new lambda on every recomposition.
 * Eight of them wrap the closure objects named beside them. The ninth is written inline and draws
 * PaymentOfferTextLoaded with fixed arguments.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$PaymentOfferKt` {
    /**
     * The first argument is the lambda's key, and the cast narrows the result to a function of the
     * Composer and the changed flags.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1166970395, false, ComposableSingletonsPaymentOfferKtClosure) as Function2<Composer, Int, Unit>

    internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(383795581, false, ComposableSingletonsPaymentOfferKtClosure2) as Function2<Composer, Int, Unit>

    internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(-56001851, false, ComposableSingletonsPaymentOfferKtClosure3) as Function2<Composer, Int, Unit>

    internal val `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(-546234138, false, ComposableSingletonsPaymentOfferKtClosure4) as Function2<Composer, Int, Unit>

    internal val `lambda-5`: Function2<Composer, Int, Unit> = composableLambdaInstance(-136680278, false, ComposableSingletonsPaymentOfferKtClosure5) as Function2<Composer, Int, Unit>

    internal val `lambda-6`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1945339238, false, ComposableSingletonsPaymentOfferKtClosure6) as Function2<Composer, Int, Unit>

    internal val `lambda-7`: Function2<Composer, Int, Unit> = composableLambdaInstance(1615883779, false, ComposableSingletonsPaymentOfferKtClosure7) as Function2<Composer, Int, Unit>

    internal val `lambda-8`: Function2<Composer, Int, Unit> = composableLambdaInstance(-945921056, false, ComposableSingletonsPaymentOfferKtClosure8) as Function2<Composer, Int, Unit>

    internal val `lambda-9`: Function2<Composer, Int, Unit> = composableLambdaInstance(-19762740, false) { composer: Composer, changed: Int ->
        if (((changed and 11) != 2) || !composer.skipping) {
            // The trace label is built only while tracing is on, so ordinary runs skip that string
            // work.
            if (isTraceInProgress()) traceEventStart(-19762740, changed, -1, "ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer.ComposableSingletons\$PaymentOfferKt.lambda-9.<anonymous> (PaymentOffer.kt:497)")
            // The arguments are fixed: empty strings for the text values and true for every flag.
            PaymentOfferTextLoaded(
                "", true, true, "", "", ComposableSingletonsPaymentOfferKtClosure9x1,
                true, composer, 1797558
            )
            // This closes the trace event opened above, and only under the same check, so starts
            // and ends stay paired.
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    } as Function2<Composer, Int, Unit>
}
