package ru.velrefen.modern.ui.screens.requests.new_request.components

import android.net.Uri

/**
 * Uri callback that ignores its argument, so selecting a uri has no effect here.
 */
internal object ComposableSingletonsVelrefenAppReviewScreenKtClosure8x1x2 : Function1<Uri, Unit> {
    override fun invoke(it: Uri) {
        // Intentionally does nothing with the picked uri
    }
}
