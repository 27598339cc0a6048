/*
 * A shared no-argument callback whose invoke does nothing and returns Unit.
 */
package ru.velrefen.modern.ui.components

internal object ScaffoldBaseScaffoldBaseClosure : () -> Unit {
    override fun invoke() = Unit
}
