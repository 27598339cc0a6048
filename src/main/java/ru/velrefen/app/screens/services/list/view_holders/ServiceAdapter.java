/*
 * Mixes two kinds of rows in one list: Service entries are shown by SubcategoryServiceViewHolder,
 * and ServicesOffer entries are shown as a button by ServiceOfferViewHolder. getItemViewType maps
 * each item to the ordinal of a FieldTypes constant. onCreateViewHolder turns that ordinal back
 * into the matching holder, and onBindViewHolder works out the type again to cast both the holder
 * and the item. Each of the two click listeners is shared by all rows of its kind.
 */
package ru.velrefen.app.screens.services.list.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.Service;
import ru.velrefen.domain.models.adapter_items.ServicesOffer;

public class ServiceAdapter extends MainAdapter {

    private SubcategoryServiceViewHolder.OnServiceClickListener onServiceClickListener;
    private ServiceOfferViewHolder.OnServiceOfferClickListener mOnServiceOfferClickListener;

    public ServiceAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the ordinal that getItemViewType produced, so values()[viewType] recovers
        // the constant; for example, an offer item gives 1, which maps to OFFER.
        FieldTypes type = FieldTypes.values()[viewType];
        SelfInflatingViewHolder viewHolder = null;
        switch (type) {
            case SERVICE:
                viewHolder = new SubcategoryServiceViewHolder(getInflater(), parent);
                break;
            case OFFER:
                viewHolder = new ServiceOfferViewHolder(getInflater(), parent);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        // Working out the type again from the item keeps the holder and item casts in step with
        // the holder that was created for that type.
        FieldTypes type = FieldTypes.values()[getItemViewType(position)];
        switch (type) {
            case SERVICE:
                ((SubcategoryServiceViewHolder) holder).bind((Service) item, onServiceClickListener);
                break;
            case OFFER:
                ((ServiceOfferViewHolder) holder).bind(((ServicesOffer) item).getOfferUrl(), mOnServiceOfferClickListener);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItems().get(position);
        if (item instanceof Service) return FieldTypes.SERVICE.ordinal();
        if (item instanceof ServicesOffer) return FieldTypes.OFFER.ordinal();
        return -1;
    }

    public void setOnServiceClickListener(SubcategoryServiceViewHolder.OnServiceClickListener onServiceClickListener) {
        this.onServiceClickListener = onServiceClickListener;
    }

    public void setOnServiceOfferClickListener(ServiceOfferViewHolder.OnServiceOfferClickListener onServiceOfferClickListener) {
        this.mOnServiceOfferClickListener = onServiceOfferClickListener;
    }

    /**
     * The order of the constants sets the view type numbers: SERVICE is 0 and OFFER is 1.
     */
    enum FieldTypes {
        SERVICE,
        OFFER
    }
}
