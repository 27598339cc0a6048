/*
 * Downloads each image URL passed to init and publishes the local paths through an Orbit
 * container. init fills cachedImagePathList with one empty slot per URL, and then starts one
 * download per URL. Each success callback writes its path into its own slot. Once no slot is
 * empty, the whole list is published as Loaded.
 */
package ru.velrefen.modern.ui.screens.base.full_screen_image_screen

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.interactor.FileModelOperations
import ru.velrefen.domain.interactor.LoginModelOperations

@HiltViewModel
class FullScreenImageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val fileModel: FileModelOperations,
    loginModel: LoginModelOperations,
) : BaseViewModel(loginModel), ContainerHost<FullScreenImageState, FullScreenImageSideEffect> {
    /**
     * The state is kept in the SavedStateHandle, which is why FullScreenImageState is Parcelable.
     */
    override val container: Container<FullScreenImageState, FullScreenImageSideEffect> =
        container<FullScreenImageState, FullScreenImageSideEffect>(
            initialState = FullScreenImageState.Loading,
            savedStateHandle = savedStateHandle
        )

    private val cachedImagePathList = mutableListOf<String>()

    /**
     * Entries are cleared and recreated on each call, so the indices passed to downloads always
     * start from zero and match the list.
     */
    fun init(imageUrlList: List<String?>) {
        // Resets the screen so paths from an earlier call are not shown while the new downloads
        // run.
        intent { reduce { FullScreenImageState.Loading } }
        cachedImagePathList.clear()
        // An empty path marks an image that has not been downloaded yet
        imageUrlList.forEach { cachedImagePathList.add("") }
        loadImagePathList(imageUrlList)
    }

    private fun loadImagePathList(imageUrlList: List<String?>) {
        // With an empty URL list no download starts, so the state stays Loading.
        imageUrlList.forEachIndexed { index, imageUrl ->
            loadImage(index, imageUrl)
        }
    }

    private fun loadImage(index: Int, imageUrl: String?) {
        fileModel.downloadFile(
            imageUrl ?: " ",
            imageUrl?.substringAfter("fileName="),
            { path ->
                cachedImagePathList[index] = path!!
                // Callbacks may finish in any order, so Loaded waits until every slot is filled.
                if (isCachedImagePathListVerified()) {
                    intent { reduce { FullScreenImageState.Loaded(cachedImagePathList) } }
                }
            },
            { error: ErrorModelNew -> handleError(error) }
        )
    }

    private fun isCachedImagePathListVerified(): Boolean {
        return !cachedImagePathList.contains("")
    }
}
