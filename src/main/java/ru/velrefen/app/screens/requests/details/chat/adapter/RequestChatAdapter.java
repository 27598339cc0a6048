/*
 * Turns a mixed item list into chat rows by checking each item's type: a CommentHeader, a String
 * date, the adapter's own Loading marker, or a RequestComment. A RequestComment becomes an own or
 * someone else's bubble by comparing its author id with the user id kept in LocalRepository.
 * onCreateViewHolder maps the view types to holders, and onBindViewHolder binds by holder class.
 * The header receives the more listener, and bubbles receive the file and image listeners from the
 * setters. A single Loading marker is inserted after the header by showCommentsLoading and removed
 * by hideCommentsLoading. Neither calls notify, so callers must do that after a true result.
 */
package ru.velrefen.app.screens.requests.details.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.app.screens._base.ui.viewholder.AttachedFileViewHolder;
import ru.velrefen.app.screens._base.ui.viewholder.AttachedPhotoViewHolder;
import ru.velrefen.app.screens._base.ui.viewholder.LoadingViewHolder;
import ru.velrefen.data.LocalRepository;
import ru.velrefen.domain.models.RequestComment;
import ru.velrefen.domain.models.adapter_items.CommentHeader;
import ru.velrefen.domain.models.adapter_items.Loading;

/**
 * Request chat rows: the comments header, date separators, own and others' comment bubbles, and a
 * loading row kept right below the header while an older page loads.
 */
public class RequestChatAdapter extends MainAdapter {

    /**
     * View type ids. getItemViewType returns them and onCreateViewHolder switches on them, so the
     * two must agree.
     */
    private static final int HEADER = 0;
    private static final int DATE = 1;
    private static final int MY_COMMENT = 2;
    private static final int SOMEONES_COMMENT = 3;
    private static final int LOADING = 4;

    /**
     * The same instance is added and removed, so both contains and remove find exactly this
     * marker.
     */
    private final Loading loading = new Loading();
    private RequestCommentsHeaderViewHolder.MoreListener moreListener;
    private AttachedPhotoViewHolder.OnClickListener onImageClickListener;
    private AttachedFileViewHolder.OnClickListener onFileClickListener;

    public RequestChatAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof CommentHeader) return HEADER;
        if (item instanceof String) return DATE;
        if (item instanceof Loading) return LOADING;
        // Anything that is not a header, a date or the marker is cast here, so an item of any
        // other type throws ClassCastException.
        RequestComment comment = (RequestComment) item;
        // A comment with no author counts as someone else's. Otherwise the author id must equal
        // the stored user id, for example author 42 with user 42 gives MY_COMMENT.
        boolean mine = comment.getAuthor() != null && comment.getAuthor().getId() == LocalRepository.getInstance().getUserId();
        return mine ? MY_COMMENT : SOMEONES_COMMENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER:
                return new RequestCommentsHeaderViewHolder(getInflater(), parent);
            case DATE:
                return new RequestCommentsDateViewHolder(getInflater(), parent);
            case LOADING:
                return new LoadingViewHolder(getInflater(), parent);
            case MY_COMMENT:
                return new MyBubbleCommentViewHolder(getInflater(), parent);
            // default also covers SOMEONES_COMMENT, and any unknown id falls here too.
            default:
                return new SomeonesBubbleCommentViewHolder(getInflater(), parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Dispatch goes by holder class, not by view type. A LoadingViewHolder matches no branch
        // and is left unbound.
        if (holder instanceof RequestCommentsHeaderViewHolder) {
            ((RequestCommentsHeaderViewHolder) holder).bind(moreListener);
        } else if (holder instanceof RequestCommentsDateViewHolder) {
            ((RequestCommentsDateViewHolder) holder).bind((String) item);
        } else if (holder instanceof BubbleCommentViewHolder) {
            // The previous row decides whether the author's name is repeated.
            RequestComment comment = (RequestComment) item;
            // The model itself is changed on every bind. The first row gets null, and the row
            // above may be a header, date, loading marker or comment.
            comment.setPrev(position > 0 ? items.get(position - 1) : null);
            ((BubbleCommentViewHolder) holder).bind(comment, onFileClickListener, onImageClickListener);
        }
    }

    /**
     * The header's index, or the list size while there is no header.
     */
    public int getCommentsHeaderPosition() {
        // A linear scan that returns the first header found.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof CommentHeader) return i;
        }
        // For example, three items and no header return 3, which is one past the last index.
        return items.size();
    }

    public int getCommentsLoadingPosition() {
        int header = getCommentsHeaderPosition();
        // A header at index 1 of [date, header, c1] gives 2, right below it. With no header the
        // result equals the size, so the marker is appended at the end.
        return header < items.size() ? header + 1 : header;
    }

    /**
     * Returns true only when the loading row was not shown yet and has been added.
     */
    public boolean showCommentsLoading() {
        // Already shown, so the list is left untouched and false tells the caller not to notify an
        // insertion.
        if (items.contains(loading)) return false;
        // The position is computed before the insert, so it is also the index at which the caller
        // should notify.
        items.add(getCommentsLoadingPosition(), loading);
        return true;
    }

    /**
     * Returns true only when a loading row was shown and has been removed.
     */
    public boolean hideCommentsLoading() {
        // remove(Object) drops the first match and reports whether it found one. It does not
        // return the index, so a caller that needs it must read getCommentsLoadingPosition before
        // hiding.
        return items.remove(loading);
    }

    /**
     * Listeners are read at bind time, so a listener set later reaches only rows bound after that.
     */
    public void setMoreListener(RequestCommentsHeaderViewHolder.MoreListener moreListener) {
        this.moreListener = moreListener;
    }

    public void setOnImageClickListener(AttachedPhotoViewHolder.OnClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setOnFileClickListener(AttachedFileViewHolder.OnClickListener onFileClickListener) {
        this.onFileClickListener = onFileClickListener;
    }
}
