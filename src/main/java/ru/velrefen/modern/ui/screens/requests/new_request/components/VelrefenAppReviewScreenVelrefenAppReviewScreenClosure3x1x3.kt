/*
 * Forwards a photo Uri to the view model's removePhoto so that photo is dropped.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components

import android.net.Uri

internal class VelrefenAppReviewScreenVelrefenAppReviewScreenClosure3x1x3(
    private val viewModel: VelrefenAppReviewViewModel
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        viewModel.removePhoto(uri)
    }
}
