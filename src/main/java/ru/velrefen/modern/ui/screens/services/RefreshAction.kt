/*
 * Wraps the screen's event callback so that a call with no arguments sends OnRefresh.
 */
package ru.velrefen.modern.ui.screens.services

internal class RefreshAction(
    private val onEvent: (ServicesScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(ServicesScreenEvent.OnRefresh)
    }
}
