/*
 * Maps a mixed list of items to row types for the new-visitor screen. getItemViewType picks a
 * FieldTypes ordinal from each item's class. onCreateViewHolder and onBindViewHolder turn that
 * number back into a FieldTypes value with values(). The VISITOR row is bound with the stored
 * Service and listener. setService and setOnVisitorInfoChangedListener should be called before
 * rows are bound, because bind reads both fields at that moment.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_visitor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.domain.models.CachedVisitor;
import ru.velrefen.domain.models.CachedVisitorHeader;
import ru.velrefen.domain.models.Service;
import ru.velrefen.domain.models.Visitor;

public class NewKppUserAdapter extends MainAdapter {
    private KppNewVisitorViewHolder.OnVisitorInfoChangedListener mOnVisitorInfoChangedListener;

    public NewKppUserAdapter(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    /**
     * Ordinals act as view type ids: VISITOR 0, CACHED_VISITORS_HEADER 1, CACHED_VISITORS 2.
     * Reordering the enum changes these ids.
     */
    enum FieldTypes {
        VISITOR,
        CACHED_VISITORS_HEADER,
        CACHED_VISITORS
    }

    private Service service;

    public void setService(Service service) {
        this.service = service;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The -1 returned for an unknown item has no enum entry, so values()[-1] throws
        // ArrayIndexOutOfBoundsException here.
        switch (FieldTypes.values()[viewType]) {
            case VISITOR:
                holder = new KppNewVisitorViewHolder(getInflater(), parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object item = getItems().get(position);
        switch (FieldTypes.values()[getItemViewType(position)]) {
            case VISITOR:
                ((KppNewVisitorViewHolder) viewHolder).bind((Visitor) item, service, mOnVisitorInfoChangedListener);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItems().get(position);
        if (item instanceof Visitor) {
            return FieldTypes.VISITOR.ordinal();
        } else if (item instanceof CachedVisitorHeader) {
            return FieldTypes.CACHED_VISITORS_HEADER.ordinal();
        } else if (item instanceof CachedVisitor) {
            return FieldTypes.CACHED_VISITORS.ordinal();
        } else {
            return -1;
        }
    }

    public void setOnVisitorInfoChangedListener(KppNewVisitorViewHolder.OnVisitorInfoChangedListener onVisitorInfoChangedListener) {
        this.mOnVisitorInfoChangedListener = onVisitorInfoChangedListener;
    }
}
