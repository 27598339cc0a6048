/*
 * Holds attached files with a photo count, a photo flag and a photo limit.
 */
package ru.velrefen.domain.models_old.adapter_items

import ru.velrefen.domain.models_old.AttachedFile

class AttachedFilesList(
    var attachedFiles: List<AttachedFile>,
    var photosCount: Int,
    var flagPhoto: Boolean
) {
    /**
     * Stays 0 until setPhotoMaxCount is called.
     */
    var photosMaxCount = 0
        private set

    fun setPhotoMaxCount(photoMaxCount: Int) {
        this.photosMaxCount = photoMaxCount
    }
}
