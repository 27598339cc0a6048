/*
 * Runs the app review screen, where the user writes a message, attaches up to five photos and
 * sends them. Screen events arrive through onEvent, and each handler either updates the Orbit
 * container state through intent and reduce or posts a navigation side effect. Photos are kept in
 * a separate observable list that is passed to the send use case and copied into state when a
 * photo is added. The request id from init decides where the screen goes after the success dialog
 * is dismissed.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import android.icu.util.Calendar
import android.net.Uri
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.ReviewData
import ru.velrefen.domain.usecase.app_review.SendReviewUseCase
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.DeviceHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import javax.inject.Inject

@HiltViewModel
class VelrefenAppReviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sendReviewUseCase: SendReviewUseCase,
) : BaseComposeViewModel<VelrefenAppReviewScreenEvent>(),
    ContainerHost<VelrefenAppReviewState, VelrefenAppReviewSideEffect> {

    /**
     * Passing savedStateHandle lets Orbit save and restore this state when the process is
     * recreated.
     */
    override val container = container<VelrefenAppReviewState, VelrefenAppReviewSideEffect>(
        initialState = VelrefenAppReviewState(),
        savedStateHandle = savedStateHandle,
    )

    /**
     * A value of -1 means there is no request to return to; reviewSent checks for it.
     */
    private var cachedRequestId = -1L
    /**
     * Filled once from the initial or restored state when the ViewModel is built. After that,
     * addPhoto and removePhoto change this list, and addPhoto writes it back into state.
     */
    internal val photoList = container.stateFlow.value.photoList.toMutableStateList()

    fun init(requestId: Long?) {
        // A null id becomes -1, so dismissing the success dialog goes back instead of opening a
        // request.
        cachedRequestId = requestId ?: -1L
        intent(transformer = VelrefenAppReviewViewModelInitClosure())
    }

    override fun onEvent(event: VelrefenAppReviewScreenEvent) {
        when (event) {
            is VelrefenAppReviewScreenEvent.OnBackPressed -> backPressed()
            is VelrefenAppReviewScreenEvent.AddPhoto -> addPhoto(event.uri)
            is VelrefenAppReviewScreenEvent.RemovePhoto -> removePhoto(event.uri)
            is VelrefenAppReviewScreenEvent.SendReview -> sendReview(event.message)
            is VelrefenAppReviewScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is VelrefenAppReviewScreenEvent.OnHideSuccessDialog -> reviewSent()
        }
    }

    fun sendReview(message: String) {
        intent(transformer = VelrefenAppReviewViewModelSendReviewClosure())
        // Only the message comes from the screen. The OS type and version are filled in here for
        // every review.
        val data = ReviewData().apply {
            this.message = message
            applicationVersion = "6.5.5"
            osType = "Android"
            osVersion = DeviceHelper.osVersion
        }
        // The request runs in viewModelScope, so it is cancelled if the ViewModel is cleared. On
        // an error, the returned error model is also shown in the error dialog.
        viewModelScope.launch {
            when (val result = sendReviewUseCase(data, photoList)) {
                is ResponseResult.Success -> {
                    intent(transformer = VelrefenAppReviewViewModelSendReviewClosure2x1())
                }

                is ResponseResult.Error -> {
                    intent(transformer = VelrefenAppReviewViewModelSendReviewClosure2x2())
                    showErrorDialog(result.error)
                }
            }
        }
    }

    fun addPhoto(uri: Uri) {
        // At most five photos can be attached
        if (photoList.size >= 5) {
            // With five photos already attached, a sixth is rejected. Only the error dialog with
            // the localized text is shown, and the list is left unchanged.
            val errorText = App.getContext().getString(
                R.string.select_picture_error
            )
            intent {
                reduce {
                    state.copy(
                        errorDialogState = ErrorDialogState.Visible(message = errorText)
                    )
                }
            }
            return
        }
        // The time is taken once so that the stored client date matches the moment the photo was
        // attached.
        val currentDate = Calendar.getInstance().time

        // Each photo gets a generated file name, and value is set to that same name before the
        // photo is appended.
        AttachedFile(uri).apply {
            fileName = StringsHelper.generateRandomFileName(
                context = App.getContext(),
                uri = this.uri
            )
            value = fileName
            date = DatesHelper.getClientDate(currentDate)
        }.also { photoList.add(it) }
        // Without this reduce, observers of the state would not see the new photo.
        intent {
            reduce {
                state.copy(
                    photoList = this@VelrefenAppReviewViewModel.photoList
                )
            }
        }
    }

    fun removePhoto(uri: Uri) {
        // Only the first photo with a matching uri is removed. An unknown uri leaves the list as
        // it is, but the reduce below still runs.
        photoList.find { it.uri == uri }?.let { photoList.remove(it) }
        intent {
            reduce(VelrefenAppReviewViewModelRemovePhotoClosure1x1(this@VelrefenAppReviewViewModel))
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        // The error model may be null and is passed to the reducer unchanged.
        intent { reduce(VelrefenAppReviewViewModelShowErrorDialogClosure1x1(errorModel)) }
    }

    override fun hideErrorDialog() {
        intent(transformer = VelrefenAppReviewViewModelHideErrorDialogClosure())
    }

    private fun reviewSent() {
        // For example, after init(42) this posts NavigateToRequest(42), while after init(null) it
        // posts BackPressed.
        if (cachedRequestId != -1L) {
            intent {
                postSideEffect(
                    VelrefenAppReviewSideEffect.NavigateToRequest(cachedRequestId)
                )
            }
        } else {
            backPressed()
        }
    }

    private fun backPressed() {
        intent {
            postSideEffect(
                VelrefenAppReviewSideEffect.BackPressed
            )
        }
    }
}
