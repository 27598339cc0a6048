/*
 * Renders the photo at a given row index as a fixed-size clickable ImagePhoto; tapping it sends
 * OnPhotoClicked with the file's url to onEvent.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.requestinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.components.cards.images.ImagePhoto
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenEvent

class RequestInfoFragmentPhotosRowFragmentInvokeInlinedItemsDefaultClosure1x1x4(
    private val items: List<AttachedFile>,
    private val onEvent: (event: RequestScreenEvent) -> Unit
): @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // Every tile is 156 by 123 dp whatever the image size. The url is parsed into a Uri only
        // when present, so a null url gives a null uri, and the click still reports that null url.
        ImagePhoto(Modifier
            .size(156.dp, 123.dp)
            .clickable(onClick = { onEvent(RequestScreenEvent.OnPhotoClicked(item.url)) }),
            uri = item.url?.let { android.net.Uri.parse(it) },
        )
    }
}
