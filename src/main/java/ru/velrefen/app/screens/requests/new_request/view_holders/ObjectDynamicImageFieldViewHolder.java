/*
 * Shows a dynamic field's icon and name, plus either its attached photo with a remove button or,
 * with no photo, an add button. The caller picks the layout and the icon view id. The label, image
 * and buttons are found by fixed ids, so every layout passed in must contain them. Adding and
 * removing are left to the two listeners, which receive the field. This holder only reflects the
 * field's state at bind time.
 */
package ru.velrefen.app.screens.requests.new_request.view_holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.ObjectDynamicField;

/**
 * Photo row of a dynamic field: an add button while no photo is attached, otherwise the photo
 * with a remove button.
 */
public class ObjectDynamicImageFieldViewHolder extends SelfInflatingViewHolder {

    private final ImageView icon;
    private final TextView label;
    private final ImageView imageView;
    private final View addButton;
    private final View removeButton;

    public ObjectDynamicImageFieldViewHolder(int layout, LayoutInflater inflater, ViewGroup parent, int iconId) {
        super(layout, inflater, parent);
        icon = itemView.findViewById(iconId);
        label = itemView.findViewById(R.id.dynamic_field_label);
        imageView = itemView.findViewById(R.id.image_view);
        addButton = itemView.findViewById(R.id.add_button);
        removeButton = itemView.findViewById(R.id.remove_button);
    }

    public void bind(ObjectDynamicField objectDynamicField, OnDynamicImageAddClickListener addListener,
                     OnDynamicImageRemoveClickListener removeListener) {
        icon.setImageResource(objectDynamicField.getIconRes());
        label.setText(objectDynamicField.getName());
        AttachedFile photo = objectDynamicField.getAttachedPhotoFile();
        // Exactly one of the add and remove buttons is visible. A photo shows the image and
        // remove; no photo shows add alone.
        boolean hasPhoto = photo != null;
        imageView.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
        removeButton.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
        addButton.setVisibility(hasPhoto ? View.GONE : View.VISIBLE);
        if (hasPhoto) {
            // The uri is preferred. Only when it is null is the url loaded, so a file with both
            // set is displayed from its uri.
            Glide.with(itemView.getContext()).load(photo.getUri() != null ? photo.getUri() : photo.getUrl()).into(imageView);
        }
        // Both click listeners are reset on each bind, so a recycled row acts on its current
        // field. A null listener makes its button do nothing.
        addButton.setOnClickListener(v -> {
            if (addListener != null) addListener.onDynamicImageAddClicked(objectDynamicField);
        });
        removeButton.setOnClickListener(v -> {
            if (removeListener != null) removeListener.onDynamicImageRemoveClicked(objectDynamicField);
        });
    }

    public interface OnDynamicImageAddClickListener {
        void onDynamicImageAddClicked(ObjectDynamicField field);
    }

    public interface OnDynamicImageRemoveClickListener {
        void onDynamicImageRemoveClicked(ObjectDynamicField field);
    }
}
