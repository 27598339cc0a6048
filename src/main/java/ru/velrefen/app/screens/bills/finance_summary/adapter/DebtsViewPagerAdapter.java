/*
 * Feeds the horizontal debt slider. Position 0 gets a utilities card and every later position a
 * repair card. Each item is cast to AccountPaymentStatus and bound with the shared pay listener.
 */
package ru.velrefen.app.screens.bills.finance_summary.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.domain.models.AccountPaymentStatus;

public class DebtsViewPagerAdapter extends MainAdapter {

    private BulkDebtSliderViewHolder.OnPayClickListener onPayClickListener;

    public DebtsViewPagerAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the ordinal returned by getItemViewType, so indexing values() maps it back
        // to the enum constant.
        FieldTypes type = FieldTypes.values()[viewType];
        // The switch covers both enum constants, so the returned holder is not null for any type
        // this adapter produces.
        BulkDebtSliderViewHolder holder = null;
        switch (type) {
            case UTILITIES:
                holder = new UtilitiesBulkDebtSliderViewHolder(getInflater(), parent); break;
            case REPAIR:
                holder = new RepairBulkDebtSliderViewHolder(getInflater(), parent); break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items must be AccountPaymentStatus or null, since any other type fails the cast. A null
        // item reaches bind, which then sets only the header.
        Object item = getItems().get(position);
        ((BulkDebtSliderViewHolder) holder).bind((AccountPaymentStatus) item, onPayClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // With items [utilities, repair], position 0 maps to UTILITIES and position 1 to REPAIR; a
        // third item would also be a repair card.
        if (position == 0) {
            return FieldTypes.UTILITIES.ordinal();
        } else {
            return FieldTypes.REPAIR.ordinal();
        }
    }

    /**
     * Holders capture the listener when bound, so a change here affects only cards bound
     * afterwards.
     */
    public void setOnPayClickListener(BulkDebtSliderViewHolder.OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    enum FieldTypes {
        UTILITIES,
        REPAIR
    }
}
