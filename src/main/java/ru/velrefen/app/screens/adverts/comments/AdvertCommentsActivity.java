/*
 * Comment screen for one advert. The activity keeps the shown comments in a list that its adapter
 * reads, and forwards every user action to an AdvertCommentsController built from the injected
 * models and API. The controller calls back through the view operations to page in comments,
 * update the input field and send icon, and show user info. Lifecycle calls tell the controller
 * when the chat is open or closed and when the view is lost. The edit and notification dialogs
 * report back through the listener methods.
 */
package ru.velrefen.app.screens.adverts.comments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen.app.screens.attachment.AttachmentActivity;
import ru.velrefen.domain.interactor.FileModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.AdvertComment;
import ru.velrefen.domain.models.user.UserInfo;
import ru.velrefen.modern.data.model.Advert;
import ru.velrefen.modern.data.model.User;
import ru.velrefen.modern.data.network.APIMethodsNew;

/**
 * Comments of one advert: the list, newest last, and a field to write, edit or delete the user's
 * own comments. The advert comes in the intent under ARG_ADVERT.
 */
@AndroidEntryPoint
public class AdvertCommentsActivity extends Hilt_AdvertCommentsActivity implements AdvertCommentsViewOperations,
        EditCommentDialog.OnEditCounterClickedListener, ChangeNotificationEnabledDialog.OnChangeNotificationClickedListener {

    /**
     * Intent extra key for the Advert parcelable; only its uuid reaches the controller.
     */
    public static final String ARG_ADVERT = "AdvertCommentsActivity.ARG_ADVERT";

    /**
     * Set by Hilt during super.onCreate, before onCreate builds the controller from these fields.
     */
    @Inject
    FileModelOperations fileModel;
    @Inject
    UserModelOperations userModel;
    @Inject
    LoginModelOperations loginModel;
    @Inject
    APIMethodsNew apiService;

    private AdvertCommentsControllerOperations<AdvertCommentsViewOperations> controller;
    /**
     * Shared by the adapter and the show methods; every change is followed by notifyDataSetChanged
     * in showList or showUserInfo.
     */
    private final List<AdvertComment> comments = new ArrayList<>();
    /**
     * Null until showUserInfo runs. View holders receive whatever value it has when they are
     * created.
     */
    private User user;
    private RecyclerView recyclerView;
    private EditText commentEdit;
    private View sendButton;
    private View emptyScreen;
    private View loading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advert_comments;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is already set by AppActivity.onCreate, so these lookups find the views.
        recyclerView = findViewById(R.id.recycler_view);
        commentEdit = findViewById(R.id.comment_edit);
        sendButton = findViewById(R.id.send_icon);
        emptyScreen = findViewById(R.id.empty_screen);
        loading = findViewById(R.id.progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommentsAdapter());
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including ones made by setText, is pushed to the controller as the
                // draft comment text.
                controller.setNewRequestCommentText(s.toString());
            }
        });
        sendButton.setOnClickListener(v -> {
            // The same button either saves an edit of an existing comment or sends a new one,
            // depending on the controller's mode.
            if (controller.isEditingMode()) controller.applyComment();
            else controller.sendComment();
        });

        controller = new AdvertCommentsController<>(fileModel, userModel, loginModel, apiService);
        // A non-null saved state marks the view as restored, which the controller can read through
        // isRestoring.
        controller.onTakeView(this, savedInstanceState != null);
        Advert advert = getIntent().getParcelableExtra(ARG_ADVERT);
        // Without the extra, no advert id is set, so the controller has nothing to load.
        if (advert != null) controller.setAdvertUuid(advert.getUuid());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chat is flagged open only while the screen is resumed and closed again in onPause.
        controller.setChatOpened();
    }

    @Override
    protected void onPause() {
        controller.setChatClosed();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The controller drops the view before the activity is torn down, so later callbacks find
        // no view.
        controller.onLossView();
        super.onDestroy();
    }

    @Override
    public void showCommentsLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCommentsLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showCommentsPage(List<AdvertComment> page, boolean clearList, boolean scrollToBottom) {
        // Pages come newest first, and an older page goes above the comments already shown.
        if (clearList) comments.clear();
        // Inserting at index 0 puts the page first. With [c3, c4] shown and a page [c1, c2], the
        // list becomes [c1, c2, c3, c4].
        comments.addAll(0, page);
        showList(scrollToBottom);
    }

    @Override
    public void showAllComments(List<AdvertComment> all) {
        comments.clear();
        comments.addAll(all);
        // A full reload replaces the list and always scrolls to the newest comment.
        showList(true);
    }

    private void showList(boolean scrollToBottom) {
        emptyScreen.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.getAdapter().notifyDataSetChanged();
        // Scrolls to the last index; with 5 comments that is position 4. An empty list is not
        // scrolled.
        if (scrollToBottom && !comments.isEmpty()) recyclerView.scrollToPosition(comments.size() - 1);
    }

    @Override
    public void setCommentsEnabled(boolean enabled) {
        commentEdit.setEnabled(enabled);
    }

    @Override
    public void showEmptyScreen() {
        emptyScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNewComment(AdvertComment newComment, boolean editMode) {
        String text = newComment.getText() == null ? "" : newComment.getText();
        // Setting equal text is skipped, because setText fires afterTextChanged and would send the
        // same text back to the controller.
        if (!text.equals(commentEdit.getText().toString())) commentEdit.setText(text);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        user = userInfo.getUser();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void updateSendIcon(boolean isSendAvailable) {
        sendButton.setEnabled(isSendAvailable);
    }

    @Override
    public void showAttachment(String filePath) {
        AttachmentActivity.open(this, filePath);
    }

    @Override
    public void updateNotificationsEnabled() {
        // Rebuilds the options menu so it reflects the controller's notification setting.
        invalidateOptionsMenu();
    }

    @Override
    public void onEditClicked(long commentId) {
        // Called from EditCommentDialog; the controller switches to editing this comment.
        controller.setEditingCommentId(commentId);
    }

    @Override
    public void onDeleteClicked(long commentId) {
        controller.onDeleteClicked(commentId);
    }

    @Override
    public void onChangeNotificationClicked(boolean on) {
        controller.setNotificationsEnabled(on);
    }

    /**
     * Binds each comment to a holder and routes the holder's clicks back into the dialogs and the
     * controller.
     */
    private class CommentsAdapter extends RecyclerView.Adapter<AdvertCommentViewHolder> {
        @NonNull
        @Override
        public AdvertCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AdvertCommentViewHolder(getLayoutInflater(), parent, user);
        }

        @Override
        public void onBindViewHolder(@NonNull AdvertCommentViewHolder holder, int position) {
            // The edit click opens EditCommentDialog, whose choice returns through onEditClicked
            // or onDeleteClicked. Both file callbacks download the attachment, and the last one
            // removes an attached photo.
            holder.bind(comments.get(position),
                    commentId -> EditCommentDialog.open(AdvertCommentsActivity.this, commentId),
                    file -> controller.downloadAttachment(file),
                    file -> controller.downloadAttachment(file),
                    file -> controller.removeAttachedPhoto(file));
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }
    }
}
