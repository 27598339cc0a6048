/*
 * Forwards a dynamic field edit, identified by its id, as a single SetDynamicField event. Both the
 * text value and the date may be null, and both are passed on unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import java.util.Date

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.SetDynamicField]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x16x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
) : (Long, String?, Date?) -> Unit {
    override fun invoke(id: Long, newValue: String?, date: Date?) {
        onEvent(NewKppCreateRequestScreenEvent.SetDynamicField(id, newValue, date))
    }
}
