/*
 * A function object whose invoke does nothing, usable as an empty callback.
 */
package ru.velrefen.modern.ui.screens.meters.components

internal object ComposableSingletonsExpandableYearSeparatorItemKtClosure1x1x1 : () -> Unit {
    override fun invoke() { /* no-op */ }
}
