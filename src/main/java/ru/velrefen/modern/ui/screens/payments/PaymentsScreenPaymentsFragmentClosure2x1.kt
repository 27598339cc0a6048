package ru.velrefen.modern.ui.screens.payments

// Accepts the value and does nothing with it.
internal object PaymentsScreenPaymentsFragmentClosure2x1 : (Int) -> Unit {
    /**
     * Used where a callback is required but the value needs no handling.
     */
    override fun invoke(value: Int) {}
}
