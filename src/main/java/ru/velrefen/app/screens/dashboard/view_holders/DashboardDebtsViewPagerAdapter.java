/*
 * Fills a RecyclerView with DebtViewHolder cards, one per AccountPaymentStatus in the MainAdapter
 * item list. Every position uses the same layout and the same pay listener.
 */
package ru.velrefen.app.screens.dashboard.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.domain.models.AccountPaymentStatus;

public class DashboardDebtsViewPagerAdapter extends MainAdapter {

    /**
     * Passed on each bind, so a new listener reaches only cards bound after it is set.
     */
    private DebtViewHolder.OnPayClickListener onPayClickListener;

    public DashboardDebtsViewPagerAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every item gets the same card layout.
        return new DebtViewHolder(R.layout.item_dashboard_payment_many_debt, getInflater(), parent);
    }

    /**
     * The cast assumes every item is an AccountPaymentStatus. The details listener is null, so the
     * hidden details button does nothing when clicked.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DebtViewHolder) holder).bind((AccountPaymentStatus) getItems().get(position), onPayClickListener, null);
    }

    public void setOnPayClickListener(DebtViewHolder.OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }
}
