/*
 * Callback that picks where to go next: it opens the request screen when the flag is true and
 * otherwise goes back.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

internal class NewRequestViewModelLaunchReviewFlowClosure2(
    private val needToOpenRequest: Boolean?,
    private val viewModel: NewRequestViewModel
) : () -> Unit {

    override fun invoke() {
        // Both null and false lead to backPressed.
        if (needToOpenRequest == true)
            viewModel.navigateToRequestScreen() else viewModel.backPressed()
    }
}
