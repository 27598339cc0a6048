/*
 * A suspending Orbit block that posts a side effect to open single payment details. It builds that
 * side effect from the captured paymentInfo and the current contents of two shared atomic
 * references.
 */
package ru.velrefen.modern.ui.screens.dashboard

import java.util.concurrent.atomic.AtomicReference
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.AutoPayment
import ru.velrefen.domain.models_old.ConfigurationItem

internal class DashboardViewModelSinglePaymentClosure(
    private val configurationItem: AtomicReference<ConfigurationItem?>,
    private val autoPayment: AtomicReference<AutoPayment?>,
    private val paymentInfo: PaymentInfo
) : suspend (SimpleSyntax<DashboardState, DashboardSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<DashboardState, DashboardSideEffect>) {
        // The block returns without posting anything when either reference is empty or the
        // configuration item's id is null. It never reduces state.
        val serviceKey = configurationItem.get()?.id ?: return
        val currentAutoPayment = autoPayment.get() ?: return
        syntax.postSideEffect(
            DashboardSideEffect.OpenSinglePaymentDetailsSideEffect(
                paymentInfo,
                currentAutoPayment,
                serviceKey
            )
        )
    }

}
