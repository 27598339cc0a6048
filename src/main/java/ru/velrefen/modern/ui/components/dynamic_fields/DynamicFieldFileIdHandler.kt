/*
 * A shared callback taking a Long, whose invocation does nothing.
 */
package ru.velrefen.modern.ui.components.dynamic_fields

internal object DynamicFieldFileIdHandler : Function1<Long, Unit> {
    override fun invoke(p1: Long) {}
}
