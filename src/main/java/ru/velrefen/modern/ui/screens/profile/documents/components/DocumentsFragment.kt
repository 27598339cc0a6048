/*
 * Renders a titled section of documents: a headline label above a horizontally scrolling row built
 * from a paged document list, with click and delete callbacks passed down to the row items.
 * DocumentsFragment stacks the label, a 24dp gap, DocumentsRow and a 40dp bottom gap. DocumentsRow
 * reads the already loaded snapshot of the list and creates one entry per document, plus a
 * trailing entry that gets the whole list. DocumentsRowLoading is a separate LazyRow with the same
 * 16dp spacing, and the preview feeds one sample document through a PagingData flow.
 */
package ru.velrefen.modern.ui.screens.profile.documents.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import kotlinx.coroutines.flow.flowOf
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import ru.velrefen.domain.models.Document
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun DocumentsFragment(
    rowLabel: String,
    documentsList: LazyPagingItems<Document>,
    onDocumentClick: (documentUrl: String, documentName: String) -> Unit,
    onDeleteClick: (documentId: Int) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 16dp start padding matches the row's horizontal content padding, so the label lines
        // up with the first item.
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = rowLabel,
            style = velrefenTypography.h2,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
        )
        Spacer(modifier = Modifier.height(24.dp))
        DocumentsRow(documentsList, onDocumentClick, onDeleteClick)
        Spacer(modifier = Modifier.height(40.dp))
    }
}

@Composable
private fun DocumentsRow(
    documentsList: LazyPagingItems<Document>,
    onDocumentClick: (documentUrl: String, documentName: String) -> Unit,
    onDeleteClick: (documentId: Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One value sets both the row's edge inset and the gap between items: 16dp before the
        // first entry, 16dp between neighbours and 16dp after the last.
        val padding = 16.dp

        LazyRow(
            contentPadding = PaddingValues(horizontal = padding),
            horizontalArrangement = Arrangement.spacedBy(padding)
        ) {
            // only the already loaded snapshot of the paged list is shown
            val documents = documentsList.itemSnapshotList.items
            // Items are taken from the fixed snapshot rather than through documentsList[index], so
            // drawing an item does not report an access to the pager. With key null, each entry is
            // identified by its position, so state kept inside an item follows the index, not the
            // document, when the list changes.
            items(
                count = documents.size,
                key = null,
                contentType = DocumentsFragmentDocumentsRowInvokeInlinedItemsDefaultClosure1x1x3(
                    DocumentsFragmentDocumentsRowInvokeInlinedItemsDefaultClosure1x1x1,
                    documents
                ),
                itemContent = { index ->
                    DocumentsFragmentDocumentsRowInvokeInlinedItemsDefaultClosure1x1x4(
                        documents,
                        onDocumentClick,
                        onDeleteClick
                    )(this, index)
                }
            )
            // This entry is added even when the snapshot is empty, and then it is the only thing
            // in the row; unlike the document entries, it receives the whole documentsList rather
            // than the snapshot.
            item { DocumentsFragmentDocumentsRowClosure1x1x2(documentsList)(this) }
        }
    }
}

@Composable
fun DocumentsRowLoading() {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        content = DocumentsFragmentDocumentsRowLoadingClosure
    )
}

// region Preview

@Preview
@Composable
private fun DocumentFramePreview() {
    VelrefenTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Sample data is one document with an empty name and url, made into LazyPagingItems by
            // collecting a flow that emits a single PagingData.
            DocumentsFragment(
                rowLabel = "Документы",
                documentsList = flowOf(
                    PagingData.from(listOf(
                        Document(
                            id = 1,
                            name = "",
                            url = "",
                            date = "Апрель 2023"
                        )
                    ))
                ).collectAsLazyPagingItems(),
                onDocumentClick = { _, _ -> },
                onDeleteClick = {}
            )
        }
    }
}

// endregion
