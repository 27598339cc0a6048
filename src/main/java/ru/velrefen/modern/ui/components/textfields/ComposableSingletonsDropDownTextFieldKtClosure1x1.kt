/*
 * Closure object whose invoke does nothing and returns Unit, usable as an empty callback.
 */
package ru.velrefen.modern.ui.components.textfields

internal object ComposableSingletonsDropDownTextFieldKtClosure1x1 : () -> Unit {
    override fun invoke() = Unit
}
