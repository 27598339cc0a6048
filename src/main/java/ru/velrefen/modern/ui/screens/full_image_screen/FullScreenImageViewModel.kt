/*
 * Holds the state of a full-screen image viewer and turns each image URL into a path it can show.
 * init makes one slot in cachedImagePathList per URL, then checks each non-empty URL in its own
 * coroutine. A URL that needs no auth is stored as it is, while any other is downloaded and the
 * returned value is stored in the same slot. Each filled slot leads to a reduce through a closure
 * built with this view model, except that a single public non-GIF image posts OpenInGallery
 * instead. Errors from either use case open the error dialog, and UI events arrive through
 * onEvent.
 */
package ru.velrefen.modern.ui.screens.full_image_screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.usecase.files.DownloadFileUseCase
import ru.velrefen.domain.usecase.files.IsFileAvailableWithoutAuthUseCase
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class FullScreenImageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val downloadFileUseCase: DownloadFileUseCase,
    private val isFileAvailableWithoutAuthUseCase: IsFileAvailableWithoutAuthUseCase,
) :
    ContainerHost<FullScreenImageScreenState, FullScreenImageSideEffect>,
    BaseComposeViewModel<FullScreenImageEvent>() {

    /**
     * Orbit container seeded with a default state and the SavedStateHandle, so Orbit can save and
     * restore state through it.
     */
    override val container =
        container<FullScreenImageScreenState, FullScreenImageSideEffect>(
            FullScreenImageScreenState(),
            savedStateHandle
        )
    /**
     * Slot i matches URL i from the last init call, holding the placeholder until that URL
     * resolves.
     */
    internal val cachedImagePathList = mutableListOf<String>()

    /**
     * Slots are cleared and recreated on each call, so the indices passed to loads always start
     * from zero and match the list.
     */
    fun init(imageUrlList: List<String>) {
        // Clearing first drops slots left by a previous call.
        cachedImagePathList.clear()
        // One empty slot per image, filled once its local path is known
        imageUrlList.forEach {
            cachedImagePathList.add("")
        }
        loadImagePathList(imageUrlList)
    }

    override fun onEvent(event: FullScreenImageEvent) {
        when (event) {
            is FullScreenImageEvent.OnBackPressed -> {
                backPressed()
            }

            is FullScreenImageEvent.HideErrorDialog -> {
                hideErrorDialog()
            }

            is FullScreenImageEvent.FailedOpenInGallery -> {
                // When the gallery fails to open, the screen falls back to showing the images
                // itself.
                showImage(event.url)
            }
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = FullScreenImageViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent {
            reduce {
                // Only the dialog state changes, and every other field of the state is kept.
                state.copy(errorDialogState = ErrorDialogState.Gone)
            }
        }
    }

    private fun loadImagePathList(imageUrlList: List<String>) {
        imageUrlList.forEachIndexed { index, item ->
            loadImage(index, item)
        }
    }

    private fun loadImage(index: Int, imageUrl: String) {
        // Empty URLs start no load, so their slot keeps its placeholder.
        if (imageUrl.isNotEmpty()) {
            val isGif = imageUrl.endsWith(".gif", ignoreCase = true)
            // Each URL gets its own coroutine, so slots fill in whatever order the checks finish,
            // and showImage runs once per filled slot.
            viewModelScope.launch {
                val isFileAvailableWithoutAuth = isFileAvailableWithoutAuthUseCase(imageUrl)
                if (isFileAvailableWithoutAuth is ResponseResult.Success) {
                    val isAvailable = isFileAvailableWithoutAuth.data
                    // The gallery path is taken only when init got exactly one URL and that image
                    // is public and not a GIF. For example, init(listOf("x.png")) with a public
                    // file posts OpenInGallery and does not call showImage.
                    if (isAvailable && !isGif && cachedImagePathList.size == 1) {
                        cachedImagePathList[index] = imageUrl
                        intent {
                            postSideEffect(FullScreenImageSideEffect.OpenInGallery(imageUrl))
                        }
                    } else if (isAvailable) {
                        cachedImagePathList[index] = imageUrl
                        showImage()
                    } else {
                        downloadImage(imageUrl, index)
                    }
                } else if (isFileAvailableWithoutAuth is ResponseResult.Error) {
                    showErrorDialog(isFileAvailableWithoutAuth.error)
                }
            }
        }
    }

    private suspend fun downloadImage(imageUrl: String, index: Int) {
        // The text after the first "fileName=" becomes the name, so "...?fileName=a.jpg" gives
        // "a.jpg". If the marker is absent, substringAfter returns the whole URL.
        val fileName = imageUrl.substringAfter("fileName=")
        val uri = downloadFileUseCase(imageUrl, fileName)
        when (uri) {
            is ResponseResult.Success -> {
                cachedImagePathList[index] = uri.data
                showImage()
            }

            is ResponseResult.Error -> {
                // A failed download leaves the slot unfilled and only opens the dialog.
                showErrorDialog(uri.error)
            }
        }
    }

    private fun showImage(imageUrl: String? = null) {
        intent {
            reduce(FullScreenImageViewModelShowImageClosure1x1(this@FullScreenImageViewModel))
        }
    }

    private fun backPressed() {
        intent {
            // Navigation is left to the UI that collects side effects.
            postSideEffect(FullScreenImageSideEffect.BackPressed)
        }
    }
}
