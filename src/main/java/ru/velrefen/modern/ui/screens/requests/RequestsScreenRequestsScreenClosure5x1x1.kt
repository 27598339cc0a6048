/*
 * A callback that takes an Int, ignores it and does nothing.
 */
package ru.velrefen.modern.ui.screens.requests

internal object RequestsScreenRequestsScreenClosure5x1x1 : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
