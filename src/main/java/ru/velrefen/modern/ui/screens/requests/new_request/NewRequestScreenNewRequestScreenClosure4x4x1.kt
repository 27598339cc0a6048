/*
 * Stores a picked Uri in the dynamic field with the given id, passed on in its string form.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import android.net.Uri

internal class NewRequestScreenNewRequestScreenClosure4x4x1(
    private val onEvent: (NewRequestScreenEvent) -> Unit,
) : (Long, Uri) -> Unit {
    override fun invoke(id: Long, uri: Uri) {
        onEvent(NewRequestScreenEvent.SetDynamicField(id, uri.toString()))
    }
}
