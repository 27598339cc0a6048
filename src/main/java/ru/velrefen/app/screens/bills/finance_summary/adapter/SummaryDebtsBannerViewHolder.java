/*
 * Hosts the horizontal debt slider inside a summary row. The constructor builds a horizontal
 * RecyclerView with its own DebtsViewPagerAdapter. bind rebuilds the adapter's items from a
 * SummaryAccountsStatus and passes the pay listener down to every card.
 */
package ru.velrefen.app.screens.bills.finance_summary.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.SummaryAccountsStatus;

public class SummaryDebtsBannerViewHolder extends SelfInflatingViewHolder {

    private RecyclerView imagesScroller;
    private DebtsViewPagerAdapter pagerAdapter;

    SummaryDebtsBannerViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_summary_debts_slider, inflater, parent);

        imagesScroller = itemView.findViewById(R.id.images_scroller);
        imagesScroller.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));

        // One adapter is created per holder and reused across binds, and bind only swaps its
        // items.
        pagerAdapter = new DebtsViewPagerAdapter(inflater);
        imagesScroller.setAdapter(pagerAdapter);
    }

    public void bind(SummaryAccountsStatus summaryAccountsStatus, BulkDebtSliderViewHolder.OnPayClickListener onPayClickListener) {
        // The listener is set before the refresh below, so the cards bound by that refresh receive
        // it.
        pagerAdapter.setOnPayClickListener(onPayClickListener);
        List<Object> items = new ArrayList<>();
        // Both entries are added if either is non-null, so position 0 is utilities and position 1
        // repair, matching the adapter's view types. A null entry renders a header-only card, and
        // if both are null the slider is empty.
        if (summaryAccountsStatus.getUtilities() != null || summaryAccountsStatus.getRepair() != null) {
            items.add(summaryAccountsStatus.getUtilities());
            items.add(summaryAccountsStatus.getRepair());
        }
        pagerAdapter.setItems(items);
        // The whole list is replaced, so every card is redrawn.
        pagerAdapter.notifyDataSetChanged();
    }
}
