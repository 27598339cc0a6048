/*
 * Shows requests in a RecyclerView through RequestItemViewHolder rows, reading them from the item
 * list held by MainAdapter. Each row gets its request, its position and the one stored click
 * listener when it is bound, so rows bound before setOnRequestClickListener runs were given the
 * earlier value (null at first).
 */
package ru.velrefen.app.screens.requests.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.domain.models.Request;

public class RequestsAdapter extends MainAdapter {

    private RequestItemViewHolder.OnActualRequestClickListener onRequestClickListener;

    public RequestsAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RequestItemViewHolder(getInflater(), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Items come from the base adapter's list as plain objects and are cast here, so that list
        // must hold only Request items.
        Request request = (Request) getItems().get(position);
        ((RequestItemViewHolder) viewHolder).bind(request, position, onRequestClickListener);
    }

    public void setOnRequestClickListener(RequestItemViewHolder.OnActualRequestClickListener onRequestClickListener) {
        this.onRequestClickListener = onRequestClickListener;
    }

}
