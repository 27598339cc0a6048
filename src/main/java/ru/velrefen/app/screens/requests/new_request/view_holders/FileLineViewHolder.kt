/*
 * Shows one form row with a horizontal strip of attached files and an add button, kept in step
 * with an AttachedFilesList. bind gives the adapter a copy of the list, then sets the strip and
 * button visibility from its size and photosMaxCount. A remove tap notifies the caller, deletes
 * the file from the shared list and runs bind again, so the list, the strip and both visibilities
 * change together.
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

class FileLineViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    SelfInflatingViewHolder(R.layout.item_file_line, inflater, parent) {

    private val imagesScroller: RecyclerView
    private val imagesAdapter: AttachmentsAdapter
    private val photoButton: ImageView

    init {
        imagesScroller = itemView.findViewById<RecyclerView>(R.id.images_scroller)!!
        // Views and the adapter are built once per holder, and each bind only swaps items and
        // listeners, so a recycled holder keeps this horizontal layout.
        imagesScroller.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        imagesAdapter = AttachmentsAdapter(inflater, true)
        imagesScroller.adapter = imagesAdapter
        photoButton = itemView.findViewById<ImageView>(R.id.photo)!!
    }

    fun bind(
        attachedFilesList: AttachedFilesList,
        onPhotoRemoveClickListener: AttachedPhotoViewHolder.OnRemoveClickListener?,
        onFileClickListener: OnFileClickListener,
    ) {
        val attachedFiles = attachedFilesList.attachedFiles

        imagesAdapter.setOnImageRemoveClickListener { file ->
            onPhotoRemoveClickListener?.onRemoveClicked(file)
            (attachedFiles as MutableList<Any>).remove(file)
            bind(attachedFilesList, onPhotoRemoveClickListener, onFileClickListener)
        }

        // The adapter gets a snapshot copy; the remove listener above binds again after each
        // removal.
        imagesAdapter.setItems(attachedFiles.toList())
        imagesAdapter.notifyDataSetChanged()

        imagesScroller.visibility = if (!attachedFiles.isEmpty()) View.VISIBLE else View.GONE
        // With photosMaxCount 3, three files hide the button, and after one removal 2 < 3 shows it
        // again.
        photoButton.visibility =
            if (attachedFiles.size >= attachedFilesList.photosMaxCount) View.GONE else View.VISIBLE


        photoButton.setOnClickListener {
            onFileClickListener.onFileClicked()
        }
    }

    interface OnFileClickListener {
        fun onFileClicked()
    }
}
