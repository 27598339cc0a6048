/*
 * Adapts the event callback into a no-argument action that requests the address selector.
 */
package ru.velrefen.modern.ui.screens.services

internal class ShowAddressSelectorAction(
    private val onEvent: (ServicesScreenEvent) -> Unit
): () -> Unit {
    override fun invoke() {
        onEvent(ServicesScreenEvent.ShowAddressSelector)
    }
}
