package ru.velrefen.modern.ui.components.bars

// Page count supplied to the pager state.
internal object ComposableSingletonsTabsBarKtPagerStateClosure1x1 : () -> Int {
    /**
     * Fixed at 2, so the pager always shows exactly two pages.
     */
    override fun invoke(): Int = 2
}
