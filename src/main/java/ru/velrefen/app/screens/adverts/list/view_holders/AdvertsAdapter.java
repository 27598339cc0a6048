/*
 * Adapts MainAdapter's mixed item list into category picture rows and advert rows. getItemViewType
 * maps each item's class to a FieldTypes ordinal, onCreateViewHolder turns that number back into
 * the matching holder, and onBindViewHolder reads the same type again to cast both the item and
 * the holder. The listener set through setOnAdvertClickListener is handed to each advert row when
 * it is bound.
 */
package ru.velrefen.app.screens.adverts.list.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.domain.models.AdvertCategory;
import ru.velrefen.modern.data.model.Advert;

public class AdvertsAdapter extends MainAdapter {

    /**
     * Null until setOnAdvertClickListener runs; each advert row keeps the value this field held
     * when that row was bound.
     */
    private OnAdvertClickListener onAdvertClickListener;

    public AdvertsAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // -1 marks an item of neither known class; no holder is built for it and null is returned.
        if (viewType != -1) {
            // View types are enum ordinals, so PICTURE is 0 and ADVERT is 1; reordering FieldTypes
            // changes both mappings together.
            FieldTypes fieldTypes = FieldTypes.values()[viewType];
            switch (fieldTypes) {
                case PICTURE: {
                    holder = new AdvertCategoryPictureViewHolder(inflater, parent);
                    break;
                }
                case ADVERT: {
                    holder = new AdvertViewHolder(inflater, parent);
                    break;
                }
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object obj = getItems().get(position);
        int fieldTypeOrdinal = getItemViewType(position);
        FieldTypes fieldTypes = FieldTypes.values()[fieldTypeOrdinal];
        // The casts below rely on getItemViewType and onCreateViewHolder using the same
        // class-to-type mapping for this position.
        switch (fieldTypes) {
            case PICTURE: {
                ((AdvertCategoryPictureViewHolder) holder).bind((AdvertCategory) obj);
                break;
            }
            case ADVERT: {
                ((AdvertViewHolder) holder).bind((Advert) obj, position, onAdvertClickListener);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = getItems().get(position);
        if (obj instanceof AdvertCategory) {
            return FieldTypes.PICTURE.ordinal();
        }
        if (obj instanceof Advert) {
            return FieldTypes.ADVERT.ordinal();
        }
        return -1;
    }

    public void setOnAdvertClickListener(OnAdvertClickListener onAdvertClickListener) {
        this.onAdvertClickListener = onAdvertClickListener;
    }

    enum FieldTypes {
        PICTURE,
        ADVERT
    }

    public interface OnAdvertClickListener {
        void onAdvertClicked(Advert advert);
    }
}
