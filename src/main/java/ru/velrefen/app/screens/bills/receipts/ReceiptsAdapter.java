/*
 * RecyclerView adapter for a mixed receipts list of ReceiptInfo header rows, YearSeparator rows
 * and PersonalAccountReceipt rows. getItemViewType maps each item's class to a FieldTypes ordinal,
 * onCreateViewHolder turns that ordinal back into a holder, and onBindViewHolder casts the item
 * and the holder to the matching pair. The receipt click listener is kept here and handed to each
 * receipt row when it is bound.
 */
package ru.velrefen.app.screens.bills.receipts;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.app.screens._base.ui.viewholder.YearSeparatorViewHolder;
import ru.velrefen.domain.models.PersonalAccountReceipt;
import ru.velrefen.domain.models.adapter_items.ReceiptInfo;
import ru.velrefen.domain.models.adapter_items.YearSeparator;

public class ReceiptsAdapter extends MainAdapter {

    /**
     * Null until setOnReceiptActionListener is called. Rows bound while it is null ignore clicks
     * until they are bound again.
     */
    private ReceiptViewHolder.OnActionListener mOnReceiptActionListener;

    public ReceiptsAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the ordinal produced by getItemViewType, so values()[viewType] recovers the
        // enum constant.
        FieldTypes fieldType = FieldTypes.values()[viewType];
        SelfInflatingViewHolder item = null;
        switch (fieldType) {
            case YEAR_SEPARATOR:
                item = new YearSeparatorViewHolder(getInflater(), parent, R.layout.item_year_separator);
                break;
            case RECEIPT:
                item = new ReceiptViewHolder(getInflater(), parent);
                break;
            case ADDRESS:
                item = new ReceiptsAddressViewHolder(getInflater(), parent);
                break;
        }
        return item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object itemModel = getItems().get(position);
        // The casts below rely on the holder having been created for the type of the item now at
        // this position.
        FieldTypes fieldType = FieldTypes.values()[getItemViewType(position)];
        switch (fieldType) {
            case YEAR_SEPARATOR:
                ((YearSeparatorViewHolder) holder).bind(((YearSeparator) itemModel).getYear());
                break;
            case RECEIPT:
                ((ReceiptViewHolder) holder).bind((PersonalAccountReceipt) itemModel, mOnReceiptActionListener);
                break;
            case ADDRESS:
                ((ReceiptsAddressViewHolder) holder).bind((ReceiptInfo) itemModel);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matches by item class; for example, a YearSeparator gives YEAR_SEPARATOR.ordinal(),
        // which is 1.
        Object listItem = getItems().get(position);
        if (listItem instanceof ReceiptInfo) {
            return FieldTypes.ADDRESS.ordinal();
        } else if (listItem instanceof YearSeparator) {
            return FieldTypes.YEAR_SEPARATOR.ordinal();
        } else if (listItem instanceof PersonalAccountReceipt) {
            return FieldTypes.RECEIPT.ordinal();
        }
        return -1;
    }

    /**
     * The ordinals serve as view type ids, so all three methods above depend on these constants.
     */
    enum FieldTypes {
        ADDRESS, YEAR_SEPARATOR, RECEIPT
    }

    /**
     * Rows that are already bound keep the previous listener until they are bound again.
     */
    public void setOnReceiptActionListener(ReceiptViewHolder.OnActionListener listener) {
        this.mOnReceiptActionListener = listener;
    }
}
