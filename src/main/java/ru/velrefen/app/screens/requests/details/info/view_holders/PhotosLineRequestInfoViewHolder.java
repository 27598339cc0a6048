/*
 * Row of request attachments in a horizontal RecyclerView driven by an AttachmentsAdapter. The
 * constructor inflates the row and sets the layout manager and adapter once. bind feeds the list
 * and up to three click listeners into that adapter.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.AttachmentsAdapter;
import ru.velrefen.app.screens._base.ui.viewholder.AttachedFileViewHolder;
import ru.velrefen.app.screens._base.ui.viewholder.AttachedPhotoViewHolder;
import ru.velrefen.domain.models.AttachedFile;

class PhotosLineRequestInfoViewHolder extends RecyclerView.ViewHolder {
    private AttachmentsAdapter imagesAdapter;
    private RecyclerView imagesScroller;

    PhotosLineRequestInfoViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // createView is static because the row view must exist before super can run, and no
        // instance members can be used until then.
        super(createView(inflater, parent));
        imagesScroller = itemView.findViewById(R.id.images_scroller);
        imagesScroller.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        imagesAdapter = new AttachmentsAdapter(inflater, false);
        imagesScroller.setAdapter(imagesAdapter);
    }

    public void bind(List<AttachedFile> attachments,
                     AttachedFileViewHolder.OnClickListener onFileClickListener,
                     AttachedPhotoViewHolder.OnClickListener onPhotoClickListener,
                     AttachedPhotoViewHolder.OnRemoveClickListener onPhotoRemoveClickListener) {
        // An empty or null list hides the strip. Otherwise setItems followed by
        // notifyDataSetChanged redraws it with the new list.
        if (attachments == null || attachments.isEmpty()) {
            imagesScroller.setVisibility(View.GONE);
        } else {
            imagesScroller.setVisibility(View.VISIBLE);
            imagesAdapter.setItems(attachments);
            imagesAdapter.notifyDataSetChanged();
        }
        // Each listener replaces the adapter's current one only when it is non-null.
        if (onPhotoClickListener != null)
            imagesAdapter.setOnImageClickListener(onPhotoClickListener);
        if (onPhotoRemoveClickListener != null)
            imagesAdapter.setOnImageRemoveClickListener(onPhotoRemoveClickListener);
        if (onFileClickListener != null)
            imagesAdapter.setOnFileClickListener(onFileClickListener);
    }

    public static View createView(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches row views itself. The parent is
        // still passed so the row's layout params are resolved against it.
        return inflater.inflate(R.layout.item_reqiest_info_photos_line, parent, false);
    }
}
