/*
 * Displays one advert comment as a row in a RecyclerView. The constructor inflates the item
 * layout, caches its views and attaches a horizontal nested list for attachments. bind then fills
 * the row from an AdvertComment by calling bindAuthor, bindDate and, for comments that are not
 * removed, bindAttachment. The User passed at construction is compared with the comment's author
 * to decide whether the option button appears.
 */
package ru.velrefen.app.screens.adverts.comments;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.util.List;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.AttachmentsAdapter;
import ru.velrefen.app.screens._base.ui.viewholder.AttachedFileViewHolder;
import ru.velrefen.app.screens._base.ui.viewholder.AttachedPhotoViewHolder;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.AdvertComment;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.Author;
import ru.velrefen.modern.data.model.User;

public class AdvertCommentViewHolder extends SelfInflatingViewHolder {

    private ImageView authorPhoto;
    private TextView authorInitialsBackground;
    private TextView authorName;
    private TextView text;
    private TextView staff;
    private TextView time;
    private TextView edited;
    private RecyclerView imagesScroller;
    private ImageView optionButton;

    /**
     * Created once per holder and reused on every bind; bindAttachment swaps its items rather than
     * building a new adapter.
     */
    private AttachmentsAdapter imagesAdapter;

    /**
     * Fixed for the life of the holder; its id is compared with each bound comment's author id.
     */
    private User user;

    AdvertCommentViewHolder(LayoutInflater inflater, ViewGroup parent, User user) {
        super(R.layout.item_advert_comment, inflater, parent);
        authorPhoto = itemView.findViewById(R.id.author_photo);
        authorInitialsBackground = itemView.findViewById(R.id.author_initials_background);
        authorName = itemView.findViewById(R.id.author_name);
        text = itemView.findViewById(R.id.text);
        staff = itemView.findViewById(R.id.staff);
        time = itemView.findViewById(R.id.time);
        edited = itemView.findViewById(R.id.edited);
        imagesScroller = itemView.findViewById(R.id.images_scroller);
        optionButton = itemView.findViewById(R.id.option_button);

        this.user = user;

        // Lays attachments out in a single sideways-scrolling row; the false argument keeps them
        // in normal, not reversed, order.
        imagesScroller.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        imagesAdapter = new AttachmentsAdapter(inflater, false);
        imagesScroller.setAdapter(imagesAdapter);
    }

