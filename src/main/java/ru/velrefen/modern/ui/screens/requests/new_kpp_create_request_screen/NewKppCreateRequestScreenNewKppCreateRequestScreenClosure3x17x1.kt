/*
 * Handles a Uri chosen for a dynamic field. The Uri is turned into its string form and sent as
 * that field's value in a SetDynamicField event.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import android.net.Uri

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.SetDynamicField]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x17x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
) : (Long, Uri) -> Unit {
    override fun invoke(id: Long, uri: Uri) {
        onEvent(NewKppCreateRequestScreenEvent.SetDynamicField(id, uri.toString()))
    }
}
