/*
 * Forwards a dynamic field update by id, with a text value and a date that may each be null.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import java.util.Date

internal class NewRequestScreenNewRequestScreenClosure4x3x1(
    private val onEvent: (NewRequestScreenEvent) -> Unit,
) : (Long, String?, Date?) -> Unit {
    override fun invoke(id: Long, value: String?, date: Date?) {
        onEvent(NewRequestScreenEvent.SetDynamicField(id, value, date))
    }
}
