/*
 * Drives the profile documents screen: its state moves through Loading, Success and Error in an
 * Orbit container, while the paged document and photo lists come from the repository's success
 * callback. init starts the first load, and deleteDocument reloads after a successful delete.
 * Failures on either path set Error and pass the error to the base class's handleError. The pager
 * properties are reassigned on every load, so collectors must read them again once the state
 * reaches Success.
 */
package ru.velrefen.modern.ui.screens.profile.documents

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.Document
import ru.velrefen.helpers.MediaHelper
import ru.velrefen.modern.domain.data.repository.profile_documents.ProfileDocumentsRepository

@HiltViewModel
class DocumentsViewModel @Inject constructor(
    private val profileDocumentsRepository: ProfileDocumentsRepository,
    loginModel: LoginModelOperations,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(loginModel), ContainerHost<DocumentsState, DocumentsSideEffect> {

    /**
     * Starts in Loading and is handed savedStateHandle, so Orbit can save and restore the state.
     */
    override val container: Container<DocumentsState, DocumentsSideEffect> =
        container<DocumentsState, DocumentsSideEffect>(
            DocumentsState.Loading,
            savedStateHandle
        )

    /**
     * Emits nothing until a successful load replaces it.
     */
    var documentsPager: Flow<PagingData<Document>> = flow {}
    var photosPager: Flow<PagingData<Document>> = flow(DocumentsViewModelPhotosPagerClosure())

    fun init() {
        loadDocuments()
    }

    private fun loadDocuments() {
        intent {
            reduce {
                DocumentsState.Loading
            }
        }
        // Both flows are cached in viewModelScope, so repeated collection by the UI shares one
        // paging stream. They are assigned before Success is reduced, so code reacting to Success
        // sees the new flows.
        profileDocumentsRepository.getDocuments(
            onSuccessListener = { documentFlow, photosFlow ->
                documentsPager = documentFlow.cachedIn(viewModelScope)
                photosPager = photosFlow.cachedIn(viewModelScope)
                intent {
                    reduce {
                        DocumentsState.Success
                    }
                }
            },
            onErrorListener = { error ->
                intent {
                    reduce { DocumentsState.Error }
                }

                handleError(error)
            }
        )
    }

    fun deleteDocument(id: Int) {
        intent {
            reduce {
                DocumentsState.Loading
            }
        }

        // On success the full list is fetched again through loadDocuments, which also sets the
        // state back to Loading.
        profileDocumentsRepository.deleteDocument(
            id = id,
            onSuccessListener = {
                loadDocuments()
            },
            onErrorListener = { error ->
                intent {
                    reduce { DocumentsState.Error }
                }

                handleError(error)
            }
        )
    }

    fun uploadDocument(documentUrl: String, documentName: String) {
        // substringAfterLast takes everything after the last dot, so "scan.v2.pdf" yields "pdf";
        // a name with no dot yields the whole name.
        val extension = documentName.substringAfterLast('.')

        // The comparison is case-sensitive, so "SCAN.PDF" gives "PDF" and takes the download
        // branch.
        if (extension == "pdf") {
            intent(transformer = DocumentsViewModelUploadDocumentClosure(documentUrl, documentName))
        } else {
            // The document name fills all three name arguments.
            MediaHelper.downloadFile(
                documentUrl,
                documentName,
                documentName,
                documentName
            )
        }
    }
}
