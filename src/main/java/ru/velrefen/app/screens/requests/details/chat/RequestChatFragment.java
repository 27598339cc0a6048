/*
 * Drives the comment chat of one request, with the fragment acting as the view and a
 * RequestChatController holding the data and network work. The controller is built once per
 * attachment, receives the request id from the arguments that setInfo fills, and calls back
 * through RequestChatViewOperations to fill the RecyclerView adapter, show loading, restore draft
 * text and list pending photos. Scrolling slides the new-comment form and the scroll-to-bottom
 * button in and out with translation animations. Picking photos and downloading attachments first
 * check runtime permissions and finish either at once or in the permission or activity-result
 * callbacks. While resumed, a local broadcast for a new chat message reloads the comments.
 */
package ru.velrefen.app.screens.requests.details.chat;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.AttachmentsAdapter;
import ru.velrefen.app.screens.attachment.AttachmentActivity;
import ru.velrefen.app.screens.requests.details.OnPageSelectedListener;
import ru.velrefen.app.screens.requests.details.chat.adapter.RequestChatAdapter;
import ru.velrefen.app.screens.requests.details.chat.adapter.RequestCommentsHeaderViewHolder;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.databinding.FragmentRequestChatBinding;
import ru.velrefen.domain.interactor.FileModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.RequestComment;
import ru.velrefen.domain.models.adapter_items.CommentHeader;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.helpers.MediaHelper;

import static ru.velrefen.helpers.MediaHelper.getGalleryListPath;
import static ru.velrefen.helpers.MediaHelper.imagePicker;
import static ru.velrefen.utils.ExtensionsKt.goToSettings;
import static ru.velrefen.utils.ExtensionsKt.haveStoragePermission;
import static ru.velrefen.utils.ExtensionsKt.requestPermissionList;
import static ru.velrefen.utils.ExtensionsKt.showNoAccess;

@AndroidEntryPoint
public class RequestChatFragment extends Hilt_RequestChatFragment implements RequestChatViewOperations, OnPageSelectedListener {

