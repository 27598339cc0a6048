/*
 * Submits the review when invoked.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

internal class VelrefenAppReviewScreenVelrefenAppReviewScreenClosure2x1(
    private val viewModel: VelrefenAppReviewViewModel,
    private val activity: FragmentActivity,
    private val messageState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The current text is read at call time, so later edits to messageState are sent.
        viewModel.sendReview(activity, messageState.value)
    }
}
