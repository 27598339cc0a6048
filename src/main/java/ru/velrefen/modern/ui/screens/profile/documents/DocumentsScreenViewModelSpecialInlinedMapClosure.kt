/*
 * Passes paged documents through unchanged, but as each document is mapped it starts loading its
 * preview image unless the view model's imageCache already holds that id. Each loaded path is
 * added to that shared cache flow and then copied into screen state through an Orbit intent, so
 * the UI can read it.
 */
package ru.velrefen.modern.ui.screens.profile.documents

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.Document

class DocumentsScreenViewModelSpecialInlinedMapClosure(
    private val source: Flow<PagingData<Document>>,
    private val viewModel: DocumentsScreenViewModel
) : Flow<PagingData<Document>> {

    override suspend fun collect(collector: FlowCollector<PagingData<Document>>) {
        source.collect { value ->
            val mappedPagingData = value.map { document ->
                // Load the preview once per document; the local path is cached by document id
                document.previewUrl?.let { url ->
                    if (document.id !in viewModel.imageCache.value) {
                        viewModel.loadImage(url) { path ->
                            // обновляем imageCache в state через reduce
                            viewModel.imageCache.update { map ->
                                map + (document.id to path)
                            }
                            // Copying the whole cache after the update means state holds every
                            // path loaded so far, not just this one.
                            viewModel.intent {
                                reduce {
                                    state.copy(imageCache = viewModel.imageCache.value)
                                }
                            }
                        }
                    }
                }
                // Documents without a previewUrl, or already cached, pass straight through.
                document
            }

            collector.emit(mappedPagingData)
        }
    }
}
