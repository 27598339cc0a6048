/*
 * Adapts setDynamicField into a three-argument callback that carries a field id, an optional text
 * value and an optional Date, all forwarded as given, nulls included.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import java.util.Date

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x16(private val viewModel: NewKppCreateRequestViewModel) :
    (Long, String?, Date?) -> Unit {

    override fun invoke(id: Long, textValue: String?, dateValue: Date?) {
        viewModel.setDynamicField(id, textValue, dateValue)
    }
}
