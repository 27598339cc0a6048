/*
 * A shared no-argument callback whose invocation does nothing.
 */
package ru.velrefen.modern.ui.components.dynamic_fields

internal object DynamicFieldFileClickHandler : Function0<Unit> {
    override fun invoke() {}
}
