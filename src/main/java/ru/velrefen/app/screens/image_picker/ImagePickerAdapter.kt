/*
 * Builds the picker grid from the items kept by MainAdapter: photo items get ImagePickerHolder
 * rows, and every other item gets the camera tile. Listeners and the limit flag are stored by the
 * setters and handed to each holder when it binds, so a change only shows on rows bound afterward.
 */
package ru.velrefen.app.screens.image_picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.velrefen.app.screens._base.ui.MainAdapter
import ru.velrefen.domain.models.adapter_items.ImagePickerItems

class ImagePickerAdapter(inflater: LayoutInflater) : MainAdapter(inflater) {
    private var cameraListener: ImagePickerCameraHolder.ClickListener? = null
    private var photoListener: ImagePickerHolder.ClickListener? = null
    /**
     * Limit flag passed to both holder kinds at bind; when it is true, the camera tile shows its
     * cover and takes no new click.
     */
    private var maxPhotoCountReached = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == PHOTO_TYPE) {
            ImagePickerHolder(inflater, parent)
        } else {
            ImagePickerCameraHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            CAMERA_TYPE -> (holder as ImagePickerCameraHolder).bind(
                cameraListener,
                maxPhotoCountReached
            )
            PHOTO_TYPE -> {
                val holder = holder as ImagePickerHolder
                holder.bind(
                    items[position] as ImagePickerItems.PhotoItem,
                    maxPhotoCountReached, photoListener
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The bounds check returns CAMERA_TYPE for a position past the list instead of indexing
        // out of range; any item that is not a PhotoItem is treated as the camera tile.
        return if (itemCount > position && items[position] is ImagePickerItems.PhotoItem) {
            PHOTO_TYPE
        } else {
            CAMERA_TYPE
        }
    }

    fun setCameraListener(cameraListener: ImagePickerCameraHolder.ClickListener) {
        this.cameraListener = cameraListener
    }

    fun setPhotoListener(photoListener: ImagePickerHolder.ClickListener?) {
        this.photoListener = photoListener
    }

    fun setMaxPhotoCountReached(maxPhotoCountReached: Boolean) {
        this.maxPhotoCountReached = maxPhotoCountReached
    }

    companion object {
        private const val CAMERA_TYPE = 0
        private const val PHOTO_TYPE = 1
    }
}
