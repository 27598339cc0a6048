/*
 * Adapts a no-argument callback, such as a back action, into the OnBackPressed event and passes it
 * to the onEvent function given at construction.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.OnBackPressed]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure1x1x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(NewKppCreateRequestScreenEvent.OnBackPressed)
    }
}
