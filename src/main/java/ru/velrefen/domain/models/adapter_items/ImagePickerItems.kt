/*
 * A list entry that is either a camera entry or a photo with an id, a URI and a mutable checked
 * flag.
 */
package ru.velrefen.domain.models.adapter_items

import android.net.Uri

sealed class ImagePickerItems {
    class CameraItem : ImagePickerItems()

    class PhotoItem(val id: Long, val uri: Uri) : ImagePickerItems() {
        var isChecked: Boolean = false
    }
}
