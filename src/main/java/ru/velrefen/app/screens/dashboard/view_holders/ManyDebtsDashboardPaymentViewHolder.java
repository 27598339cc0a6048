package ru.velrefen.app.screens.dashboard.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.DebtsList;

/**
 * A dashboard row that shows several debt cards side by side. The constructor builds one
 * horizontal list and its adapter for the life of the holder. Each bind then swaps in a new item
 * list and pay listener and refreshes every card.
 */
public class ManyDebtsDashboardPaymentViewHolder extends SelfInflatingViewHolder {

    private RecyclerView scroller = itemView.findViewById(R.id.scroller);
    private DashboardDebtsViewPagerAdapter pagerAdapter;

    public ManyDebtsDashboardPaymentViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_dashboard_payment_many_debts, inflater, parent);
        // Horizontal and not reversed, so the first debt appears at the leading edge.
        scroller.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        pagerAdapter = new DashboardDebtsViewPagerAdapter(inflater);
        scroller.setAdapter(pagerAdapter);
    }

    /**
     * debtsList must be non-null because getDebtsList is called on it directly.
     */
    public void bind(DebtsList debtsList, DebtViewHolder.OnPayClickListener listener) {
        // The items and the listener are both set before notifyDataSetChanged, so the rebound
        // cards pick up the new listener.
        pagerAdapter.setItems(debtsList.getDebtsList());
        pagerAdapter.setOnPayClickListener(listener);
        pagerAdapter.notifyDataSetChanged();
    }
}
