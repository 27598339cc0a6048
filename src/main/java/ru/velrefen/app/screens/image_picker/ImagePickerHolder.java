/*
 * Renders one photo cell. The item's Uri is loaded into the image through Glide with fit, crop and
 * optional rounded corners, and the cell shows a checkbox or, when the limit is reached and the
 * item is unchecked, a freezer overlay. Taps flip the checkbox and report the new state and the
 * bound position to the ClickListener; the controller then updates the model and the counts.
 */
package ru.velrefen.app.screens.image_picker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import ru.velrefen.R;
import ru.velrefen.domain.models.adapter_items.ImagePickerItems.PhotoItem;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public class ImagePickerHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private CheckBox checkBox;
    private View imageFreezer;

    /**
     * Built once per holder from the radius resource and reused for every bind.
     */
    private MultiTransformation<Bitmap> multiTransformation;

    public ImagePickerHolder(LayoutInflater inflater, ViewGroup parent) {
        super(createView(inflater, parent));
        imageView = itemView.findViewById(R.id.image);
        checkBox = itemView.findViewById(R.id.checkbox);
        imageFreezer = itemView.findViewById(R.id.freezer);
        // The checkbox only displays state; the whole cell handles taps.
        checkBox.setClickable(false);
        int roundRadius = VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.radius_6);
        // With a zero radius, RoundedCorners is left out of the chain.
        if (roundRadius == 0) {
            multiTransformation = new MultiTransformation<>(new FitCenter(), new CenterCrop());
        } else {
            multiTransformation = new MultiTransformation<>(new FitCenter(), new CenterCrop(), new RoundedCorners(roundRadius));
        }

    }

    public static View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_image_picker, parent, false);
    }

    public void bind(PhotoItem photoItem, boolean isNonSelectableMode, ClickListener clickListener) {
        // Uses the application context, so loads follow the application's lifecycle rather than a
        // screen's.
        RequestBuilder<Drawable> requestBuilder = Glide.with(VelrefenSdkConfigManager.INSTANCE.getApplicationContext()).load(photoItem.getUri()).transform(multiTransformation);
        requestBuilder.into(imageView);
        // A cell is frozen only when the limit is reached and this item is unchecked. Checked
        // items stay tappable so they can be unchecked.
        boolean isFreezerMode = isNonSelectableMode && !photoItem.isChecked();
        // The position is captured at bind time, so a click reports where the cell was last bound.
        final int adapterPosition = getAdapterPosition();
        // Frozen cells get no new listener, and a listener from an earlier bind of this view is
        // removed.
        if (!isFreezerMode) {
            itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    // The new state comes from the model rather than the checkbox, and the
                    // controller decides whether it sticks.
                    boolean isChecked = !photoItem.isChecked();
                    checkBox.setChecked(isChecked);
                    clickListener.onImageClicked(photoItem, isChecked, adapterPosition);
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
        // Resets the checkbox on reuse, because a recycled view keeps the previous item's state.
        checkBox.setChecked(photoItem.isChecked());
        checkBox.setVisibility(isFreezerMode ? View.GONE : View.VISIBLE);
        imageFreezer.setVisibility(isFreezerMode ? View.VISIBLE : View.GONE);
    }

    public interface ClickListener {
        void onImageClicked(PhotoItem photoItem, boolean isChecked, int position);
    }
}
