package ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component

import ru.velrefen.modern.ui.screens.payments.payment_info.PaymentInfoScreenEvent

// Default event handler that ignores every event.
internal object SumTitleSubtitleSumTitleSubtitleClosure : (PaymentInfoScreenEvent) -> Unit {
    /**
     * Does nothing, so events from a component left on this default are dropped.
     */
    override fun invoke(it: PaymentInfoScreenEvent) {
    }
}
