/*
 * Camera tile of the picker grid, inflated from item_camera_picker without attaching to the
 * parent, since RecyclerView attaches it itself.
 */
package ru.velrefen.app.screens.image_picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.velrefen.R

class ImagePickerCameraHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(createView(inflater, parent)) {
    fun bind(listener: ClickListener?, maxPhotoCountReached: Boolean) {
        // At the limit the freezer view covers the tile and no click listener is set. Otherwise a
        // tap calls onCameraClicked, or does nothing when the listener is null.
        itemView.findViewById<View>(R.id.freezer)!!.visibility =
            if (maxPhotoCountReached) View.VISIBLE else View.GONE
        if (!maxPhotoCountReached) {
            itemView.setOnClickListener {
                listener?.onCameraClicked()
            }
        }
    }

    interface ClickListener {
        fun onCameraClicked()
    }

    companion object {
        fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
            return inflater.inflate(R.layout.item_camera_picker, parent, false)
        }
    }
}
