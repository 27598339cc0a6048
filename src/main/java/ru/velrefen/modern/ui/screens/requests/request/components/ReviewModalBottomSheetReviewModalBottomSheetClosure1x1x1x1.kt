package ru.velrefen.modern.ui.screens.requests.request.components

// Forwards every new review text to the given callback
internal class ReviewModalBottomSheetReviewModalBottomSheetClosure1x1x1x1(
    private val onTextChanged: (String) -> Unit,
) : (String) -> Unit {
    /**
     * Passes each value through unchanged, with no trimming or filtering, so the callback sees
     * every keystroke.
     */
    override fun invoke(newValue: String) {
        onTextChanged(newValue)
    }
}