    /**
     * Key for the request id in the arguments bundle; setInfo writes it and onCreateViewCustom
     * reads it, with -1 meaning no id was given.
     */
    public static final String ARG_REQUEST_ID = "RequestId";
    /**
     * The three injected models are passed to the controller constructor, so injection must finish
     * before onCreateViewCustom runs.
     */
    @Inject
    RequestModelOperations requestModel;
    @Inject
    FileModelOperations fileModel;
    @Inject
    LoginModelOperations loginModel;
    /**
     * Request codes tell the permission results apart: adding an attachment opens the picker, and
     * the two download codes choose between downloadFile and downloadImage.
     */
    private static final int REQUEST_CODE_FOR_LOAD_IMAGE = 4165;
    private static final int REQUEST_CODE_FOR_DOWNLOAD_FILE = 4166;
    private static final int REQUEST_CODE_FOR_DOWNLOAD_IMAGE = 4167;
    /**
     * Picked by SDK level: API 33 and up asks for media images and camera, API 29 to 32 for read
     * storage and camera, and older levels for write storage, read storage and camera.
     */
    private final String[] PERMISSIONS_IMAGE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
            new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
            } :
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ?
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    } :
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };
    /**
     * Only requested below Android Q; on newer levels downloads start without asking.
     */
    private final String[] PERMISSION_DOWNLOAD = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Null before onCreateViewCustom and again after onDetach, which is why onPageSelected and
     * onScroll check it.
     */
    private RequestChatControllerOperations<RequestChatViewOperations> controller;
    private RequestChatAdapter adapter;
    private FragmentRequestChatBinding binding;
    private AttachmentsAdapter imagesAdapter;
    /**
     * Tracks whether the form is slid in, so the scroll-to-bottom button can sit just above it.
     */
    private boolean newCommentFormShown;
    /**
     * True while the comment field has focus or a restored draft is showing; it keeps onScroll
     * from hiding the form.
     */
    private boolean newCommentEditing;
    /**
     * Last scroll deltas, replayed by showCommentsPage when an empty page arrives so the form and
     * button get recomputed.
     */
    private int lastDx;
    private int lastDy;

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        // The binding is kept for every later method, so this must run before onCreateViewCustom
        // and onViewCreated.
        binding = FragmentRequestChatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // The adapter is rebuilt with each view, while an existing controller is kept, so
        // controller state outlives view recreation until onDetach.
        adapter = new RequestChatAdapter(inflater);
        if (controller == null) {
            controller = new RequestChatController<>(requestModel, fileModel, loginModel);
        }
        Bundle args = getArguments();
        if (args != null) {
            long requestId = args.getLong(ARG_REQUEST_ID, -1);
            // Without an id the controller keeps whatever id it already has.
            if (requestId != -1) {
                controller.setRequestId(requestId);
            }
        }
        // The second argument tells the controller whether the view is being restored from saved
        // state.
        controller.onTakeView(this, savedInstanceState != null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean clearStackBeforeOpen() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.Companion.getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.emptyScreen.setVisibility(View.GONE);
        // The header's more button loads the next page, and hasMore hides it until cached comments
        // exist and the controller reports more pages.
        adapter.setMoreListener(new RequestCommentsHeaderViewHolder.MoreListener() {
            @Override
            public void onMoreClick() {
                controller.loadComments(true, false);
            }

            @Override
            public boolean hasMore() {
                return canLoadMoreComments();
            }
        });
        // Images go to the controller for viewing; other files are first stored with
        // saveAttachmentFile so the permission callback can find them, then downloaded at once on
        // Q and later, or below Q after a granted request; if the request is still pending,
        // onRequestPermissionsResult finishes the download.
        adapter.setOnImageClickListener(file -> {
            if (file.isImage()) {
                controller.downloadAttachment(file);
            } else {
                controller.saveAttachmentFile(file);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (!requestPermissionList(requireActivity(), PERMISSION_DOWNLOAD, REQUEST_CODE_FOR_DOWNLOAD_IMAGE)) {
                        showNoAccess(requireActivity(), PERMISSION_DOWNLOAD, REQUEST_CODE_FOR_DOWNLOAD_IMAGE);
                    } else if (haveStoragePermission(requireActivity(), PERMISSION_DOWNLOAD)) {
                        downloadImage();
                    }
                } else {
                    downloadImage();
                }
            }
        });
        // Same permission flow as above, but ends in downloadFile, which uses the file's full URL
        // instead of its preview URL.
        adapter.setOnFileClickListener(file -> {
            controller.saveAttachmentFile(file);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!requestPermissionList(requireActivity(), PERMISSION_DOWNLOAD, REQUEST_CODE_FOR_DOWNLOAD_FILE)) {
                    showNoAccess(requireActivity(), PERMISSION_DOWNLOAD, REQUEST_CODE_FOR_DOWNLOAD_FILE);
                } else if (haveStoragePermission(requireActivity(), PERMISSION_DOWNLOAD)) {
                    downloadFile();
                }
            } else {
                downloadFile();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        initCommentsUI(binding.recyclerView);
        LinearLayoutManager imagesLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.imagesScroller.setLayoutManager(imagesLayoutManager);
        imagesAdapter = new AttachmentsAdapter(getLayoutInflater(), true);
        binding.imagesScroller.setAdapter(imagesAdapter);
        // Removing a pending photo only tells the controller; the strip refreshes when the
        // controller calls showAttachments.
        imagesAdapter.setOnImageRemoveClickListener(file -> {
            controller.removeAttachedPhoto(file);
        });

        // If the page is already visible when the view is created, load now; otherwise loading
        // waits for the pager to call onPageSelected.
        if (getUserVisibleHint()) {
            onPageSelected();
        }
    }

    @Override
    public void onPageSelected() {
        // After onDetach the controller is null, so a late page selection does nothing.
        if (controller != null) {
            controller.loadPage();
        }
    }

    @Override
    public void setCommentsEnabled(boolean enabled) {
        // Exactly one of the form and the disabled notice is visible.
        binding.newCommentForm.setVisibility(enabled ? View.VISIBLE : View.GONE);
        binding.commentsDisabled.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    private void initCommentsUI(RecyclerView recyclerView) {
        newCommentFormShown = false;
        // Heights are known only after layout, so the starting offsets are set in posted
        // runnables: the form sits one form-height down, off screen, and the button drops by its
        // own height plus the form's offset.
        binding.newCommentForm.post(() -> binding.newCommentForm.setTranslationY(getNewCommentFormTranslation()));
        binding.scrollToBottomButton.post(() -> binding.scrollToBottomButton.setTranslationY(getScrollToBottomButtonTranslation()));
        binding.addAttachmentButton.setOnClickListener(view -> {
            // Opens the picker only while free slots remain; for example, a maximum of 5 with 3
            // added leaves 2 slots, and the picker is limited to 2.
            if (controller.getMaxCountFile() - controller.getAddedPhotos().size() > 0) {
                if (!requestPermissionList(requireActivity(), PERMISSIONS_IMAGE, REQUEST_CODE_FOR_LOAD_IMAGE)) {
                    showNoAccess(requireActivity(), PERMISSIONS_IMAGE, REQUEST_CODE_FOR_LOAD_IMAGE);
                } else if (haveStoragePermission(requireActivity(), PERMISSIONS_IMAGE)) {
                    openImagePicker();
                }
            }
        });
        binding.commentText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit sends the whole current text to the controller, including text set by
                // showNewComment.
                controller.setNewRequestCommentText(s.toString());
            }

        });
        binding.commentText.setOnFocusChangeListener((view, hasFocus) -> {
            newCommentEditing = hasFocus;
        });
        binding.scrollToBottomButton.setOnClickListener(view -> {
            if (!adapter.getItems().isEmpty()) {
                recyclerView.smoothScrollToPosition(adapter.getItems().size() - 1);
            }
        });
        binding.sendCommentButton.setOnClickListener(view -> {
            controller.sendComment();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onScroll(dx, dy);
            }
        });
    }

    @Override
    public void showAttachments(List<AttachedFile> attachments) {
        if (attachments == null || attachments.isEmpty()) {
            binding.photosLineParent.setVisibility(View.GONE);
        } else {
            binding.photosLineParent.setVisibility(View.VISIBLE);
            imagesAdapter.setItems(controller.getAddedPhotos());
            imagesAdapter.notifyDataSetChanged();
        }
        // The add button hides at the limit; for example, a maximum of 5 with 5 attached hides it,
        // and a null list hides it too.
        binding.addAttachmentButton.setVisibility(attachments == null || attachments.size() >= controller.getMaxCountFile() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateSendIcon(boolean enabled) {
        binding.sendIcon.setEnabled(enabled);
    }

    /**
     * The threshold is the comment header's position when cached comments exist, otherwise the
     * last index. The form hides while the last visible item is above it and the user is not
     * editing. For example, with the header at 3, a last visible item of 2 hides the form and 3
     * shows it. The button hides only when the last item is fully visible.
     */
    private void onScroll(int dx, int dy) {
        lastDx = dx;
        lastDy = dy;
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int size = controller != null && controller.getCachedComments() != null && controller.getCachedComments().size() > 0 ?
                adapter.getCommentsHeaderPosition() :
                adapter.getItems().size() - 1;
        if (layoutManager.findLastVisibleItemPosition() < size && !newCommentEditing) {
            hideNewCommentForm();
        } else {
            showNewCommentForm();
        }
        if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItems().size() - 1) {
            hideScrollToBottomButton();
        } else {
            showScrollToBottomButton();
        }
    }

    private void showScrollToBottomButton() {
        // When shown, the button rests at 0 above a visible form, or moves down by the form's
        // height when the form is hidden.
        binding.scrollToBottomButton.animate()
                .translationY(getScrollToButtonZeroPosition())
                .setDuration(200)
                .start();
    }

    private void hideScrollToBottomButton() {
        binding.scrollToBottomButton.animate()
                .translationY(getScrollToBottomButtonTranslation())
                .setDuration(200)
                .start();
    }

    private void showNewCommentForm() {
        newCommentFormShown = true;
        binding.newCommentForm.animate()
                .translationY(0)
                .setDuration(200)
                .start();
    }

    private void hideNewCommentForm() {
        newCommentFormShown = false;
        binding.newCommentForm.animate()
                .translationY(getNewCommentFormTranslation())
                .setDuration(200)
                .start();
    }

    private int getScrollToButtonZeroPosition() {
        return newCommentFormShown ? 0 : getNewCommentFormTranslation();
    }

    private int getScrollToBottomButtonTranslation() {
        // Adds the form's current offset so the button ends fully below the screen edge whether or
        // not the form is showing.
        return binding.scrollToBottomButton.getHeight() + (int) binding.newCommentForm.getTranslationY();
    }

    private int getNewCommentFormTranslation() {
        return binding.newCommentForm.getHeight();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered only between onResume and onPause, and the controller is told
        // when the chat is open or closed in the same pair.
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(broadcastReceiver, new IntentFilter("ru.velrefen.app.pushes.NotificationService.NEW_CHAT_MESSAGE_ACTION"));
        controller.setChatOpened();
        // Throws if the fragment has no main activity.
        Objects.requireNonNull(getMainActivity()).showBackArrow();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
        controller.setChatClosed();
        super.onPause();
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching broadcast triggers a full reload; the intent's extras are not read.
            controller.reloadComments();
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        if (controller != null) {
            // Releases the view from the controller and drops it; a new controller is created on
            // the next onCreateViewCustom.
            controller.onLossView();
            controller = null;
        }
    }

    /**
     * Merges the id into any existing arguments; it takes effect only if called before
     * onCreateViewCustom reads them.
     */
    public void setInfo(long requestId) {
        Bundle bundle;
        if (getArguments() == null) {
            bundle = new Bundle();
        } else {
            bundle = getArguments();
        }
        bundle.putLong(ARG_REQUEST_ID, requestId);
        setArguments(bundle);
    }

    @Override
    public void showCommentsLoading() {
        // Notifications are sent only when the adapter's boolean result reports that the loading
        // row changed.
        if (adapter.showCommentsLoading()) {
            adapter.notifyItemInserted(adapter.getCommentsLoadingPosition());
        }
    }

    @Override
    public void hideCommentsLoading() {
        if (adapter.hideCommentsLoading()) {
            adapter.notifyItemRemoved(adapter.getCommentsLoadingPosition());
        }
    }

    @Override
    public void showCommentsPage(List<RequestComment> comments, int page, boolean scrollToBottom) {
        // Page 0 replaces everything from the comment header down with a fresh header and the new
        // items, then scrolls to the bottom; later pages refresh the header and insert at the
        // loading position; an empty or null list shows the empty screen.
        if (comments != null && comments.size() > 0) {
            binding.emptyScreen.setVisibility(View.GONE);
            int removedItemsCount = 0;
            if (page == 0) {
                // Removes items until the list ends at the header position; for example, a header
                // at 2 with 10 items removes 8.
                while (adapter.getCommentsHeaderPosition() < adapter.getItems().size()) {
                    adapter.getItems().remove(adapter.getCommentsHeaderPosition());
                    removedItemsCount++;
                }
                adapter.notifyItemRangeRemoved(adapter.getCommentsHeaderPosition(), removedItemsCount);
                List<Object> items = new ArrayList<>();
                items.add(new CommentHeader());
                adapter.addItems(items);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemChanged(adapter.getCommentsHeaderPosition());
            }
            List<Object> addedItems = insertDatesToComments(comments);
            adapter.addItems(adapter.getCommentsLoadingPosition(), addedItems);
            if (page == 0) {
                adapter.notifyDataSetChanged();
                // The 50 ms delay lets the full refresh lay out before scrolling, and an
                // IllegalArgumentException from the scroll is ignored.
                new Handler().postDelayed(() -> {
                    try {
                        if (!adapter.getItems().isEmpty()) {
                            binding.recyclerView.smoothScrollToPosition(adapter.getItems().size() - 1);
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }, 50);
            } else {
                // Uses addedItems.size(), so the date separators added in this page are counted
                // in the range.
                adapter.notifyItemRangeInserted(adapter.getCommentsLoadingPosition(), addedItems.size());
            }
        } else {
            binding.emptyScreen.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            // Posted so onScroll reads item positions after the layout pass, using the last scroll
            // deltas.
            binding.recyclerView.post(() -> {
                onScroll(lastDx, lastDy);
            });
        }
        if (scrollToBottom && !adapter.getItems().isEmpty()) {
            binding.recyclerView.smoothScrollToPosition(adapter.getItems().size() - 1);
        }
    }

    // Puts a date separator before each run of comments sharing the same formatted date.
    private List<Object> insertDatesToComments(List<RequestComment> comments) {
        // Matching ignores case and restarts with each call, so every page begins with its own
        // separator; for example, dates A, A, B give A, c1, c2, B, c3.
        List<Object> items = new ArrayList<>();
        String lastCommentDate = "";
        String currentCommentDate;
        for (RequestComment comment : comments) {
            currentCommentDate = comment.getCreationDateObject() != null ?
                    DatesHelper.clientDateFormat.format(comment.getCreationDateObject()) :
                    "";
            if (!lastCommentDate.equalsIgnoreCase(currentCommentDate)) {
                lastCommentDate = currentCommentDate;
                items.add(lastCommentDate);
            }
            items.add(comment);
        }
        return items;
    }

    @Override
    public void showAllComments(List<RequestComment> comments, boolean scrollToBottom) {
        // Unlike showCommentsPage, a null or empty list is ignored here, so the current items and
        // empty screen stay as they are.
        if (comments != null && comments.size() > 0) {
            showCommentsPage(comments, 0, scrollToBottom);
        }
    }

    private boolean canLoadMoreComments() {
        return controller != null && controller.getCachedComments() != null && controller.getCachedComments().size() > 0
                && controller.hasMoreComments();
    }

    @Override
    public void showNewComment(RequestComment comment) {
        // An empty draft clears the field and the editing flag; a non-empty one restores the text
        // and marks editing so scrolling keeps the form visible.
        if (comment.getMessage() == null || comment.getMessage().isEmpty()) {
            binding.commentText.setText("");
            binding.commentText.clearFocus();
            newCommentEditing = false;
        } else {
            newCommentEditing = true;
            binding.commentText.setText(comment.getMessage());
            binding.commentText.clearFocus();
        }
    }

    @Override
    public void showAttachment(String url) {
        AttachmentActivity.open(getActivity(), url);
    }

    private void openImagePicker() {
        // The picker limit is the number of free slots, and onActivityResult matches the same
        // request code.
        imagePicker(this, 1204,
                controller.getMaxCountFile() - controller.getAddedPhotos().size());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_FOR_LOAD_IMAGE) {
            // The load-image result needs the first two grants; the download results need only the
            // first.
            if (grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                showStoragePermissionDeny(PERMISSIONS_IMAGE, REQUEST_CODE_FOR_LOAD_IMAGE);
            } else {
                openImagePicker();
            }
        } else if (requestCode == REQUEST_CODE_FOR_DOWNLOAD_FILE) {
            if (grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showStoragePermissionDeny(PERMISSION_DOWNLOAD, REQUEST_CODE_FOR_DOWNLOAD_FILE);
            } else {
                downloadFile();
            }
        } else if (requestCode == REQUEST_CODE_FOR_DOWNLOAD_IMAGE) {
            if (grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showStoragePermissionDeny(PERMISSION_DOWNLOAD, REQUEST_CODE_FOR_DOWNLOAD_IMAGE);
            } else {
                downloadImage();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void downloadImage() {
        // Both download helpers read the file stored by saveAttachmentFile, so that call must come
        // first; this one uses the preview URL and downloadFile uses the full URL.
        AttachedFile file = controller.getAttachmentFile();
        MediaHelper.downloadFile(file.getPreviewUrl(), file.getName(),
                App.Companion.getContext().getString(R.string.request_comment_attachment_downloading_description),
                file.getName());
    }

    private void downloadFile() {
        AttachedFile file = controller.getAttachmentFile();
        MediaHelper.downloadFile(file.getUrl(), file.getName(),
                App.Companion.getContext().getString(R.string.request_comment_attachment_downloading_description),
                file.getName());
    }

    private void showStoragePermissionDeny(String[] permissions, int permissionRequestCode) {
        // Shows the no-access prompt when haveStoragePermission returns true, and otherwise sends
        // the user to the app settings.
        if (haveStoragePermission(requireActivity(), permissions)) {
            showNoAccess(requireActivity(), permissions, permissionRequestCode);
        } else {
            goToSettings(requireActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with the picker's request code is handled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1204) {
                uploadAttachment(data);
            }
        }
    }

    private void uploadAttachment(Intent data) {
        if (data != null) {
            // The "photo_path_list" extra takes precedence; without it the URIs come from
            // getGalleryListPath.
            ArrayList<Uri> fileUriList = data.getParcelableArrayListExtra("photo_path_list");
            if (fileUriList == null) {
                addPhotoList(getGalleryListPath(data));
            } else {
                addPhotoList(fileUriList);
            }
        }
    }

    private void addPhotoList(List<Uri> fileUrlList) {
        // Uploads each URI in order and refreshes the strip once after the last; an empty list
        // uploads nothing and does not refresh.
        for (int i = 0; i < fileUrlList.size(); i++) {
            Uri data = fileUrlList.get(i);
            controller.uploadAttachment(data);
            if (i == fileUrlList.size() - 1) {
                showAttachments(controller.getAddedPhotos());
            }
        }
    }
}
