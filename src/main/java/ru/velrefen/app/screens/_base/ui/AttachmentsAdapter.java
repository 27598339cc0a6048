/*
 * Shows AttachedFile items in a RecyclerView using two row layouts, one for images and one for
 * other files. getItemViewType picks a kind for each item and returns its FieldTypes ordinal.
 * onCreateViewHolder turns that number back into the enum to inflate the matching holder, and
 * onBindViewHolder casts the holder and the item by the same kind. The item list and the inflater
 * come from MainAdapter. Click listeners are stored here and handed to the holders each time a row
 * is bound.
 */
package ru.velrefen.app.screens._base.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.AttachedFileViewHolder;
import ru.velrefen.app.screens._base.ui.viewholder.AttachedPhotoViewHolder;
import ru.velrefen.domain.models.AttachedFile;

public class AttachmentsAdapter extends MainAdapter {

    private AttachedPhotoViewHolder.OnClickListener onImageClickListener;
    private AttachedPhotoViewHolder.OnRemoveClickListener onImageRemoveClickListener;
    private AttachedFileViewHolder.OnClickListener onFileClickListener;

    private enum FieldTypes {
        IMAGE, FILE
    }

    /**
     * Set once in the constructor and copied into each photo holder when it is created, so it
     * applies to every image row this adapter makes.
     */
    private final boolean removableAttachment;

    public AttachmentsAdapter(LayoutInflater inflater, boolean removableAttachment) {
        super(inflater);
        this.removableAttachment = removableAttachment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the ordinal returned by getItemViewType, so indexing values() gives back the
        // same constant.
        FieldTypes type = FieldTypes.values()[viewType];
        RecyclerView.ViewHolder result = null;
        switch (type) {
            case IMAGE:
                result = new AttachedPhotoViewHolder(getInflater().inflate(R.layout.relative_image_container, parent, false));
                ((AttachedPhotoViewHolder) result).setRemovableAttachment(removableAttachment);
                break;
            case FILE:
                result = new AttachedFileViewHolder(getInflater().inflate(R.layout.item_file_attachment, parent, false));
                break;
        }
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        // The kind is worked out again from the item at this position, which keeps the casts below
        // in line with the holder created for that view type.
        FieldTypes type = FieldTypes.values()[getItemViewType(position)];
        switch (type) {
            case IMAGE:
                ((AttachedPhotoViewHolder) holder).bind((AttachedFile) item, onImageClickListener, onImageRemoveClickListener);
                break;
            case FILE:
                ((AttachedFileViewHolder) holder).bind((AttachedFile) item, onFileClickListener);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItems().get(position);
        if (object instanceof AttachedFile) {
            AttachedFile attachment = ((AttachedFile) object);
            // An item counts as an image when it says so or when it carries a uri. For example, a
            // file with isImage false but a non-null uri still gets the photo layout.
            if (attachment.isImage() || attachment.getUri() != null) return FieldTypes.IMAGE.ordinal();
            else return FieldTypes.FILE.ordinal();
        }
        return -1;
    }

    public void setOnFileClickListener(AttachedFileViewHolder.OnClickListener onFileClickListener) {
        this.onFileClickListener = onFileClickListener;
    }

    public void setOnImageRemoveClickListener(AttachedPhotoViewHolder.OnRemoveClickListener onImageRemoveClickListener) {
        this.onImageRemoveClickListener = onImageRemoveClickListener;
    }

    public void setOnImageClickListener(AttachedPhotoViewHolder.OnClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }
}
