/*
 * Base RecyclerView adapter that keeps an untyped item list and a LayoutInflater for subclasses,
 * which choose view types and do the binding. None of the list methods calls a notify method, so
 * they change only the stored data.
 */
package ru.velrefen.app.screens._base.ui;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected LayoutInflater inflater;
    protected List<Object> items;

    public MainAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<Object> getItems() {
        if (items == null) items = new ArrayList<>();
        return items;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen here. A null argument leaves the list empty.
     */
    public void setItems(List items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void addItems(List items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    public void addItems(int location, List items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(location, items);
    }

    /**
     * Subclasses also match: with clazz Number, Integer and Double items are removed and a String
     * item stays. Removing through the iterator avoids a ConcurrentModificationException.
     */
    public <T> void removeItemsByType(Class<T> clazz) {
        Iterator<Object> it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (clazz.isAssignableFrom(item.getClass())) {
                it.remove();
            }
        }
    }

    public void clear() {
        items.clear();
    }
}
