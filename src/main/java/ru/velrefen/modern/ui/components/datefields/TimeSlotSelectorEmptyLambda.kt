/*
 * A file-private singleton () -> Unit whose invoke does nothing.
 */
package ru.velrefen.modern.ui.components.datefields

private object TimeSlotSelectorEmptyLambda : () -> Unit {
    override fun invoke() {/* Intentionally empty */
    }
}
