/*
 * Shows address suggestions in a list, one row per AddressSuggestion, and passes row taps to an
 * optional listener. Each row shows a verified badge only for registered addresses. It shows the
 * suggestion value followed by its city, rewritten by whichever build-flavour address helpers
 * apply.
 */
package ru.velrefen.app.screens.login.tenant_info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ru.velrefen.R;
import ru.velrefen.domain.models_old.AddressSuggestion;
import ru.velrefen.helpers.BuildConfigHelper;
import ru.velrefen.helpers.StringsHelper;

public class AddressSuggestionsAdapter extends ArrayAdapter<AddressSuggestion> {

    private OnAddressClickListener mOnAddressClickListener;

    public AddressSuggestionsAdapter(Context context, int resource, List<AddressSuggestion> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the inflated layout, so inflating happens only when no old
        // view is given.
        if (convertView == null) {
            LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.item_address_suggestion, parent, false);
        }
        final AddressSuggestion address = getItem(position);
        convertView.findViewById(R.id.verified_container).setVisibility((address.isRegistered() ? View.VISIBLE : View.GONE));
        TextView addressView = convertView.findViewById(R.id.address);
        // For a value of "Lenina st, 5" and the city "Kazan", this gives "Lenina st, 5, Kazan".
        String location = String.format("%s, %s", address.getValue(), address.getData().getCity());
        // The three checks are independent ifs rather than else-ifs, so if more than one flavour
        // flag were true, each rewrite would run on the previous result in this order.
        if (BuildConfigHelper.INSTANCE.isLas())
            location = StringsHelper.getLasAddress(location);
        if (BuildConfigHelper.INSTANCE.isMeta())
            location = StringsHelper.getMetaAddress(location);
        if (BuildConfigHelper.INSTANCE.isSajva())
            location = StringsHelper.getSajvaAddress(location);
        addressView.setText(location);
        // The listener field is read at click time, not at bind time, so a listener set after rows
        // are drawn still gets clicks. Clicks are ignored while the listener is null.
        convertView.setOnClickListener(v -> {
            if (mOnAddressClickListener != null) mOnAddressClickListener.onAddressClicked(address);
        });
        return convertView;
    }

    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener) {
        mOnAddressClickListener = onAddressClickListener;
    }

    public interface OnAddressClickListener {
        void onAddressClicked(AddressSuggestion  address);
    }
}
