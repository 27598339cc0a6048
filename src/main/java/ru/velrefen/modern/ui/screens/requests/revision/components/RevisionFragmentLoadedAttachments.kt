/*
 * Builds the attachments row of the revision form as a composable lambda over LazyItemScope, ready
 * to hand to item(). The caller supplies the current photo and document lists, the remaining file
 * allowance, the shared maxFilesCount and the event sink. Inside, a divider sits above a column
 * holding the photo section and then the document section. One allowance check enables both
 * sections. Add and delete handlers are all built from onEvent, and the permissions checker goes
 * only to the photo add handler.
 */
package ru.velrefen.modern.ui.screens.requests.revision.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.components.fragments.DocumentsInRequestFragment
import ru.velrefen.modern.ui.components.fragments.PhotoInRequestFragment
import ru.velrefen.modern.ui.screens.requests.revision.RevisionScreenEvent
import ru.velrefen.utils.PermissionsChecker

// List item with the photo and document attachment sections of the revision form.
internal fun RevisionFragmentLoadedAttachments(
    photosList: List<AttachedFile>,
    allowedPhotoCount: Int,
    onEvent: (RevisionScreenEvent) -> Unit,
    maxFilesCount: Int,
    documentsList: List<AttachedFile>,
    permissionsChecker: PermissionsChecker,
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The outer column's 32dp spacing sets the divider apart from the sections, which are
        // spaced 24dp from each other.
        HorizontalDivider()
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Any count of zero or below turns off adding; this one flag also gates the documents
            // section below.
            val hasAllowedPhotos = allowedPhotoCount > 0
            // Created anew on each recomposition, unlike the callbacks below that are remembered
            // per onEvent.
            val photoCallback =
                RevisionFragmentRevisionFragmentLoadedClosure1x4x1x1x1(onEvent, permissionsChecker)
            // Keyed on onEvent, so the same handler instance is kept until onEvent changes.
            val photoSelected =
                remember(onEvent) { RevisionFragmentRevisionFragmentLoadedClosure1x4x1x1x2x1(onEvent) }
            // With maxFilesCount 5, three photos and two documents leave an allowance of 0. Adding
            // is then switched off here even though only three photos exist.
            PhotoInRequestFragment(
                imageList = photosList,
                isEnabled = hasAllowedPhotos,
                onAddClick = photoCallback,
                onDeleteClick = photoSelected,
                maxFilesCount = maxFilesCount,
            )
            // Like photoSelected, both document handlers are remembered per onEvent, so they keep
            // their identity across recompositions until onEvent changes.
            val documentCallback =
                remember(onEvent) { RevisionFragmentRevisionFragmentLoadedClosure1x4x1x1x3x1(onEvent) }
            val documentSelected =
                remember(onEvent) { RevisionFragmentRevisionFragmentLoadedClosure1x4x1x1x4x1(onEvent) }
            // Takes the same maxFilesCount as the photo section and the photo-derived rights flag.
            DocumentsInRequestFragment(
                documentsList = documentsList,
                isEnabled = hasAllowedPhotos,
                onAddClick = documentCallback,
                onDeleteClick = documentSelected,
                maxFilesCount = maxFilesCount,
            )
        }
    }
}
