/*
 * View model for a profile documents screen that exposes two paged lists from the repository, one
 * of documents and one of photos, each cached in viewModelScope. UI events arrive through onEvent
 * and are sent to private handlers. Screen state and one-off effects go through the Orbit
 * container, and some intents are built by separate transformer objects. Opened item ids are
 * collected in a MutableStateFlow and copied into container state each time an item is opened.
 */
package ru.velrefen.modern.ui.screens.profile.documents

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.models_old.Document
import ru.velrefen.domain.repository.profile.ProfileDocumentsRepository
import ru.velrefen.domain.usecase.files.DownloadFileUseCase
import ru.velrefen.helpers.MediaHelper
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class DocumentsScreenViewModel @Inject constructor(
    private val profileDocumentsRepository: ProfileDocumentsRepository,
    private val downloadFileUseCase: DownloadFileUseCase,
    savedStateHandle: SavedStateHandle
) : BaseComposeViewModel<DocumentsScreenEvent>(), ContainerHost<DocumentsScreenState, DocumentsScreenSideEffect> {

    /**
     * Passing savedStateHandle lets Orbit restore the container state after the process is
     * recreated, starting from a default DocumentsScreenState.
     */
    override val container: Container<DocumentsScreenState, DocumentsScreenSideEffect> =
        container<DocumentsScreenState, DocumentsScreenSideEffect>(
            DocumentsScreenState(),
            savedStateHandle
        )

    internal val imageCache = MutableStateFlow<Map<Int, String>>(emptyMap())

    /**
     * Map of item ids that have been opened; this class only ever adds entries, always with the
     * value true.
     */
    internal val viewedState = MutableStateFlow<Map<Int, Boolean>>(emptyMap())

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector after recomposition or
     * rotation reuses them instead of starting a fresh load.
     */
    val documentsFlow: Flow<PagingData<Document>> =
        profileDocumentsRepository.getDocuments(isPhoto = false).cachedIn(viewModelScope)

    /**
     * The photo flow is first passed with this view model into a transformer object, and caching
     * is applied to the result of that step.
     */
    val photosFlow: Flow<PagingData<Document>> = DocumentsScreenViewModelSpecialInlinedMapClosure(
        profileDocumentsRepository.getDocuments(isPhoto = true),
        this
    ).cachedIn(viewModelScope)

    override fun onEvent(event: DocumentsScreenEvent) {
        when (event) {
            is DocumentsScreenEvent.OnBackPressed -> backPressed()
            is DocumentsScreenEvent.OnHideErrorDialog -> hideErrorDialog()

            is DocumentsScreenEvent.OnDeleteDocumentClicked -> deleteDocument(event.id)
            is DocumentsScreenEvent.OnPhotoClicked -> onPhotoClicked(event.id, event.photoUrl)
            is DocumentsScreenEvent.OnDocumentClicked -> uploadDocument(event.id, event.url, event.name)

            is DocumentsScreenEvent.OnRefresh -> refresh()
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent(transformer = DocumentsScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent {
            reduce {
                state.copy(
                    errorDialogState = ErrorDialogState.Gone
                )
            }
        }
    }

    private fun deleteDocument(id: Int) {
        viewModelScope.launch {
            // A successful delete calls refresh and an error opens the dialog; any other result
            // variant is ignored.
            when (val result = profileDocumentsRepository.deleteDocument(id)) {
                is ResponseResult.Success -> refresh()
                is ResponseResult.Error -> showErrorDialog(result.error)
                else -> Unit
            }
        }
    }

    private fun uploadDocument(id: Int, documentUrl: String, documentName: String) {
        // The item is marked as viewed before either branch, so the mark is set even for files
        // handed to MediaHelper.
        markDocumentAsViewed(id)
        // The check ignores case, so "report.PDF" and "report.pdf" both take the intent branch;
        // any other URL is passed to MediaHelper with the name in three arguments.
        if (documentUrl.endsWith(".pdf", true)) {
            intent(transformer = DocumentsScreenViewModelUploadDocumentClosure(documentUrl, documentName))
        } else {
            MediaHelper.downloadFile(documentUrl, documentName, documentName, documentName)
        }
    }

    // Downloads the image and passes its local path to the callback when not blank
    internal fun loadImage(imageUrl: String?, callback: (String) -> Unit) {
        viewModelScope.launch {
            // A null URL is sent as a single space with an empty filename; substringAfter returns
            // the whole URL when "fileName=" is absent, so "x?fileName=a.jpg" gives "a.jpg" and
            // "x.jpg" gives "x.jpg".
            val result = downloadFileUseCase.invoke(
                fileUrl = imageUrl ?: " ",
                filename = imageUrl?.substringAfter("fileName=") ?: ""
            )
            when (result) {
                is ResponseResult.Success -> {
                    // A blank local path and every error leave the callback uncalled, so the
                    // caller gets no signal of failure.
                    if (result.data.isNotBlank()) {
                        callback.invoke(result.data)
                    }
                }

                is ResponseResult.Error -> Unit
                else -> Unit
            }
        }
    }

    private fun onPhotoClicked(id: Int, url: String) {
        markDocumentAsViewed(id)
        intent(transformer = DocumentsScreenViewModelOnPhotoClickedClosure(url))
    }

    private fun markDocumentAsViewed(id: Int) {
        // update changes the map atomically, and reduce reads viewedState.value when it runs, so
        // quick repeated clicks still end with every id in state.
        viewedState.update { it + (id to true) }
        intent {
            reduce {
                state.copy(viewedState = viewedState.value)
            }
        }
    }

    private fun refresh() {
        intent(transformer = DocumentsScreenViewModelRefreshClosure())
    }

    private fun backPressed() {
        intent {
            // Going back is posted as a side effect rather than state, so the screen gets it once
            // and it is not restored with the state.
            postSideEffect(DocumentsScreenSideEffect.BackPressed)
        }
    }
}
