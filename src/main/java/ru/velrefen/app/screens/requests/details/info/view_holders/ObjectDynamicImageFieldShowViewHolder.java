/*
 * Read-only row for an image field: a label, a thumbnail loaded with Glide and a file name. The
 * constructor builds one Glide transformation chain per holder. bind picks the image source and
 * sets a click handler that reports the field's file to the caller.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.HashAttachment;
import ru.velrefen.domain.models.ObjectDynamicField;

public class ObjectDynamicImageFieldShowViewHolder extends SelfInflatingViewHolder {

    private TextView label;
    private ImageView imageView;
    private TextView fileName;
    private MultiTransformation multiTransformation;

    ObjectDynamicImageFieldShowViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_dynamic_image_field_show, inflater, parent);
        label = itemView.findViewById(R.id.dynamic_field_label);
        imageView = itemView.findViewById(R.id.image_view);
        fileName = itemView.findViewById(R.id.file_name);

        // The dimension is read in pixels. A zero radius leaves RoundedCorners out of the chain,
        // so the image is scaled and cropped with square corners.
        int radius = App.Companion.getContext().getResources().getDimensionPixelSize(R.dimen.radius_6);
        if (radius == 0) {
            multiTransformation = new MultiTransformation<>(new FitCenter(), new CenterCrop());
        } else {
            // The steps run in order: fit inside the target, crop to fill it, then round the
            // corners of the cropped result.
            multiTransformation = new MultiTransformation<>(new FitCenter(), new CenterCrop(),
                    new RoundedCorners(radius));
        }
    }

    public void bind(ObjectDynamicField objectDynamicField, OnAttachmentClickListener onAttachmentClickListener) {
        // bind uses this result without a null check, so the field must carry an attached photo
        // file.
        AttachedFile attachment = objectDynamicField.getAttachedPhotoFile();

        label.setText(objectDynamicField.getName());
        // A local file with a URI takes precedence over the remote URL. With neither, the
        // thumbnail is hidden, but the file name is still set.
        if (attachment.isFile() && attachment.getUri() != null) {
            imageView.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(App.Companion.getContext())
                    .load(attachment.getUri())
                    .transform(multiTransformation))
                    .into(imageView);
        } else if (!TextUtils.isEmpty(attachment.getUrl())) {
            imageView.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(App.Companion.getContext())
                    .load(attachment.getUrl())
                    .transform(multiTransformation))
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        fileName.setText(attachment.getName());
        // The click passes getFile from the field, not the AttachedFile used for the thumbnail.
        imageView.setOnClickListener(view -> {
            if (onAttachmentClickListener != null)
                onAttachmentClickListener.onAttachmentClick(objectDynamicField.getFile());
        });
    }


    public interface OnAttachmentClickListener {
        void onAttachmentClick(HashAttachment attachment);
    }
}
