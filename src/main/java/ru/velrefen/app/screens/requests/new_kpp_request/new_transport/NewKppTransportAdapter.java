/*
 * Maps list items to view types by their class and builds a holder only for the editable vehicle.
 * Each bound vehicle receives the change listener set on the adapter.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_transport;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.domain.models.CachedTransport;
import ru.velrefen.domain.models.CachedTransportHeader;
import ru.velrefen.modern.data.model.Transport;

public class NewKppTransportAdapter extends MainAdapter {

    /**
     * View type numbers are these ordinals, and both onCreateViewHolder and onBindViewHolder turn
     * them back through values(), so the mapping depends only on this enum's order.
     */
    enum FieldTypes {
        TRANSPORT,
        CACHED_TRANSPORTS_HEADER,
        CACHED_TRANSPORTS
    }

    private KppNewTransportViewHolder.OnTransportInfoChangedListener mOnTransportInfoChangedListener;

    public NewKppTransportAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TRANSPORT gets a holder here; any other type returns null.
        FieldTypes type = FieldTypes.values()[viewType];
        switch (type) {
            case TRANSPORT:
                return new KppNewTransportViewHolder(getInflater(), parent);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object o = getItems().get(position);
        FieldTypes type = FieldTypes.values()[getItemViewType(position)];
        switch (type) {
            case TRANSPORT:
                ((KppNewTransportViewHolder) holder).bind((Transport) o, mOnTransportInfoChangedListener);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object o = getItems().get(position);
        if (o instanceof Transport) {
            return FieldTypes.TRANSPORT.ordinal();
        } else if (o instanceof CachedTransportHeader) {
            return FieldTypes.CACHED_TRANSPORTS_HEADER.ordinal();
        } else if (o instanceof CachedTransport) {
            return FieldTypes.CACHED_TRANSPORTS.ordinal();
        }
        // An item of any other class yields -1, which has no FieldTypes entry.
        return -1;
    }


    public void setOnTransportInfoChangedListener(KppNewTransportViewHolder.OnTransportInfoChangedListener onTransportInfoChangedListener) {
        this.mOnTransportInfoChangedListener = onTransportInfoChangedListener;
    }
}
