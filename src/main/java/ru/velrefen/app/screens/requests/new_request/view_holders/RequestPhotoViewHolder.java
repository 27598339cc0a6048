/*
 * Shows one attached photo as a list row thumbnail, loaded through Glide with one crop-and-round
 * transformation that is built once per holder. bind picks the image source: a local file
 * attachment loads from its URI and shows a remove button, while a remote one loads its preview
 * URL and hides that button. Taps on the image and on the remove button go to two listener
 * interfaces, and either listener may be null.
 */
package ru.velrefen.app.screens.requests.new_request.view_holders;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.domain.models.AttachedFile;

public class RequestPhotoViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private ImageView removeImageView;

    /**
     * Built in the constructor and reused on every bind, so each image is fitted, center-cropped
     * and then rounded when a radius is set.
     */
    private MultiTransformation<Bitmap> multiTransformation;

    RequestPhotoViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image_view);
        removeImageView = itemView.findViewById(R.id.remove_image_button);
        int radius = App.Companion.getContext().getResources().getDimensionPixelSize(R.dimen.radius_6);
        // A zero radius drops RoundedCorners: if radius_6 resolves to 0 px, the chain is only
        // FitCenter then CenterCrop.
        if (radius == 0)
            multiTransformation = new MultiTransformation<>(new FitCenter(), new CenterCrop());
        else
            multiTransformation = new MultiTransformation<>(new FitCenter(), new CenterCrop(), new RoundedCorners(radius));
    }

    public void bind(final AttachedFile attachment, final OnAttachmentClickListener clickListener, final OnPhotoRemoveClickListener removeListener) {
        // A local file takes priority. An attachment that is a file with a non-empty URI path
        // loads from that URI even if it also carries a URL.
        if (attachment.isFile() && !TextUtils.isEmpty(attachment.getUri().getPath())) {
            Glide.with(App.Companion.getContext())
                    .load(attachment.getUri())
                    .transform(multiTransformation)
                    .into(imageView);
            removeImageView.setVisibility(View.VISIBLE);
            removeImageView.setOnClickListener(view -> {
                if (removeListener != null)
                    removeListener.onRemoveClicked(attachment);
            });
        }else if (!TextUtils.isEmpty(attachment.getUrl())) {
            Glide.with(App.Companion.getContext())
                    .load(attachment.getPreviewUrl())
                    .transform(multiTransformation)
                    .into(imageView);
            removeImageView.setVisibility(View.GONE);
            // The empty listener replaces any remove action left from an earlier bind of this
            // recycled holder.
            removeImageView.setOnClickListener(view -> {});
        }
        // Set on every bind whatever the branch, so a tap always reports the attachment bound most
        // recently.
        imageView.setOnClickListener(view -> {
            if (clickListener != null)
                clickListener.onAttachmentClick(attachment);
        });
    }

    public interface OnAttachmentClickListener {
        void onAttachmentClick(AttachedFile attachment);
    }

    public interface OnPhotoRemoveClickListener {
        void onRemoveClicked(AttachedFile attachment);
    }
}
