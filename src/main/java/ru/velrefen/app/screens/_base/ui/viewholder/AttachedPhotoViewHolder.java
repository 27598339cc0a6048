/*
 * Binds one attached image to a list row. It loads a preview with Glide from the file's local Uri
 * or, failing that, its URL, and shows the file name. A remove button appears only when
 * setRemovableAttachment(true) was called before bind. Taps on the image and on the remove button
 * go to optional listeners.
 */
package ru.velrefen.app.screens._base.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import ru.velrefen.R;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public class AttachedPhotoViewHolder extends RecyclerView.ViewHolder {

    private final ImageView imageView;
    private final ImageView removeImageView;
    private final TextView fileName;

    /**
     * Built once per holder and reused for every bind.
     */
    private final MultiTransformation multiTransformation;

    /**
     * Read only in bind, so a change takes effect at the next bind.
     */
    private boolean removableAttachment;

    public AttachedPhotoViewHolder(@NonNull View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.image_view);
        removeImageView = itemView.findViewById(R.id.remove_image_button);

        fileName = itemView.findViewById(R.id.file_name);

        // Corner radius in pixels from the radius_6 dimension; a radius of 0 drops RoundedCorners
        // from the chain.
        int radius = VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.radius_6);

        if (radius == 0) {
            multiTransformation = new MultiTransformation<>(new FitCenter(), new CenterCrop());
        } else {
            // Transformations apply in order: fit, then crop to the view's bounds, then round the
            // corners of the cropped result.
            multiTransformation = new MultiTransformation<>(new FitCenter(), new CenterCrop(), new RoundedCorners(radius));
        }
    }

    public void setRemovableAttachment(boolean removableAttachment) {
        this.removableAttachment = removableAttachment;
    }

    public void bind(AttachedFile file,
                     OnClickListener listener,
                     OnRemoveClickListener removeClickListener) {
        // The local Uri wins when both it and a URL are present; with neither, the image view is
        // hidden.
        if (file.getUri() != null) {
            imageView.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(VelrefenSdkConfigManager.INSTANCE.getApplicationContext())
                    .load(file.getUri())
                    .transform(multiTransformation))
                    .into(imageView);
        } else if (!TextUtils.isEmpty(file.getUrl())) {
            imageView.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(VelrefenSdkConfigManager.INSTANCE.getApplicationContext())
                    .load(file.getUrl())
                    .transform(multiTransformation))
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        fileName.setText(file.getName());
        removeImageView.setVisibility(removableAttachment ? View.VISIBLE : View.GONE);
        // Listeners are replaced on each bind so a recycled row acts on the file it currently
        // shows; a null listener makes the tap do nothing.
        removeImageView.setOnClickListener(v -> {
            if (removeClickListener != null) {
                removeClickListener.onRemoveClicked(file);
            }
        });
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAttachmentClick(file);
            }
        });
    }

    public interface OnClickListener {
        void onAttachmentClick(AttachedFile attachedFile);
    }

    public interface OnRemoveClickListener {
        void onRemoveClicked(AttachedFile attachedFile);
    }

}
