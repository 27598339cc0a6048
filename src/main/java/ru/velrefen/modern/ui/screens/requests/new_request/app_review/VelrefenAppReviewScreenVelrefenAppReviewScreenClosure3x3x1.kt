/*
 * Wraps a Uri in a RemovePhoto event for onEvent; it is not checked here whether that Uri is
 * attached.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import android.net.Uri

internal class VelrefenAppReviewScreenVelrefenAppReviewScreenClosure3x3x1(
    private val onEvent: (VelrefenAppReviewScreenEvent) -> Unit,
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        onEvent(VelrefenAppReviewScreenEvent.RemovePhoto(uri))
    }
}
