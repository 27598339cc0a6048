/*
 * A shared String callback that ignores its argument and does nothing.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

internal object NewRequestScreenNewRequestScreenClosure2x4 : (String) -> Unit {
    override fun invoke(it: String) {}
}
