/*
 * A focus-change callback that ignores whether the field gained or lost focus.
 */
package ru.velrefen.modern.ui.components.textfields

internal object `CustomTextFieldKt$CustomTextField$1` : Function1<Boolean, Unit> {
    override fun invoke(isFocussed: Boolean) { }
}
