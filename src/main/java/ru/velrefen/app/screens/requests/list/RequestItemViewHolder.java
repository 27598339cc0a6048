/*
 * Binds one row of the requests list. The constructor looks up the row's views once, and bind
 * fills them from a Request: it shades alternate rows, shows the date, status and id, and tints
 * the plate with the service colour. It also loads the service icon and shows or hides three
 * notification badges. A row click passes the request to the listener when one is given.
 */
package ru.velrefen.app.screens.requests.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.Request;
import ru.velrefen.domain.models.Service;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.helpers.ImagesHelper;

public class RequestItemViewHolder extends SelfInflatingViewHolder {

    /**
     * Receives the row's Request when the row is tapped.
     */
    public interface OnActualRequestClickListener {
        void onActualRequestClicked(Request request);
    }

    /**
     * Looked up once per holder; a recycled holder reuses these views for each bind.
     */
    private final View servicePlate;
    private final ImageView serviceIcon;
    private final TextView requestId;
    private final TextView actualDate;
    private final TextView status;
    private final TextView serviceName;
    private final View statusNotificationBadge;
    private final View paymentNotificationBadge;
    private final View chatNotificationBadge;

    RequestItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_request, inflater, parent);
        servicePlate = itemView.findViewById(R.id.service_plate_parent);
        serviceIcon = itemView.findViewById(R.id.service_icon);
        requestId = itemView.findViewById(R.id.request_id);
        actualDate = itemView.findViewById(R.id.actual_date);
        status = itemView.findViewById(R.id.status);
        serviceName = itemView.findViewById(R.id.service_name);
        statusNotificationBadge = itemView.findViewById(R.id.status_notification_icon);
        paymentNotificationBadge = itemView.findViewById(R.id.payment_notification_container);
        chatNotificationBadge = itemView.findViewById(R.id.chat_notification_container);
    }

    public void bind(Request request,
                     int position,
                     OnActualRequestClickListener listener) {
        final Context context = itemView.getContext();

        // Odd positions (1, 3, 5…) get the shading colour and even ones (0, 2…) the main
        // background. Both branches set a filter so a recycled row takes the colour of its new
        // position.
        if (position % 2 == 1) {
            itemView.getBackground().setColorFilter(
                    ContextCompat.getColor(context, R.color.on_bkg_shading_forced),
                    PorterDuff.Mode.SRC_ATOP
            );
        } else {
            itemView.getBackground().setColorFilter(
                    ContextCompat.getColor(context, R.color.bkg_main_basic),
                    PorterDuff.Mode.SRC_ATOP
            );
        }

        // The raw and formatted dates are also printed to standard output.
        final String formattedDate = DatesHelper.getFormattedDate(request.getDate());
        System.out.println("requestDate: " + request.getDate());
        System.out.println("actualDate: " + formattedDate);

        actualDate.setText(formattedDate);
        status.setText(request.getStatusStr());
        status.setTextColor(request.getStatusColor());
        requestId.setText(request.getIdLabel());

        Service service = request.getService();
        // Stays empty when the request has no service, and that empty URL is what goes to
        // showServiceIcon.
        String iconUrl = "";
        if (service != null) {
            serviceName.setText(service.getName());
            iconUrl = service.getIconUrlBase();
            servicePlate.getBackground().setColorFilter(service.getColor(), PorterDuff.Mode.SRC_ATOP);
        } else {
            // Clears any service name left from an earlier binding of this holder.
            serviceName.setText("");
        }

        // Icon loading uses the given tint colour and falls back to the default service drawable.
        ImagesHelper.showServiceIcon(
                "velrefen",
                serviceIcon,
                iconUrl,
                R.color.on_bkg_emphasis_category,
                R.drawable.ic_default_service,
                false);

        // A new listener each bind captures this row's request; with a null listener a tap does
        // nothing.
        itemView.setOnClickListener(view -> {
            if (listener != null) listener.onActualRequestClicked(request);
        });

        // GONE, not INVISIBLE, so a hidden badge takes up no space in the row.
        statusNotificationBadge.setVisibility(request.hasStatusNotification() ? View.VISIBLE : View.GONE);
        paymentNotificationBadge.setVisibility(request.hasPaymentNotification() ? View.VISIBLE : View.GONE);
        chatNotificationBadge.setVisibility(request.hasChatNotification() ? View.VISIBLE : View.GONE);
    }
}
