/*
 * Draws the photo section of the review list as a lazy-list item, with add and remove actions for
 * the attached files.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.velrefen.domain.models.AttachedFile
import unnamed.PhotoInRequestFragment

internal class VelrefenAppReviewScreenVelrefenAppReviewFragmentClosure1x2(
    private val photoList: List<AttachedFile>,
    private val onRemovePhotoClick: (Uri) -> Unit,
    private val photoPicker: ManagedActivityResultLauncher<String, Uri?>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        PhotoInRequestFragment(
            photoList = photoList,
            onAddPhotoClick = { photoPicker.launch("image/*") },
            onRemovePhotoClick = remember(onRemovePhotoClick) {
                { uri: Uri -> onRemovePhotoClick(uri) }
            }
        )
    }
}
