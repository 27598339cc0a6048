package ru.velrefen.app.screens.dashboard.view_holders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.velrefen.R;
import ru.velrefen.domain.models.Request;
import ru.velrefen.domain.models.Service;
import ru.velrefen.helpers.ImagesHelper;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

/**
 * A plain holder, not a RecyclerView one, kept in a row's tag by UnratedRequestAdapter so the four
 * child views are looked up once per inflated row. bind fills the request label, the service name,
 * the plate tint and the icon from one Request.
 */
public class UnratedRequestItemViewHolder {

    private final View servicePlate;
    private final ImageView serviceIcon;
    private final TextView requestId;
    private final TextView serviceName;

    public UnratedRequestItemViewHolder(View convertView) {
        servicePlate = convertView.findViewById(R.id.service_plate_parent);
        serviceIcon = convertView.findViewById(R.id.service_icon);
        requestId = convertView.findViewById(R.id.request_id);
        serviceName = convertView.findViewById(R.id.service_name);
    }

    /**
     * request must be non-null because getIdLabel is called on it before any check.
     */
    public void bind(Request request) {
        requestId.setText(request.getIdLabel());
        Service service = request.getService();
        // It stays empty when the request has no service, and that empty URL is what the icon
        // helper then receives.
        String iconUrl = "";
        if (service != null) {
            serviceName.setText(service.getName());
            iconUrl = service.getIconUrlBase();
            // SRC_ATOP paints the service colour over the plate background's visible pixels,
            // keeping its shape.
            servicePlate.getBackground().setColorFilter(service.getColor(), PorterDuff.Mode.SRC_ATOP);
        } else {
            // Cleared so that a recycled row does not keep the previous request's service name.
            serviceName.setText("");
        }

        final Context context = VelrefenSdkConfigManager.INSTANCE.getApplicationContext();
        // The category tint is applied to the icon view before the helper call, using the same
        // colour resource the helper receives.
        serviceIcon.setColorFilter(ContextCompat.getColor(context, R.color.on_bkg_emphasis_category), PorterDuff.Mode.SRC_ATOP);
        ImagesHelper.showServiceIcon("velrefen", serviceIcon,
                iconUrl, R.color.on_bkg_emphasis_category, R.drawable.ic_default_service, true);
    }
}
