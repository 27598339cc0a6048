/*
 * Wraps the request-comment API calls: loading a page of comments, creating a comment, and
 * uploading a file for a comment. Each call is enqueued on the shared API service. Its callback
 * forwards either the response body to the success listener or the error model to onErrorListener.
 * The upload first reads the whole file from its content uri into memory, so a read failure is
 * reported before any network request.
 */
package ru.velrefen.data.models;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.retrofit.RetrofitCallbackNew;
import ru.velrefen.app.retrofit.RetrofitManager;
import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.core.data.errors.ErrorModelNew;
import ru.velrefen.domain.interactor.RequestCommentModelOperations;
import ru.velrefen.domain.models.PageInfo;
import ru.velrefen.domain.models.RequestComment;

/**
 * The chat of a request: pages of its comments, a new comment, and a file attached to a comment.
 */
public class RequestCommentModel implements RequestCommentModelOperations {

    @Override
    public void getComments(long requestId, int page, int count, CommentsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener) {
        RetrofitManager.getAPIService().getRequestComments(requestId, page, count).enqueue(new RetrofitCallbackNew<PageInfo<RequestComment>>() {
            @Override
            public void onSuccess(Call<PageInfo<RequestComment>> call, Response<PageInfo<RequestComment>> response) {
                // Both values come from the same body, so the listener gets the items and whether
                // more pages exist in one call.
                listener.onCommentsLoaded(response.body().getResults(), response.body().isHasMore());
            }

            @Override
            public void onError(ErrorModelNew errorModel) {
                onErrorListener.onError(errorModel);
            }
        });
    }

    @Override
    public void createComment(RequestComment comment, CommentCreationListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener) {
        RetrofitManager.getAPIService().createComment(comment).enqueue(new RetrofitCallbackNew<RequestComment>() {
            @Override
            public void onSuccess(Call<RequestComment> call, Response<RequestComment> response) {
                // The listener receives the comment as returned in the response body, not the one
                // passed in.
                listener.onCommentCreated(response.body());
            }

            @Override
            public void onError(ErrorModelNew errorModel) {
                onErrorListener.onError(errorModel);
            }
        });
    }

    /**
     * requestId is the id of the comment the file joins; the file is read whole from its uri.
     */
    @Override
    public void uploadAttachment(long requestId, Uri file, OnAttachmentUploadedListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener) {
        byte[] bytes;
        // The app context's content resolver opens the uri. If it returns null, the first read
        // throws a NullPointerException, which the catch below turns into the same image error.
        try (InputStream stream = App.Companion.getContext().getContentResolver().openInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1, so the whole file ends up in one
            // byte array; a large file needs an equally large array.
            for (int read; (read = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            bytes = out.toByteArray();
        } catch (IOException | RuntimeException e) {
            // Any read or runtime failure becomes a single image_error message without its cause,
            // and the method returns before building the request.
            onErrorListener.onError(new ErrorModelNew(App.Companion.getContext().getString(R.string.image_error)));
            return;
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getLastPathSegment(),
                RequestBody.create(bytes, MediaType.parse("multipart/*")));
        RetrofitManager.getAPIService().uploadRequestAttachedFile(requestId, part).enqueue(new RetrofitCallbackNew<RequestComment>() {
            @Override
            public void onSuccess(Call<RequestComment> call, Response<RequestComment> response) {
                // The returned comment body is not passed on; the listener only learns that the
                // upload finished.
                listener.onAttachmentUploaded();
            }

            @Override
            public void onError(ErrorModelNew errorModel) {
                onErrorListener.onError(errorModel);
            }
        });
    }
}
