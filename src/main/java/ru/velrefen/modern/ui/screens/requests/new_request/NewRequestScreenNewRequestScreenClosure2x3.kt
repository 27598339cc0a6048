/*
 * A shared no-argument callback that does nothing when called.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

internal object NewRequestScreenNewRequestScreenClosure2x3 : () -> Unit {
    override fun invoke() {}
}
