package ru.velrefen.modern.ui.screens.profile.documents

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import ru.velrefen.domain.models.Document

// Emits nothing: the photos pager starts as an empty flow.
internal class DocumentsViewModelPhotosPagerClosure : suspend (FlowCollector<PagingData<Document>>) -> Unit {
    /**
     * An empty body completes the flow at once, so collectors see no page and no loading state.
     */
    override suspend fun invoke(collector: FlowCollector<PagingData<Document>>) {
    }
}
