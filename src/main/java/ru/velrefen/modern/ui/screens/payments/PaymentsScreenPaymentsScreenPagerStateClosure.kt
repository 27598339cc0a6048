package ru.velrefen.modern.ui.screens.payments

// Page count for the pager.
internal object PaymentsScreenPaymentsScreenPagerStateClosure : () -> Int {
    /**
     * Fixed at two, so the pager always has exactly two pages.
     */
    override fun invoke(): Int = 2
}
