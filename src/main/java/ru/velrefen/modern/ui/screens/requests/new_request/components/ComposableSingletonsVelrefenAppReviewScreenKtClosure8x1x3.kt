package ru.velrefen.modern.ui.screens.requests.new_request.components

import android.net.Uri

/**
 * Second no-op Uri callback, separate from the other one.
 */
internal object ComposableSingletonsVelrefenAppReviewScreenKtClosure8x1x3 : Function1<Uri, Unit> {
    override fun invoke(it: Uri) {
        // Intentionally does nothing with the picked uri
    }
}
