/*
 * Adapts a Boolean callback, such as a checkbox: the state given to invoke becomes the
 * SetMultiUsed event passed to onEvent, with no other processing.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.SetMultiUsed]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x12x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        onEvent(NewKppCreateRequestScreenEvent.SetMultiUsed(isChecked))
    }
}
