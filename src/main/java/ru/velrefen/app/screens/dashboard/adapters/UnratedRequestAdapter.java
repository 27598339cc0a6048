/*
 * Turns a list of Request objects into item_unrated_request rows for an AdapterView. getView
 * inflates a row only when there is no recycled one, and keeps an UnratedRequestItemViewHolder in
 * the row's tag so a reused row skips the view lookups.
 */
package ru.velrefen.app.screens.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.velrefen.R;
import ru.velrefen.app.screens.dashboard.view_holders.UnratedRequestItemViewHolder;
import ru.velrefen.domain.models.Request;

public class UnratedRequestAdapter extends ArrayAdapter<Request> {

    public UnratedRequestAdapter(@NonNull Context context) {
        // The row resource passed is 0 because getView is overridden and inflates the layout
        // itself, so ArrayAdapter's own row inflation is never reached.
        super(context, 0);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        UnratedRequestItemViewHolder holder;
        if (convertView != null) {
            holder = (UnratedRequestItemViewHolder) convertView.getTag();
        } else {
            // attachToRoot is false because the AdapterView adds the returned row to the parent
            // itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_unrated_request, parent, false);
            holder = new UnratedRequestItemViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.bind(getItem(position));
        return convertView;
    }
}
