/*
 * Shows one form row with a horizontal strip of photos and an add button, backed by an
 * AttachedFilesList. bind gives the adapter a copy of the list and sets visibility from its size
 * and photosMaxCount. A remove tap tells the caller, removes the photo from the shared list and
 * binds again, so the strip and the add button reflect the change at once.
 */
package ru.velrefen.app.screens.requests.new_request.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.AttachmentsAdapter
import ru.velrefen.app.screens._base.ui.viewholder.AttachedPhotoViewHolder
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.domain.models.adapter_items.AttachedFilesList

class PhotosLineViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    SelfInflatingViewHolder(R.layout.item_photos_line, inflater, parent) {

    private val imagesScroller: RecyclerView
    private val imagesAdapter: AttachmentsAdapter
    private val photoButton: ImageView

    init {
        imagesScroller = itemView.findViewById<RecyclerView>(R.id.images_scroller)!!
        imagesScroller.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Views and the adapter are created once in init, and bind only replaces items and
        // listeners, so a reused holder keeps this setup.
        imagesAdapter = AttachmentsAdapter(inflater, true)
        imagesScroller.adapter = imagesAdapter
        photoButton = itemView.findViewById<ImageView>(R.id.photo)!!
    }

    fun bind(
        attachedFilesList: AttachedFilesList,
        onPhotoRemoveClickListener: AttachedPhotoViewHolder.OnRemoveClickListener?,
        onPhotoClickListener: OnPhotoClickListener,
    ) {
        val attachedFiles = attachedFilesList.attachedFiles

        imagesAdapter.setOnImageRemoveClickListener { file ->
            onPhotoRemoveClickListener?.onRemoveClicked(file)
            (attachedFiles as MutableList<Any>).remove(file)
            bind(attachedFilesList, onPhotoRemoveClickListener, onPhotoClickListener)
        }

        // The adapter holds a copy; the remove listener above binds again after each removal.
        imagesAdapter.setItems(attachedFiles.toList())
        imagesAdapter.notifyDataSetChanged()

        imagesScroller.visibility = if (!attachedFiles.isEmpty()) View.VISIBLE else View.GONE
        // At the limit the add button is hidden. With photosMaxCount 2, two photos give GONE, and
        // removing one gives 1 < 2 and VISIBLE.
        photoButton.visibility =
            if (attachedFiles.size >= attachedFilesList.photosMaxCount) View.GONE else View.VISIBLE


        photoButton.setOnClickListener {
            onPhotoClickListener.onPhotoClicked()
        }
    }

    interface OnPhotoClickListener {
        fun onPhotoClicked()
    }
}
