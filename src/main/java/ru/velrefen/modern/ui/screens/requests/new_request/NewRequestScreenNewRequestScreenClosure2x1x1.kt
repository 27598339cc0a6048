package ru.velrefen.modern.ui.screens.requests.new_request

/**
 * Takes an Int only to fit an (Int) -> Unit slot; every call sends SendRequest.
 */
internal class NewRequestScreenNewRequestScreenClosure2x1x1(
    private val onEvent: (NewRequestScreenEvent) -> Unit,
) : (Int) -> Unit {
    // The argument is ignored; any call sends the request.
    override fun invoke(value: Int) {
        onEvent(NewRequestScreenEvent.SendRequest)
    }
}
