package ru.velrefen.app.screens.dashboard.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;

/**
 * A dashboard row whose whole item view acts as a rate-the-app button. It is visible only within
 * this package.
 */
class RateAppViewHolder extends SelfInflatingViewHolder {

    RateAppViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_rate_app_button, inflater, parent);
    }

    public void bind(OnRateClickListener listener) {
        // The whole row is the click target; a null listener makes clicks a no-op.
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRateAppClicked();
            }
        });
    }

    public interface OnRateClickListener {
        void onRateAppClicked();
    }
}
