/*
 * Renders one list row as an ImagePhoto of the attached file at the given index, sized 156 by 123
 * dp. A delete click forwards that file's Uri.
 */
package ru.velrefen.modern.ui.components.fragments

import android.net.Uri

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.components.cards.images.ImagePhoto

class PhotoInRequestFragmentPhotoRowInvokeInlinedItemsDefaultClosure1x4(
    private val items: List<AttachedFile>,
    private val onDeleteClick: (Uri) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val image = items[index]

        // Unlike the document row, this passes the Uri to the delete callback without first
        // checking it for null.
        ImagePhoto(
            modifier = Modifier.size(156.dp, 123.dp),
            uri = image.uri,
            onDeleteClick = {
                onDeleteClick.invoke(image.uri)
            },
        )
    }
}
