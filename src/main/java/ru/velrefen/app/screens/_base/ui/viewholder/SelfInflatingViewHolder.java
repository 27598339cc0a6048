/*
 * A RecyclerView holder that can inflate its own layout from a resource id, or wrap a view made
 * elsewhere.
 */
package ru.velrefen.app.screens._base.ui.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public class SelfInflatingViewHolder extends RecyclerView.ViewHolder {

    public SelfInflatingViewHolder(@LayoutRes int layout, LayoutInflater inflater, ViewGroup container) {
        super(createView(layout, inflater, container));
    }

    public SelfInflatingViewHolder(View view) {
        super(view);
    }

    /**
     * Static so it can run inside the super call, before the holder exists. attachToRoot is false
     * because RecyclerView adds the row itself, while container still supplies the layout
     * parameters.
     */
    public static View createView(@LayoutRes int layout, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layout, container, false);
    }

}
