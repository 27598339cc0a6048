package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.components.fragments.PhotoInRequestFragment

/**
 * Элемент списка с выбранными фотографиями отзыва.
 */
internal class VelrefenAppReviewScreenVelrefenAppReviewFragmentClosure1x1x2(
    private val photoList: List<AttachedFile>,
    private val onRemovePhotoClick: (Uri) -> Unit,
    private val photoPicker: ManagedActivityResultLauncher<String, Uri?>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // isEnabled is true only below five photos: four attached gives true, five or more gives
        // false.
        PhotoInRequestFragment(
            imageList = photoList,
            isEnabled = photoList.size < 5,
            onAddClick = { photoPicker.launch("image/*") },
            onDeleteClick = { uri -> onRemovePhotoClick(uri) },
        )
    }

}
