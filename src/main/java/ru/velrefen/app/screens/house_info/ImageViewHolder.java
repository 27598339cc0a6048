/*
 * Holds one thumbnail in the photo strip. The constructor builds a Glide transformation chain once
 * per holder, and bind loads a file's URL through it and wires the tap to the given listener.
 */
package ru.velrefen.app.screens.house_info;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import ru.velrefen.R;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;

    private final MultiTransformation multiTransformation;

    public ImageViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image);
        // Corner radius from R.dimen.radius_6 in pixels. When it resolves to 0, the rounding step
        // is left out. Otherwise the chain is FitCenter, then CenterCrop, then RoundedCorners,
        // applied in that order.
        int radius = VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.radius_6);
        if (radius == 0) {
            multiTransformation = new MultiTransformation<>(
                    new FitCenter(),
                    new CenterCrop()
            );
        } else {
            multiTransformation = new MultiTransformation<>(
                    new FitCenter(),
                    new CenterCrop(),
                    new RoundedCorners(radius)
            );
        }
    }

    public void bind(final AttachedFile file, ImageClickListener listener) {
        // An empty, non-null URL hides the image and removes the click handler. Any other value,
        // null included, goes to Glide.
        if ((file.getUrl() != null) && (file.getUrl().isEmpty())) {
            imageView.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(VelrefenSdkConfigManager.INSTANCE.getApplicationContext())
                    .load(file.getUrl())
                    .transform(multiTransformation)
                    .into(imageView);
            // The listener is checked at tap time, so a null listener makes taps do nothing.
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onImageClicked(file);
                }
            });
        }
    }

    public interface ImageClickListener {
        void onImageClicked(AttachedFile file);
    }
}
