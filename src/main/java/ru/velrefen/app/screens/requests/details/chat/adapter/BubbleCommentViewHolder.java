/*
 * Binds one chat comment into a bubble: author heading, date, message text and a horizontal strip
 * of attachments. The constructor finds the views, sets up the attachment adapter once and tints
 * the bubble. bind then runs the four bind steps each time the holder is reused. The subclass
 * supplies the layout and the tint colour, so both bubble styles share this one binding path. Each
 * part is set to GONE when its data is absent, so a reused holder does not keep showing the
 * previous comment's values.
 */
package ru.velrefen.app.screens.requests.details.chat.adapter;

import android.graphics.PorterDuff;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.AttachmentsAdapter;
import ru.velrefen.app.screens._base.ui.viewholder.AttachedFileViewHolder;
import ru.velrefen.app.screens._base.ui.viewholder.AttachedPhotoViewHolder;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.Author;
import ru.velrefen.domain.models.RequestComment;

public class BubbleCommentViewHolder extends SelfInflatingViewHolder {

    private TextView messageTextView;
    private View bubbleBackgroundView;
    private TextView nameTextView;
    private TextView dateTextView;
    private AttachmentsAdapter imagesAdapter;
    private RecyclerView imagesScroller;

    /**
     * Package-private, so only subclasses in this package pick the layout and the colour resource
     * used for the tint.
     */
    BubbleCommentViewHolder(@LayoutRes int layout,
                            @ColorRes int background,
                            LayoutInflater inflater, ViewGroup parent) {
        super(layout, inflater, parent);
        messageTextView = itemView.findViewById(R.id.text);
        bubbleBackgroundView = itemView.findViewById(R.id.bubble_comment_card);
        nameTextView = itemView.findViewById(R.id.name);
        dateTextView = itemView.findViewById(R.id.date);
        imagesScroller = itemView.findViewById(R.id.images_scroller);
        // The strip scrolls sideways in natural order. Its layout manager and adapter are set once
        // here and reused on every bind.
        imagesScroller.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        imagesAdapter = new AttachmentsAdapter(inflater, false);
        imagesScroller.setAdapter(imagesAdapter);

        // SRC_ATOP paints the resolved colour only over the drawable's opaque pixels, so the
        // bubble keeps its shape and only its fill changes.
        bubbleBackgroundView.getBackground().setColorFilter(ContextCompat.getColor(parent.getContext(), background), PorterDuff.Mode.SRC_ATOP);
    }

    public void bind(RequestComment comment, AttachedFileViewHolder.OnClickListener onFileClickListener, AttachedPhotoViewHolder.OnClickListener onPhotoClickListener) {
        bindName(comment);
        bindDate(comment);
        bindText(comment.getMessage());
        bindAttachment(comment.getFiles(), onFileClickListener, onPhotoClickListener);
    }

    /**
     * When the layout has no view with the name id, findViewById returned null and the heading is
     * skipped entirely.
     */
    private void bindName(RequestComment comment) {
        boolean showName = false;
        // the name is hidden when the previous comment has the same author
        if (nameTextView != null) {
            // Example: if the previous item is a RequestComment and theSameAuthor returns true,
            // every term is false and the heading is hidden. A comment with no previous item, or
            // one that follows a non-comment item, shows it.
            showName = comment.getPrev() == null ||
                    !(comment.getPrev() instanceof RequestComment) ||
                    (comment.getPrev() instanceof RequestComment && !comment.theSameAuthor((RequestComment) (comment.getPrev())));

            nameTextView.setVisibility(showName ? View.VISIBLE : View.GONE);

            if (showName) {
                Author commentAuthor = comment.getAuthor();
                // The heading is built as HTML: a bold label, a space, then the author's name. The
                // label falls back from the contact position to the first role's name to the
                // chat_operator string. Example: with no position, roles [Manager] and name Alex,
                // the result is "<b>Manager</b> Alex". If the author is null, the builder stays
                // empty and the visible heading is blank.
                StringBuilder authorName = new StringBuilder();
                if (commentAuthor != null) {
                    authorName.append("<b>");

                    // getting operator position or roles names
                    if (commentAuthor.getContact() != null && !TextUtils.isEmpty(commentAuthor.getContact().getPosition()))
                        authorName.append(commentAuthor.getContact().getPosition());
                    else {
                        if (commentAuthor.getRoles() != null && !commentAuthor.getRoles().isEmpty() && !TextUtils.isEmpty(commentAuthor.getRoles().get(0).getName()))
                            authorName.append(commentAuthor.getRoles().get(0).getName());
                        else
                            authorName.append(App.Companion.getContext().getString(R.string.chat_operator));
                    }

                    authorName.append("</b> ").append(commentAuthor.getName());
                }
                nameTextView.setText(Html.fromHtml(authorName.toString()));
            }
        }
    }

    private void bindDate(RequestComment comment) {
        String date = comment.getCreationDateStr();

        // Only a null date hides the view. An empty string is still shown.
        if (date == null) {
            dateTextView.setVisibility(View.GONE);
        } else {
            dateTextView.setVisibility(View.VISIBLE);
            dateTextView.setText(date);
        }
    }

    private void bindText(String text) {
        // Unlike the date, an empty message is hidden as well as a null one, so a comment with
        // only attachments shows no blank text line.
        if (text == null || text.isEmpty()) {
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setText(text);
        }
    }

    private void bindAttachment(List<AttachedFile> attachments, AttachedFileViewHolder.OnClickListener onFileClickListener, AttachedPhotoViewHolder.OnClickListener onPhotoClickListener) {
        // With no attachments the strip is hidden, but the adapter keeps its earlier items.
        // Otherwise notifyDataSetChanged redraws the strip after setItems.
        if (attachments == null || attachments.isEmpty()) {
            imagesScroller.setVisibility(View.GONE);
        } else {
            imagesScroller.setVisibility(View.VISIBLE);
            imagesAdapter.setItems(attachments);
            imagesAdapter.notifyDataSetChanged();
        }
        // A listener is replaced only when it is non-null, so a null argument leaves the adapter's
        // current listener in place.
        if (onPhotoClickListener != null)
            imagesAdapter.setOnImageClickListener(onPhotoClickListener);
        if (onFileClickListener != null)
            imagesAdapter.setOnFileClickListener(onFileClickListener);
    }
}
