/*
 * Converts a chosen Uri to its string form with toString() and passes that text, with the field
 * id, to setDynamicField in a two-argument call.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import android.net.Uri

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x17(private val viewModel: NewKppCreateRequestViewModel) :
    (Long, Uri) -> Unit {

    override fun invoke(id: Long, uriValue: Uri) {
        viewModel.setDynamicField(id, uriValue.toString())
    }
}