    public void bind(
            AdvertComment comment,
            OnEditCommentClickedListener editCommentListener,
            AttachedFileViewHolder.OnClickListener fileClickListener,
            AttachedPhotoViewHolder.OnClickListener photoClickListener,
            AttachedPhotoViewHolder.OnRemoveClickListener photoRemoveClickListener
    ) {
        bindAuthor(comment.getAuthor());

        // A removed comment hides its attachments and always shows text: the removal reason, or
        // the default string when the reason is null or empty, which TextUtils.isEmpty treats
        // alike.
        if (comment.isRemoved()) {
            imagesScroller.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            text.setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.alert_main));
            text.setText(TextUtils.isEmpty(comment.getRemoveReason()) ? App.Companion.getContext().getString(R.string.advert_comment_removed) : comment.getRemoveReason());
        } else {
            // The text colour is set here too because a recycled holder may still carry the alert
            // colour from a removed comment.
            if (TextUtils.isEmpty(comment.getText())) {
                text.setVisibility(View.GONE);
            } else {
                text.setVisibility(View.VISIBLE);
                text.setText(comment.getText());
                text.setTextColor(ContextCompat.getColor(App.Companion.getContext(), R.color.on_bkg_main_basic));
            }
        }
        // This is checked outside the removed branch, so a removed comment that has an editing
        // date still shows the edited label.
        edited.setVisibility(TextUtils.isEmpty(comment.getEditingDate()) ? View.GONE : View.VISIBLE);

        bindDate(comment);

        // Skipped for removed comments because the removed branch has already hidden the
        // attachment row.
        if (!comment.isRemoved()) {
            bindAttachment(comment.getAttachments(), fileClickListener, photoClickListener, photoRemoveClickListener);
        }

        // Visible only when all three hold: the comment is not removed, it has an author, and that
        // author's id equals the user's id. For example, author id 42 with user id 42 shows the
        // button, and 42 with 7 hides it.
        optionButton.setVisibility(comment.isRemoved() || comment.getAuthor() == null || comment.getAuthor().getId() != user.getId() ? View.GONE : View.VISIBLE);
        // The click handler is set even when the button is hidden. It sends only the comment id,
        // and a null listener makes the click do nothing.
        optionButton.setOnClickListener(v -> {
            if (editCommentListener != null) {
                editCommentListener.onEditCommentClicked(comment.getId());
            }
        });
    }

    /**
     * Shows the creation date string exactly as the model supplies it, without formatting.
     */
    private void bindDate(AdvertComment comment) {
        time.setText(comment.getCreationDate());
    }

    private void bindAuthor(Author author) {
        // With a null author, none of the author views below are updated.
        if (author == null) return;
        authorName.setText(author.getName());
        // Tenants get the basic colour and no staff badge; any other author gets the additional
        // colour and the staff badge.
        authorName.setTextColor(ContextCompat.getColor(App.Companion.getContext(), author.isTenant() ? R.color.on_bkg_main_basic : R.color.on_bkg_additional_basic));
        staff.setVisibility(!author.isTenant() ? View.VISIBLE : View.GONE);

        boolean hasPhoto = !TextUtils.isEmpty(author.getPhotoUrl());
        // The photo and the initials view are shown one at a time, never both.
        authorPhoto.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
        authorInitialsBackground.setVisibility(!hasPhoto ? View.VISIBLE : View.GONE);
        if (hasPhoto) {
            // The transforms run in order, so the image is fitted, then centre-cropped, then cut
            // to a circle.
            Glide.with(App.Companion.getContext())
                    .load(author.getPhotoUrl())
                    .transform(new FitCenter(), new CenterCrop(), new CircleCrop())
                    .into(authorPhoto);
        } else {
            // Without a photo, show the author's initials (last name first)
            StringBuilder textBuilder = new StringBuilder();
            // For example, last name "Smith" and first name "Anna" give "SA". A missing part is
            // skipped, and if both are missing the text is empty.
            if (!TextUtils.isEmpty(author.getLastName())) {
                textBuilder.append(author.getLastName().charAt(0));
            }
            if (!TextUtils.isEmpty(author.getFirstName())) {
                textBuilder.append(author.getFirstName().charAt(0));
            }
            authorInitialsBackground.setText(textBuilder.toString());
        }
    }

    private void bindAttachment(List<AttachedFile> attachedFiles, AttachedFileViewHolder.OnClickListener fileClickListener, AttachedPhotoViewHolder.OnClickListener photoClickListener, AttachedPhotoViewHolder.OnRemoveClickListener photoRemoveClickListener) {
        if (attachedFiles != null && !attachedFiles.isEmpty()) {
            imagesScroller.setVisibility(View.VISIBLE);
            imagesAdapter.setItems(attachedFiles);
            // The whole nested list is redrawn because the item list is replaced in one call.
            imagesAdapter.notifyDataSetChanged();
        } else {
            // The adapter keeps its previous items here and is only hidden.
            imagesScroller.setVisibility(View.GONE);
        }
        // Each listener is set only when it is non-null, so a null argument keeps whatever
        // listener the adapter already had.
        if (photoClickListener != null) {
            imagesAdapter.setOnImageClickListener(photoClickListener);
        }
        if (photoRemoveClickListener != null) {
            imagesAdapter.setOnImageRemoveClickListener(photoRemoveClickListener);
        }
        if (fileClickListener != null) {
            imagesAdapter.setOnFileClickListener(fileClickListener);
        }
    }

    /**
     * Receives the id of the comment whose option button was tapped.
     */
    public interface OnEditCommentClickedListener {
        void onEditCommentClicked(long commentId);
    }
}
