/*
 * Groups attached files with a photo count, a photo flag and a separately set maximum.
 */
package ru.velrefen.domain.models.adapter_items

import ru.velrefen.domain.models.AttachedFile

class AttachedFilesList(
    var attachedFiles: List<AttachedFile>,
    var photosCount: Int,
    var flagPhoto: Boolean
) {
    /**
     * Starts at 0 and changes only through setPhotoMaxCount, which stores its argument unchecked.
     */
    var photosMaxCount = 0
        private set

    fun setPhotoMaxCount(photoMaxCount: Int) {
        this.photosMaxCount = photoMaxCount
    }
}
