/*
 * Shows one line of text and reports taps on it to an optional listener; it backs both "add" links
 * in the request form.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;

public class ClickableTextItemViewHolder extends SelfInflatingViewHolder {

    private TextView textView;

    public ClickableTextItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        super(inflater.inflate(R.layout.item_clickable_text_item, parent, false));
        textView = itemView.findViewById(R.id.text);
    }

    /**
     * The click handler is replaced on each bind, so a reused holder never calls a listener from
     * an earlier item; a null listener makes the text inert.
     */
    public void bind(String text, ItemClickListener clickListener) {
        textView.setText(text);
        textView.setOnClickListener(v -> {
            if (clickListener != null)clickListener.onItemClicked();
        });
    }

    public interface ItemClickListener{
        void onItemClicked();
    }
}
