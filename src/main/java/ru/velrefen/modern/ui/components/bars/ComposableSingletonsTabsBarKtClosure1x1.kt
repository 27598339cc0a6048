package ru.velrefen.modern.ui.components.bars

// No-op tab selection callback.
internal object ComposableSingletonsTabsBarKtClosure1x1 : (Int) -> Unit {
    /**
     * Ignores the selected index, so taps never change selection.
     */
    override fun invoke(index: Int) {}
}
