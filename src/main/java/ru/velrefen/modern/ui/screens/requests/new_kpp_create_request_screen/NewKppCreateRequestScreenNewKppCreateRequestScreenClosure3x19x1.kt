/*
 * Maps a delete click on a dynamic field to OnDynamicFieldDeleteClick. The field's id goes
 * straight to onEvent, with no lookup or check done here.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.OnDynamicFieldDeleteClick]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x19x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        onEvent(NewKppCreateRequestScreenEvent.OnDynamicFieldDeleteClick(id))
    }
}
