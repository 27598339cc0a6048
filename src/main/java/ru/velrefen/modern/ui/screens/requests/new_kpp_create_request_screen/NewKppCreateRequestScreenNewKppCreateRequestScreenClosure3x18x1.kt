/*
 * Turns a no-argument click on the address selector into the OnAddressSelectorClick event for
 * onEvent. The only thing the class holds is onEvent itself.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.OnAddressSelectorClick]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x18x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(NewKppCreateRequestScreenEvent.OnAddressSelectorClick)
    }
}
