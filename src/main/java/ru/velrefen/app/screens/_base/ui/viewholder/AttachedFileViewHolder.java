/*
 * Binds one attached file to a list row: it shows the file name and reports taps on the image view
 * to an optional listener.
 */
package ru.velrefen.app.screens._base.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.R;
import ru.velrefen.domain.models.AttachedFile;

public class AttachedFileViewHolder extends RecyclerView.ViewHolder {

    private View imageView;
    private TextView fileName;

    public AttachedFileViewHolder(@NonNull View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.image_view);

        fileName = itemView.findViewById(R.id.file_name);
    }

    public void bind(AttachedFile file,
                     OnClickListener listener) {
        fileName.setText(file.getName());
        // The listener is set on every bind so a recycled row reports the file it shows now; a
        // null listener makes taps do nothing.
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAttachmentClick(file);
            }
        });
    }

    public interface OnClickListener {
        void onAttachmentClick(AttachedFile attachedFile);
    }

}
