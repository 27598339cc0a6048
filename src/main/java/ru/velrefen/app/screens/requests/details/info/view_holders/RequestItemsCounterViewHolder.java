/*
 * Shows how many service units a request has and their total price on one line, followed by the
 * service's price description. bind builds a spannable from a plural count string plus the
 * formatted total, and hides the description row when it is empty.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.Request;
import ru.velrefen.helpers.StringsHelper;

class RequestItemsCounterViewHolder extends SelfInflatingViewHolder {

    private TextView itemsCount;
    private TextView priceDescription;

    RequestItemsCounterViewHolder(LayoutInflater inflater, ViewGroup container) {
        super(R.layout.item_request_items_counter, inflater, container);
        itemsCount = itemView.findViewById(R.id.request_items_count);
        priceDescription = itemView.findViewById(R.id.request_price_description);
    }

    public void bind(Request request) {
        // Without a request or its service nothing is set, so a recycled holder keeps the texts
        // from its previous bind.
        if (request == null || request.getService() == null) {
            return;
        }
        Context context = itemView.getContext();
        String count = String.valueOf(request.getServiceProductCount());
        // The total is unit price times count, so a price of 150 and a count of 3 give 450,
        // formatted with the "0.##" pattern.
        String price = StringsHelper.getFormattedPrice(request.getService().getPrice() * request.getServiceProductCount(), "0.##", true);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        ForegroundColorSpan priceWithCountColor = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.on_bkg_main_basic));

        // The count is passed twice, once to choose the plural form and once as the format
        // argument.
        builder.append(context.getResources().getQuantityString(R.plurals.items_count, request.getServiceProductCount(), request.getServiceProductCount()))
                .append(price);
        builder.setSpan(priceWithCountColor, 0, count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // цвет количества
        // The range from builder.length() minus price.length() to the end covers exactly the
        // appended price string.
        builder.setSpan(priceWithCountColor, builder.length() - price.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // цвет части стоимости

        itemsCount.setText(builder);

        String serviceDescription = request.getService().getPriceDescription();
        priceDescription.setText(serviceDescription);
        // TextUtils.isEmpty treats null as empty, so a missing description also hides the view.
        priceDescription.setVisibility(TextUtils.isEmpty(serviceDescription) ? View.GONE : View.VISIBLE);
    }
}
