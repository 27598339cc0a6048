/*
 * Binds one document row in a list. The constructor inflates the row, looks up its views once, and
 * prepares the image transformation and the auth token. Every later bind reuses these. bind shades
 * alternate rows, fills in the date, name and unread marker, and loads the preview through Glide
 * with the token sent as a request header. It also routes row taps to the listener passed in. A
 * holder keeps the token it read at construction for all its binds.
 */
package ru.velrefen.app.screens.documents.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import ru.velrefen.R;
import ru.velrefen.data.LocalRepository;
import ru.velrefen.domain.models.Document;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

class DocumentViewHolder extends RecyclerView.ViewHolder {

    private final TextView date;
    private final TextView name;
    private final View unreadNotificationView;
    private final ImageView image;
    /**
     * Built once per holder and applied to every preview load: the image is fitted, then cropped
     * to fill, then its corners are rounded when a radius is set.
     */
    private final MultiTransformation multiTransformation;
    private final String authToken;

    DocumentViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(createView(inflater, parent));
        date = itemView.findViewById(R.id.date);
        name = itemView.findViewById(R.id.name);
        image = itemView.findViewById(R.id.image);
        unreadNotificationView = itemView.findViewById(R.id.unread_notification);
        Context context = VelrefenSdkConfigManager.INSTANCE.getApplicationContext();
        int radius = context.getResources().getDimensionPixelSize(R.dimen.radius_6);
        // A zero radius from the dimension resource leaves RoundedCorners out, so previews keep
        // square corners.
        if (radius == 0) {
            multiTransformation = new MultiTransformation<>(new FitCenter(), new CenterCrop());
        } else {
            multiTransformation = new MultiTransformation<>(new FitCenter(), new CenterCrop(), new RoundedCorners(radius));
        }
        authToken = LocalRepository.getInstance().getAuthToken();
    }

    public void bind(Document document, int itemIndex, DocumentsAdapter.OnFileClickListener clickListener) {
        Context context = VelrefenSdkConfigManager.INSTANCE.getApplicationContext();
        // Odd positions (1, 3, 5) get the shading colour and even ones the main colour, so rows
        // alternate. Both branches set a filter so that a recycled holder never keeps the colour
        // from its previous position.
        if (itemIndex % 2 == 1) {
            itemView.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.on_bkg_shading_forced), PorterDuff.Mode.SRC_ATOP);
        } else {
            itemView.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.bkg_main_basic), PorterDuff.Mode.SRC_ATOP);
        }
        date.setText(DatesHelper.getFormattedDateTime(DatesHelper.initDates(document.getDate())));
        name.setText(document.getName());
        // The dot stays visible until the client has viewed the document.
        unreadNotificationView.setVisibility(document.isViewedByClient() ? View.GONE : View.VISIBLE);
        // A null or empty preview URL hides the image view, so a recycled row does not show the
        // previous document's preview.
        if (!TextUtils.isEmpty(document.getPreviewUrl())) {
            image.setVisibility(View.VISIBLE);
            // The stored token travels in the X-Auth-Tenant-Token header of the preview request.
            GlideUrl glideUrl = new GlideUrl(document.getPreviewUrl(), new LazyHeaders.Builder()
                    .addHeader("X-Auth-Tenant-Token", authToken)
                    .build());
            Glide.with(context)
                    .load(glideUrl)
                    .transform(multiTransformation)
                    .into(image);
        } else {
            image.setVisibility(View.GONE);
        }
        // The lambda captures the listener given to this bind, so rows bound before the adapter's
        // listener was set keep the earlier value until they are bound again.
        itemView.setOnClickListener(v -> clickListener.onFileClicked(document));
    }

    /**
     * Passing the parent lets the row's layout params apply, while attachToRoot false leaves
     * attaching to RecyclerView.
     */
    public static View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.item_file, parent, false);
    }
}
