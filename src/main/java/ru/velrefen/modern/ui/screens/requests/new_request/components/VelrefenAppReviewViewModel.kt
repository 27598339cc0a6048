/*
 * Backs an app-review form: it keeps a list of attached photos capped at five, pushes that list
 * into Orbit state after each add or remove, and submits the message with the photos through the
 * service model. sendReview first puts the send button into a loading state, then either leaves
 * the screen through the back dispatcher or reports the error and restores the button. photoList
 * is the one mutable list that both the photo methods and sendReview work on.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components

import android.icu.util.Calendar
import android.net.Uri
import androidx.compose.runtime.toMutableStateList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.ReviewData
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.DeviceHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.dialogs.ErrorDialogState
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.ButtonState

private const val MAX_IMAGE_COUNT = 5

class VelrefenAppReviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val serviceModel: ServiceModelOperations,
    loginModel: LoginModelOperations,
) : BaseViewModel(loginModel), ContainerHost<VelrefenAppReviewState, VelrefenAppReviewSideEffect> {
    override val container =
        container<VelrefenAppReviewState, VelrefenAppReviewSideEffect>(VelrefenAppReviewState(), savedStateHandle)

    /**
     * Starts as a snapshot-state copy of the initial state's list; every later state is given this
     * same list object, not a copy of it.
     */
    internal var photoList: MutableList<AttachedFile> = container.stateFlow.value.photoList.toMutableStateList()

    fun sendReview(activity: FragmentActivity, message: String) {
        intent {
            reduce {
                state.copy(sendReviewButtonState = ButtonState.Loading)
            }
        }
        // The review carries a fixed application version and OS type, plus the device's OS
        // version.
        val data = ReviewData().apply {
            this.message = message
            applicationVersion = "6.1.9"
            osType = "Android"
            osVersion = DeviceHelper.osVersion
        }

        // The first callback leaves the screen, so the button is not reset there; the second
        // reports the error and sets the button back to Loaded so the user can retry.
        serviceModel.addReview(photoList, data, {
            activity.onBackPressedDispatcher.onBackPressed()
        }, {
            handleError(it)
            intent {
                reduce {
                    state.copy(sendReviewButtonState = ButtonState.Loaded)
                }
            }
        })
    }

    fun addPhoto(uri: Uri) {
        // With five photos already attached, a sixth is refused: an error dialog is shown and the
        // list stays unchanged.
        if (photoList.size >= MAX_IMAGE_COUNT) {
            val message = App.context.getString(R.string.select_picture_error)
            intent {
                reduce {
                    state.copy(
                        errorDialogState = ErrorDialogState.Visible(
                            errorText = message
                        )
                    )
                }
            }
            return
        }

        val file = AttachedFile(uri)
        val date = Calendar.getInstance().time
        // The name is generated from the URI, and value reuses it, so both fields hold the same
        // name.
        file.fileName = StringsHelper.generateRandomFileName(App.context, file.uri)
        file.value = file.fileName
        file.date = DatesHelper.getFormattedDate(date)

        photoList.add(file)

        intent {
            reduce {
                state.copy(photoList = photoList)
            }
        }
    }

    fun removePhoto(uri: Uri) {
        // Only the first photo with a matching URI is removed; an unknown URI leaves the list as
        // it is, though the state is still re-emitted.
        photoList.find { it.uri == uri }?.let {
            photoList.remove(it)
        }
        intent {
            reduce {
                state.copy(photoList = photoList)
            }
        }
    }
}
