/*
 * A clear action for a text field: invoking it passes an empty string to onValueChange.
 */
package ru.velrefen.modern.ui.components.textfields

internal class `CustomTextFieldKt$CustomTextField$2$6$1$1`(
    private val onValueChange: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onValueChange("")
    }

}
