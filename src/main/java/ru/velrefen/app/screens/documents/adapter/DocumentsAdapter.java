/*
 * Connects the document list held by MainAdapter to DocumentViewHolder rows. Each bind casts the
 * item at that position to Document and passes on the position, which drives row shading, together
 * with the current click listener.
 */
package ru.velrefen.app.screens.documents.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.domain.models.Document;

public class DocumentsAdapter extends MainAdapter {

    private OnFileClickListener mOnFileClickListener;

    public DocumentsAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocumentViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // items must hold only Document objects here, or the cast throws ClassCastException.
        Document item = (Document) items.get(position);
        ((DocumentViewHolder) holder).bind(item, position, this.mOnFileClickListener);
    }

    /**
     * Takes effect only for rows bound after this call.
     */
    public void setOnFileClickListener(OnFileClickListener clickListener) {
        this.mOnFileClickListener = clickListener;
    }

    public interface OnFileClickListener {
        void onFileClicked(Document file);
    }
}
