/*
 * Wraps a picked photo Uri in an AddPhoto event and hands it to onEvent, with no checks here.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import android.net.Uri

internal class VelrefenAppReviewScreenVelrefenAppReviewScreenClosure3x2x1(
    private val onEvent: (VelrefenAppReviewScreenEvent) -> Unit,
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        onEvent(VelrefenAppReviewScreenEvent.AddPhoto(uri))
    }
}
