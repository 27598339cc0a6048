/*
 * Builds the app review screen's state in an Orbit MVI container, seeded from the navigation
 * arguments with no progress, no images, no open dialogs and an empty error dialog. Any exception
 * thrown inside this container's intents goes to its coroutine exception handler. The handler
 * turns the exception into an error model and reduces it into the error dialog state.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

import ru.velrefen.core.data.errors.ErrorModelNew

private const val MAX_IMAGE_COUNT = 5

internal class VelrefenAppReviewViewModel(
    args: VelrefenAppReviewFragmentArgs,
) : ViewModel(),
    ContainerHost<VelrefenAppReviewState, VelrefenAppReviewSideEffect> {

    /**
     * The request label prefers requestNumber, then name, then an empty string. A missing icon
     * falls back to the ic_no_image drawable.
     */
    override val container = container<VelrefenAppReviewState, VelrefenAppReviewSideEffect>(
        initialState = VelrefenAppReviewState(
            errorDialogState = ErrorDialogBottomSheetState(),
            inProgress = false,
            imageList = emptyList(),
            isSuccessDialogOpened = false,
            requestFragmentState = AppReviewRequestFragmentState(
                requestId = args.requestId,
                text = args.text.orEmpty(),
                requestNumberName = args.requestNumber ?: args.name.orEmpty(),
                requestIcon = args.icon ?: R.drawable.ic_no_image,
            )
        ),
        buildSettings = { exceptionHandler = CoroutineExceptionHandler { _, t -> showErrorDialog(t.getErrorModelNew()) } }
    )

    /**
     * Starts its own intent so it can be called from the exception handler outside any intent.
     * copy replaces only errorDialogState and keeps the rest of the current state.
     */
    private fun showErrorDialog(errorModel: ErrorModelNew) {
        intent {
            reduce {
                state.copy(errorDialogState = ErrorDialogBottomSheetState(errorModel = errorModel))
            }
        }
    }

}
