/*
 * Read-only row for one attachment field. It shows an optional label and the file name, plus a
 * tappable image view that reports the attachment back to the caller.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.Attachment;

public class ObjectDynamicFileFieldShowViewHolder extends SelfInflatingViewHolder {

    private TextView label;
    private View imageView;
    private TextView fileName;


    ObjectDynamicFileFieldShowViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_dynamic_attachment_show, inflater, parent);

        init();
    }

    /**
     * Called once from the constructor, after the base class has set itemView.
     */
    private void init() {
        label = itemView.findViewById(R.id.attachment_name);
        imageView = itemView.findViewById(R.id.image_view);
        fileName = itemView.findViewById(R.id.file_name);
    }

    /**
     * The label is hidden when the attachment has no name, while the file name is always set. The
     * click handler captures this attachment and listener, so each rebind replaces it. With a null
     * listener, taps do nothing.
     */
    public void bind(Attachment attachment, OnAttachmentClickListener onAttachmentRemoveClickListener) {
        if (attachment.getName() != null) {
            label.setVisibility(View.VISIBLE);
            label.setText(attachment.getName());
        } else {
            label.setVisibility(View.GONE);
        }
        fileName.setText(attachment.getFileName());
        imageView.setOnClickListener(view -> {
            if (onAttachmentRemoveClickListener != null)
                onAttachmentRemoveClickListener.onAttachmentClicked(attachment);
        });
    }


    public interface OnAttachmentClickListener {
        void onAttachmentClicked(Attachment attachment);
    }
}
