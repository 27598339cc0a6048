/*
 * Wraps one Orbit intent step as a suspending function object. When run with the screen's syntax,
 * it posts a single OnPayClick side effect that carries the item id and payment info captured at
 * construction, and it leaves the state untouched.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo

/**
 * configurationItemId may be null and is passed to the side effect unchanged.
 */
internal class SmartBillScreenViewModelOnPayClickClosure(
    private val configurationItemId: Long?,
    private val paymentInfo: PaymentInfo
) : suspend (SimpleSyntax<SmartBillScreenState, SmartBillScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SmartBillScreenState, SmartBillScreenSideEffect>) {
        syntax.postSideEffect(
            SmartBillScreenSideEffect.OnPayClick(
                configurationItemId = configurationItemId,
                paymentInfo = paymentInfo
            )
        )
    }
}
