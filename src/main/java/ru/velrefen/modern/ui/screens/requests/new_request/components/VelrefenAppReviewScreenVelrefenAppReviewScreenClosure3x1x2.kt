/*
 * Hands a picked photo Uri to the view model's addPhoto.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components

import android.net.Uri

internal class VelrefenAppReviewScreenVelrefenAppReviewScreenClosure3x1x2(
    private val viewModel: VelrefenAppReviewViewModel
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        viewModel.addPhoto(uri)
    }
}
