/*
 * Event callback that hands each screen event unchanged to the view model's onEvent.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

internal class IncomingCallActivityOnCreateClosure1x1x1x4(
    private val viewModel: IncomingCallScreenViewModel,
) : (IncomingCallScreenEvent) -> Unit {

    override fun invoke(event: IncomingCallScreenEvent) {
        viewModel.onEvent(event)
    }
}
